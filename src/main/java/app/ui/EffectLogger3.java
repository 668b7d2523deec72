/*
 * Callback that, on success, refreshes the controller, reports panel figures and then resets the
 * shared preload count. If a reporter is present, it is given the enter method (empty when null),
 * the tab key, the tab name, the average time from PreloadCountHolder, the cell count and the
 * layout manager. PreloadCountHolder.currentCount goes back to defaultCount whether or not a
 * report was sent.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class EffectLogger3 implements SuccessCallback {

    public final StickerController2 controller;

    public final EffectPanelReporter reporter;

    public final String enterMethod;
    public final String tabKey;
    public final String tabName;

    public final LinearLayoutManager layoutManager;

    @Override
    public final void onSuccess() {
        layoutManager.findFirstVisibleItemPosition();
        controller.refresh();
        // String.valueOf turns a null tab key into the text "null" rather than passing null on.
        String def = String.valueOf(tabKey);
        controller.refresh();
        String tab = String.valueOf(tabName);
        EffectPanelReporter rep = reporter;
        if (rep != null) {
            // Average time is cast to int, so fractions of a millisecond are dropped.
            int count = PreloadCountHolder.cellCount.getCount();
            rep.reportPanel(
                    enterMethod != null ? enterMethod : "",
                    def,
                    tab,
                    (int) PreloadCountHolder.getAverageTime(controller.getStartTime()),
                    count,
                    layoutManager
            );
        }
        PreloadCountHolder.currentCount = PreloadCountHolder.defaultCount;
    }

    public EffectLogger3(LinearLayoutManager layoutManager, EffectPanelReporter reporter, StickerController2 controller, String def, String tab, String enterMethod) {
        this.layoutManager = layoutManager;
        this.controller = controller;
        this.tabKey = def;
        this.tabName = tab;
        this.reporter = reporter;
        this.enterMethod = enterMethod;
    }
}
