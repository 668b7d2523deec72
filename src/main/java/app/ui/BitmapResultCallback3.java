/*
 * Receives a loaded bitmap for one source id and posts a runnable carrying the bitmap, that id and
 * the owning LegacyCoverUiPresenter to the presenter's mainHandler, so the result is handled on
 * that handler's thread rather than the calling one.
 */
package app.ui;

import Y.ARunnableS30S1200000_30;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BitmapResultCallback3 implements BitmapCallback {
    public final LegacyCoverUiPresenter owner;
    public final String sourceId;

    public BitmapResultCallback3(LegacyCoverUiPresenter coverUiPresenter, String str) {
        this.owner = coverUiPresenter;
        this.sourceId = str;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        LegacyCoverUiPresenter presenter = this.owner;
        BPEAHandler bPEAHandler = presenter.mainHandler;
        String str = this.sourceId;
        ViewUtils2.postRunnable(bPEAHandler, new ARunnableS30S1200000_30(bitmap, str, presenter, 9));
    }
}
