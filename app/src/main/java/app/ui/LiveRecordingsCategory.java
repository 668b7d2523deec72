/*
 * Builds one shared instance at class load, carrying the name "LiveRecordings" and a null second
 * argument.
 */
package app.ui;

public final class LiveRecordingsCategory extends LogTag12 {
   public static final LiveRecordingsCategory INSTANCE;

   public LiveRecordingsCategory() {
      super("LiveRecordings", null);
   }

   static {
      LiveRecordingsCategory instance = new LiveRecordingsCategory();
      INSTANCE = instance;
   }
}
