/*
 * Records once how long after startTime the adapter's item view finished a layout pass, storing
 * that delay in the adapter's cachedTimestamp.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter;

public final class CardExposureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final long startTime;
    public final StellarCardAdapter<ActionSheetCard> adapter;

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes this a one-shot measurement, so later layout passes cannot
        // overwrite the stored value.
        ViewUtils5.removeOnGlobalLayoutListener(this.adapter.itemView.getViewTreeObserver(), this);
        adapter.cachedTimestamp = System.currentTimeMillis() - startTime;
    }

    public CardExposureListener(StellarCardAdapter<ActionSheetCard> adapter, long startTime) {
        this.adapter = adapter;
        this.startTime = startTime;
    }
}
