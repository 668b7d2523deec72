/*
 * Parses a comma separated string into longs and looks values up by 1-based position; null or
 * empty input, or input that makes parsing throw, leaves no array and every lookup returns 0.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

/** Parses a comma separated long array. */
public final class LongListProvider implements LongProvider {
  public final long[] values;

  public LongListProvider(String str) {
    long[] jArr = null;
    if (!TextUtils.isEmpty(str)) {
      try {
        String[] split = str.split(",");
        // String.split drops trailing empty parts, so ",," gives a zero-length array and values
        // stays null.
        if (split.length != 0) {
          long[] jArr2 = new long[split.length];
          int length = split.length;
          for (int i = 0; i < length; i++) {
            jArr2[i] = CastLongProtector.parseLong(split[i]);
          }
          jArr = jArr2;
        }
      } catch (Throwable unused) {
        jArr = null;
      }
    }
    this.values = jArr;
  }

  /** Returns the value for the 1-based position, clamped to the array bounds. */
  @Override
  public final long valueAt(int num, int queueSize) {
    long[] jArr = this.values;
    if (jArr == null || jArr.length <= 0) {
      return 0L;
    }
    int index = num - 1;
    if (index < 0) {
      index = 0;
    }
    // Positions clamp at both ends: for "5,10,20", num 0 gives 5, num 2 gives 10 and num 7 gives
    // 20.
    return jArr[index > jArr.length - 1 ? jArr.length - 1 : index];
  }
}
