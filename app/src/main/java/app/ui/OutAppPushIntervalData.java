/*
 * Value holder with no fields. equals returns true for any other instance of this class, and
 * hashCode is a fixed hash of 0L. toString prints fixed values for the interval, the two states
 * and the two background flags.
 */
package app.ui;

public final class OutAppPushIntervalData {

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OutAppPushIntervalData)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return ViewUtils5.hashLong(0L);
  }

  @Override
  public String toString() {
    return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("OutAppPushIntervalData(intervalInMillis=").append(0L).append(", outPushWsState=").append((Object) null).append(", imsdkWsState=").append((Object) null).append(", outPushIsBackground=").append(false).append(", imsdkIsBackground=").append(false).append(')'));
  }
}
