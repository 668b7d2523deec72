package app.ui;

import java.util.Map;

public interface InboxTracer {
   /**
    * Trackers can be built from explicit values or from a parameter map.
    */
   UserExperienceTracker createTracker(long timestamp, String scene, String source);

   UserExperienceTracker createTrackerFromParams(Map params);

   boolean isEnabled();
}
