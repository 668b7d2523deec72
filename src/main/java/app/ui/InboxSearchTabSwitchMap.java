/*
 * Maps each InboxSearchTab ordinal to a case number from 1 to 4 for switch statements; any other
 * constant keeps 0, and a constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package app.ui;

public final class InboxSearchTabSwitchMap {
  public static final int[] $SwitchMap$app$ui$InboxSearchTab;

  static {
    int[] map = new int[InboxSearchTab.values().length];
    try {
      map[InboxSearchTab.CONTACT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[InboxSearchTab.MESSAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[InboxSearchTab.MENTIONS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[InboxSearchTab.COMMENTS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$ui$InboxSearchTab = map;
  }
}
