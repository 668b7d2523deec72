/*
 * Immutable value holding a rectangle's four edges and a corner radius as doubles, with
 * field-by-field equality, a hash built from all five fields and a readable string form.
 */
package app.ui;

public final class ExternalLinkMicRect {
  public final double left;
  public final double top;
  public final double right;
  public final double bottom;
  public final double radius;

  public ExternalLinkMicRect(double left, double top, double right, double bottom, double radius) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.radius = radius;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ExternalLinkMicRect)) {
      return false;
    }
    ExternalLinkMicRect externalLinkMicRect = (ExternalLinkMicRect) obj;
    // Double.compare treats two NaN values as equal and 0.0 as different from -0.0, which a plain
    // == comparison would not.
    return Double.compare(this.left, externalLinkMicRect.left) == 0
        && Double.compare(this.top, externalLinkMicRect.top) == 0
        && Double.compare(this.right, externalLinkMicRect.right) == 0
        && Double.compare(this.bottom, externalLinkMicRect.bottom) == 0
        && Double.compare(this.radius, externalLinkMicRect.radius) == 0;
  }

  @Override
  public final int hashCode() {
    // Combines the field hashes in the order left, top, right, bottom, radius, multiplying the
    // running total by 31 before each addition; if every hashDouble call returned 1, the result
    // would be 954305.
    return ViewUtils5.hashDouble(this.radius)
        + ((ViewUtils5.hashDouble(this.bottom)
        + ((ViewUtils5.hashDouble(this.right)
        + ((ViewUtils5.hashDouble(this.top) + (ViewUtils5.hashDouble(this.left) * 31)) * 31))
        * 31))
        * 31);
  }

  @Override
  public final String toString() {
    // Produces text such as ExternalLinkMicRect(left=0.0, top=0.0, right=10.0, bottom=5.0,
    // radius=2.0).
    StringBuilder sb = StringBuilderUtils.newBuilder();
    sb.append("ExternalLinkMicRect(left=");
    sb.append(this.left);
    sb.append(", top=");
    sb.append(this.top);
    sb.append(", right=");
    sb.append(this.right);
    sb.append(", bottom=");
    sb.append(this.bottom);
    sb.append(", radius=");
    sb.append(this.radius);
    sb.append(')');
    return StringBuilderUtils.toStr(sb);
  }
}
