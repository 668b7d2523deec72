/*
 * Maps the HIDDEN, SHOW_SKELETON and SHOW_DATA ordinals to case numbers 1, 2 and 3; any other
 * DisplayState keeps the default 0.
 */
package app.ui;

public final class BannerStateSwitchMap {
  public static final /* synthetic */ int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[DisplayState.values().length];
    iArr[DisplayState.HIDDEN.ordinal()] = 1;
    iArr[DisplayState.SHOW_SKELETON.ordinal()] = 2;
    iArr[DisplayState.SHOW_DATA.ordinal()] = 3;
    $EnumSwitchMapping$0 = iArr;
  }
}
