/*
 * Immutable holder for one audio frame: sample rate, channel layout, timestamp and the sample
 * data.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class AudioFrame2 {
   public final AudioSampleRate2 sampleRate;
   public final AudioChannelLayout channelLayout;
   public final long timestamp;
   public final ByteBuffer buffer;

   public AudioFrame2(AudioSampleRate2 sampleRate, AudioChannelLayout channelLayout, long timestamp, ByteBuffer buffer) {
      super();
      this.sampleRate = sampleRate;
      this.channelLayout = channelLayout;
      this.timestamp = timestamp;
      // The buffer reference is stored as given, so the caller's buffer and this frame share
      // position and contents.
      this.buffer = buffer;
   }
}
