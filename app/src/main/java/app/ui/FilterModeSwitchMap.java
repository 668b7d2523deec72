/*
 * Maps each FilterMode ordinal to a case number, NORMAL to 1 and WITH_BLOCK to 2, in an array
 * sized by values().
 */
package app.ui;

public final class FilterModeSwitchMap {
  public static final int[] ORDINAL_MAP;

  static {
    int[] iArr = new int[FilterMode.values().length];
    iArr[FilterMode.NORMAL.ordinal()] = 1;
    iArr[FilterMode.WITH_BLOCK.ordinal()] = 2;
    ORDINAL_MAP = iArr;
  }
}
