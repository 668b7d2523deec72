/*
 * Audio encoder choices, each carrying the text tag that identifies it.
 */
package app.ui;

public enum AudioCodec {
   VeLiveAudioCodecFdkAAC("aacFdk"),
   VeLiveAudioCodecMediaCodecAAC("aacMediaCodec"),
   VeLiveAudioCodecFFmpegAAC("aacFFmpeg");

   public static final AudioCodecHelper Companion = new AudioCodecHelper();
   public final String tag;

   public final String getTag() {
      return this.tag;
   }

   AudioCodec(String tag) {
      this.tag = tag;
   }
}
