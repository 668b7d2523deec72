package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.ec.ECLiveFeedBillboardWidget;

public final class ECLiveFeedBillboardCallback implements TabChangeCallback {
    public final ECLiveFeedBillboardWidget billboardWidget;

    /**
     * Shows the billboard's preview container when the flag is set, otherwise hides it
     * if the preview is currently showing.
     */
    public ECLiveFeedBillboardCallback(ECLiveFeedBillboardWidget eCLiveFeedBillboardWidget) {
        this.billboardWidget = eCLiveFeedBillboardWidget;
    }

    /**
     * The tab name is ignored. Showing does not check previewShowing, while hiding happens only
     * when the preview is marked as showing.
     */
    @Override
    public final void onTabChanged(String str, boolean z) {
        if (z) {
            ViewUtils.showView(this.billboardWidget.getPreviewContainer());
        } else if (this.billboardWidget.previewShowing) {
            ViewUtils.hideView(this.billboardWidget.getPreviewContainer());
        }
    }

    }
