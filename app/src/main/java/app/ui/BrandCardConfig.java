/*
 * Immutable value holding four display settings for one brand card: filled, a duration number,
 * checked, and whether a check mark shows. Equality and hashing cover all four fields, so two
 * configs built from the same arguments are interchangeable as map keys.
 */
package app.ui;

public final class BrandCardConfig {
  public final boolean checked;
  public final boolean filled;
  public final int duration;
  public final boolean showCheck;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BrandCardConfig)) {
      return false;
    }
    BrandCardConfig config = (BrandCardConfig) other;
    if (filled != config.filled) {
      return false;
    }
    if (duration != config.duration) {
      return false;
    }
    if (checked != config.checked) {
      return false;
    }
    return showCheck == config.showCheck;
  }

  @Override
  public final int hashCode() {
    // Folds the four fields in filled, duration, checked, showCheck order with the multiply-by-31
    // scheme, over the same fields equals compares.
    return (((((ViewUtils5.hashBoolean(filled) * 31) + duration) * 31) + ViewUtils5.hashBoolean(
        checked)) * 31) + ViewUtils5.hashBoolean(showCheck);
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(
        StringBuilderUtils.newBuilder().append("Config(filled=").append(filled).append(", duration=")
            .append(duration).append(", checked=").append(checked).append(", showCheck=")
            .append(showCheck).append(')'));
  }

  /**
   * Arguments run filled, duration, checked, showCheck, which differs from the field declaration
   * order, so positional callers must follow this signature.
   */
  public BrandCardConfig(boolean filled, int duration, boolean checked, boolean showCheck) {
    this.filled = filled;
    this.duration = duration;
    this.checked = checked;
    this.showCheck = showCheck;
  }
}
