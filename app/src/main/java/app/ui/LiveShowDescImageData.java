/*
 * Immutable holder of one int, res, which its only constructor sets to 0; equals, hashCode and
 * toString use only that field.
 */
package app.ui;

public final class LiveShowDescImageData {
  public final int res;

  public LiveShowDescImageData() {
    this.res = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LiveShowDescImageData)) {
      return false;
    }
    LiveShowDescImageData liveShowDescImageData = (LiveShowDescImageData) obj;
    return this.res == liveShowDescImageData.res;
  }

  @Override
  public final int hashCode() {
    // Hashing the raw int matches equals, which compares only res.
    return this.res;
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.obtain().append("LiveShowDescImageData(res=").append(this.res).append(')'));
  }
}
