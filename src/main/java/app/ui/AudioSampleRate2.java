/*
 * Five supported audio sample rates in hertz, from 8000 to 48000. fromInt maps a number back to a
 * constant through SampleRateLookup.
 */
package app.ui;

public enum AudioSampleRate2 {
   VeLiveAudioSampleRate8000(8000),
   VeLiveAudioSampleRate16000(16000),
   VeLiveAudioSampleRate32000(32000),
   VeLiveAudioSampleRate44100(44100),
   VeLiveAudioSampleRate48000(48000);

   public static final SampleRateLookup Companion = new SampleRateLookup();
   public final int sampleRate;

   public final int getSampleRate() {
      return this.sampleRate;
   }

   AudioSampleRate2(int sampleRate) {
      this.sampleRate = sampleRate;
   }

   /**
    * What an unlisted rate such as 22050 returns is decided by SampleRateLookup.fromSampleRate.
    */
   public static final AudioSampleRate2 fromInt(int sampleRate) {
      Companion.getClass();
      return SampleRateLookup.fromSampleRate(sampleRate);
   }
}
