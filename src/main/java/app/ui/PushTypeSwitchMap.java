/*
 * Maps PushItemType ordinals to switch case numbers: MESSAGE 1, PROPERTY 2, TIP 3, CONVERSATION 4,
 * and any other constant 0. Each store has its own try, so a constant missing at run time leaves
 * its slot at 0 while the others still fill.
 */
package app.ui;

public final class PushTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PushItemType;

    static {
        int[] iArr = new int[PushItemType.values().length];
        try {
            iArr[PushItemType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PushItemType.PROPERTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PushItemType.TIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PushItemType.CONVERSATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PushItemType = iArr;
    }
}
