/*
 * Maps GiftTrayStateType ordinals to switch case numbers: START to 1, PUNISH to 2, END to 3, and
 * every other constant, such as NORMAL, to 0. Each assignment catches NoSuchFieldError, so a
 * missing constant leaves its slot at 0 instead of failing class initialization.
 */
package app.ui;

public final class GiftTrayStateSwitchMap
{
    public static final int[] $SwitchMap$app$ui$GiftTrayStateType;

    static {
        int[] arrayOfINT = new int[GiftTrayStateType.values().length];
        try {
            arrayOfINT[GiftTrayStateType.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arrayOfINT[GiftTrayStateType.PUNISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arrayOfINT[GiftTrayStateType.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftTrayStateType = arrayOfINT;
    }
}
