/*
 * Clears the shared long-press bubble flag when the combo hint bubble is dismissed, so a later
 * combo can show it again.
 */
package app.ui;

public final class ComboBubbleDismissListener implements DismissListener10 {
    public static final ComboBubbleDismissListener INSTANCE = new ComboBubbleDismissListener();

    @Override
    public final void onDismiss(int reason) {
        // The flag's value is logged before it is reset, whatever the dismiss reason.
        Logger26.i("ComboViewHelperV2",
                StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("showLongPressBubble: onTooltipDismissListener isLongPressBubbleShowing ").append(ComboViewHelper.isLongPressBubbleShowing)));
        ComboViewHelper.isLongPressBubbleShowing = false;
    }
}
