/*
 * Holds a key with its title, subtitle and description strings in final fields; the constructor
 * takes the key first.
 */
package app.ui;

public final class LiveRecordingTexts {
   public final String description;
   public final String key;
   public final String subtitle;
   public final String title;

   public LiveRecordingTexts(String key, String title, String subtitle, String description) {
      this.key = key;
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
   }
}
