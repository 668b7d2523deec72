/*
 * Pairs a recorded audio file path with its text as final fields on top of TimeRange.
 */
package app.ui;

public final class AudioRecordResult extends TimeRange {
   public final String audioPath;
   public final String text;
   public AudioRecordResult(String audioPath, String text) {
      this.audioPath = audioPath;
      this.text = text;
   }
}
