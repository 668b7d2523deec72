package app.ui;

import java.util.Set;

/**
 * Singleton AppLogFeatureService that subscribes to no events: events() returns an empty set, and
 * handleAppLogEvent ignores its input.
 */
public final class AppLogEventListener implements AppLogFeatureService {
   public static final AppLogEventListener INSTANCE = new AppLogEventListener();

   @Override
   public final Set<String> events() {
      return EmptySet2.INSTANCE;
   }

   @Override
   public final void handleAppLogEvent(String event, FeatureParams params) {
   }
}
