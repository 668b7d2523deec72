/*
 * On dismiss, clears the tooltip popup held by the tip view; the context argument is not used.
 */
package app.ui;

public final class DismissTooltipForHost implements TooltipDismissCallback2 {

    public final TuxTipView tuxTipView;

    public DismissTooltipForHost(TuxTipView view) {
        tuxTipView = view;
    }

    @Override
    public final void onDismiss(ActionContext6 context) {
        tuxTipView.setTooltip((Popup2) null);
    }

}
