/*
 * Lifecycle listener that, when asked to report, tags the reporter registered under the given key
 * with the component's event type as enter_from; stop events do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.BaseUserFeedComponent;

public final class EnterFromReporter implements LifecycleListener {
   public final BaseUserFeedComponent component;

   public EnterFromReporter(BaseUserFeedComponent component) {
      this.component = component;
   }

   @Override
   public final void onStop(String key) {
   }

   @Override
   public final void reportEnterFrom(String key) {
      CountReporter reporter = EventLogger5.getReporter(key);
      // With no reporter for the key, or a null event type, nothing is added.
      if (reporter != null) {
         String eventType = this.component.getFeedParams().paramWrapper.param.getEventType();
         if (eventType != null) {
            reporter.putExtra("enter_from", eventType);
         }

      }
   }
}
