/*
 * Immutable value holding a camera mode's numeric type, display name and tag.
 */
package app.ui;

public final class ModeSpec {
  public final int modeType;
  public final String displayName;
  public final String tag;

  public ModeSpec(int modeType, String displayName, String tag) {
    this.modeType = modeType;
    this.displayName = displayName;
    this.tag = tag;
  }
}
