/*
 * Assigns case numbers 1 to 3 to the next, previous and close ClickEvent ordinals for use in a
 * switch.
 */
package app.ui;

public final class ClickEventSwitchMapTwo {
    public static final int[] $SwitchMap$app$ui$ClickEvent;

    static {
        int[] is = new int[ClickEvent.values().length];
        try {
            is[ClickEvent.EVENT_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClickEvent.EVENT_PREVIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ClickEvent.EVENT_CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is filled, each failure leaving that entry 0.
        $SwitchMap$app$ui$ClickEvent = is;
    }
}
