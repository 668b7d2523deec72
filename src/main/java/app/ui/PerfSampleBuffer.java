/*
 * Fixed ring of 80 sample slots. capture asks the subclass for a sample, stores it at count modulo
 * 80 and increments count. As a result, count totals all successful captures and each slot is
 * overwritten 80 captures later. snapshot turns two such counts into a copy of the samples between
 * them.
 */
package app.ui;

import android.content.Context;

public abstract class PerfSampleBuffer<T extends PerfSample> {
  public final Context context;
  public final T[] samples;
  public long count;

  public PerfSampleBuffer(Context context) {
    this.context = context;
    // newArray runs inside this constructor, before subclass fields are set.
    this.samples = newArray(80);
  }

  public void onOpen() { }
  public void onClose() { }

  public final T capture(int key) {
    try {
      T sample = createSample(key);
      T[] s = this.samples;
      long c = this.count;
      int i = (int) (c % 80);
      s[i] = sample;
      this.count = c + 1;
      return sample;
    } catch (Throwable throwable) {
      SampleLogger.error("capture error: %s", throwable.getMessage());
      return null;
    }
  }

  // Copies the ring-buffer entries captured between two counts; a start of -1 takes all that is
  // still held. Returns null when the range has already been overwritten.
  public final T[] snapshot(long from, long to) {
    int aStart = (int) (from % 80);
    int aLap = (int) (from / 80);
    int bStart = (int) (to % 80);
    int bLap = (int) (to / 80);
    if (from == -1) {
      if (bLap == 0) {
        T[] out = newArray(bStart);
        System.arraycopy(samples, 0, out, 0, bStart);
        return out;
      }
      // Once the ring has wrapped, copying from slot count modulo 80 gives oldest-first order:
      // with count 200, the copy starts at slot 40.
      T[] out = newArray(80);
      System.arraycopy(samples, bStart, out, 0, 80 - bStart);
      System.arraycopy(samples, 0, out, 80 - bStart, bStart);
      return out;
    }
    if (bLap == aLap && bStart >= aStart) {
      T[] out = newArray(bStart - aStart);
      System.arraycopy(samples, aStart, out, 0, out.length);
      return out;
    }
    // From 150 to 170: slots 70 to 79, then 0 to 9, twenty samples.
    if (bLap == aLap + 1 && bStart <= aStart) {
      T[] out = newArray(80 - aStart + bStart);
      System.arraycopy(samples, aStart, out, 0, 80 - aStart);
      System.arraycopy(samples, 0, out, 80 - aStart, bStart);
      return out;
    }
    return null;
  }

  public abstract T[] newArray(int size);
  public abstract T createSample(int key);
}
