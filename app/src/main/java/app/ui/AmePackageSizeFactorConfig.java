/*
 * Immutable value pairing a package size scale with a byte offset, with value-based equals,
 * hashCode and toString. The no-argument constructor goes through the int constructor to the
 * two-argument one, so a default instance has scale 1.0 and offset 0. Two instances are equal
 * exactly when both fields match.
 */
package app.ui;

public final class AmePackageSizeFactorConfig {
  public final double editPagePkgSizeScale;
  public final int editPagePkgSizeOffsetBytes;

  public AmePackageSizeFactorConfig(double d, int i) {
    this.editPagePkgSizeScale = d;
    this.editPagePkgSizeOffsetBytes = i;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AmePackageSizeFactorConfig)) {
      return false;
    }
    AmePackageSizeFactorConfig amePackageSizeFactorConfig = (AmePackageSizeFactorConfig) obj;
    // Double.compare is used instead of ==, so two NaN scales count as equal while 0.0 and -0.0 do
    // not.
    return Double.compare(this.editPagePkgSizeScale, amePackageSizeFactorConfig.editPagePkgSizeScale) == 0 && this.editPagePkgSizeOffsetBytes == amePackageSizeFactorConfig.editPagePkgSizeOffsetBytes;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Offset plus 31 times the scale's hash, so configs that are equal on both fields produce the
    // same hash.
    return this.editPagePkgSizeOffsetBytes + (ViewUtils2.hashDouble(this.editPagePkgSizeScale) * 31);
  }

  @Override // java.lang.Object
  public final String toString() {
    // The builder is taken from a pool, and release hands back the finished string, so each
    // acquire here is matched by one release.
    StringBuilder sb = StringBuilderPool.acquire();
    sb.append("AmePackageSizeFactorConfig(editPagePkgSizeScale=");
    sb.append(this.editPagePkgSizeScale);
    sb.append(", editPagePkgSizeOffsetBytes=");
    sb.append(this.editPagePkgSizeOffsetBytes);
    sb.append(')');
    return StringBuilderPool.release(sb);
  }

  // The argument is ignored; the default values are always used.
  public AmePackageSizeFactorConfig(int i) {
    this(1.0d, 0);
  }

  /**
   * Goes through the int constructor, giving scale 1.0 and offset 0.
   */
  public AmePackageSizeFactorConfig() {
    this(0);
  }
}
