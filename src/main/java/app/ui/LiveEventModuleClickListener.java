/*
 * Close-button handler that notifies the presenter and then reports a close event whose event name
 * and page depend on the display type.
 */
package app.ui;

import android.view.View;

public final class LiveEventModuleClickListener implements View.OnClickListener {
    public final LiveEventStickerView presenter;

    public LiveEventModuleClickListener(LiveEventStickerView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The update runs first, so the report reads presenter state after it.
        presenter.notifyUpdate();
        DisplayType displayType = presenter.displayType;
        switch (displayType) {
            case PREVIEW:
                LiveEventAnalytics.reportModuleClose(presenter.sticker, "live_take_page");
                break;
            case ANCHOR:
                LiveEventAnalytics.reportModuleClose(presenter.sticker, "live_take_detail");
                break;
            // Audience closes use the audience event; preview and anchor use the anchor event with
            // their own page names.
            case AUDIENCE:
                LiveEventAnalytics.reportWidgetClose(presenter.sticker, "close");
                break;
            default:
                // Any display type other than the three above throws NoWhenBranchException.
                throw new NoWhenBranchException();
        }
    }
}
