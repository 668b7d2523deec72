/*
 * On dismiss, clears the progress tip view's tooltip and sets its tooltipShowing flag back to
 * false; the context argument is not used.
 */
package app.ui;

public final class DismissTooltipAndHideHint implements TooltipDismissCallback2 {

    public final ProgressTipView progressTipView;

    public DismissTooltipAndHideHint(ProgressTipView view) {
        this.progressTipView = view;
    }

    @Override
    public final void onDismiss(ActionContext6 context) {
        progressTipView.setTooltip(null);
        progressTipView.tooltipShowing = false;
    }
}
