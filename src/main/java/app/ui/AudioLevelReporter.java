/*
 * Scores the loudness of 16-bit PCM frames and passes each frame on to an optional mixer source,
 * audio device module and listener. Frame durations add up in milliseconds, and once past 2000
 * only the current frame's samples set level.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import java.nio.ByteBuffer;

public final class AudioLevelReporter implements AudioFrameListener {
  public int level = -100;
  public float accumulate;

  @Override
  public void onError(Exception e) {
    if (listener != null) {
      listener.onError(e);
    }
  }

  public final AudioFrameListener listener;

  public final AudioMixerSource mixerSource;

  public final AudioDeviceModule audioDeviceModule;

  /**
   * A non-null mixer source is started here, so it is already running before the first frame ticks
   * it.
   */
  public AudioLevelReporter(
      AudioMixerSource mixerSource,
      AudioFrameListener listener,
      AudioDeviceModule audioDeviceModule) {
    this.audioDeviceModule = audioDeviceModule;
    this.listener = listener;
    if (mixerSource != null) {
      this.mixerSource = mixerSource;
      this.mixerSource.start();
    } else {
      this.mixerSource = null;
    }
  }

  @Override
  public void onAudioFrame(
      ByteBuffer buf, int sampleNum, int hz, int channel, long time) {
    if (null == buf) {
      level = -1000;
    }
    if (sampleNum <= 0 || hz <= 0) {
      level = -1000;
    }
    // Duration is sampleNum * 1000 / hz, so 480 samples at 48000 Hz add 10 ms; invalid input adds
    // nothing and marks the level -1000.
    float time_len = (null == buf || sampleNum <= 0 || hz <= 0) ? 0 : sampleNum * 1000.0F / hz;
    accumulate += time_len;
    if (accumulate > 2000) { // 每2S计算一次声量大小
      double totalEnergeAvg = 0.0;
      double splitEnergeAvg = 0.0;
      for (int i = 0; i < sampleNum; i++) {
        int pos = i * 2 * channel;
        short value =
          (short)(((buf.get(pos) & 0xFF) | ((buf.get(pos + 1) & 0xFF) << 8))
            & 0xFFFF);
        totalEnergeAvg += value * value;
        if (2 == channel) {
          short value2 = (short)(((buf.get(pos + 2) & 0xFF) | ((buf.get(pos + 3) & 0xFF) << 8)) & 0xFFFF);
          splitEnergeAvg += value2 * value2;
        }
      }
      // Mean power relative to full scale becomes dB plus 127, clamped to 0..127; a full-scale
      // sine with mean power 0.5 gives about 123.99, truncated to 123.
      int total = (int) (Math.log10(
              totalEnergeAvg / sampleNum / (32767.0 * 32767) + 1.0e-20f) * 10 + 127);
      int split = (int) (Math.log10(
              splitEnergeAvg / sampleNum / (32767.0 * 32767) + 1.0e-20f) * 10 + 127);
      if (total < 0) {
        total = 0;
      } else if (total > 127) {
        total = 127;
      }
      if (split < 0) {
        split = 0;
      } else if (split > 127) {
        split = 127;
      }
      // The second channel's score goes in the thousands, so stereo 123 and 100 give 100123, and
      // mono repeats its score, giving 123123.
      if (2 == channel) {
        level = total + split * 1000;
      } else {
        level = total + total * 1000;
      }
      accumulate = 0;
    }

    if (mixerSource != null) {
      mixerSource.tick();
    }
    if (audioDeviceModule != null) {
      audioDeviceModule.pushOuterAudioFarend(buf, sampleNum, hz, channel, time);
    }
    if (listener != null) {
      listener.onAudioFrame(buf, sampleNum, hz, channel, time);
    }
  }
}
