/*
 * Routes one callback value by caseIndex. Cases 0 and 1 pass the loaded bitmap, with the target
 * view, animation flag, retry count and callback, to BackgroundImageLoader3.applyNinePatch. Cases
 * 2 and 3 ignore the value and act on a BillboardHelper: case 2 refreshes only when animated is
 * true, and case 3 retries with one fewer attempt while retryCount is positive. The fields are
 * reused with different types per case, so the constructor used must match the case.
 */
package Y;

import app.ui.BackgroundImageLoader3;
import app.ui.BackgroundImageLoaderRef;
import app.ui.BillboardData;
import app.ui.BillboardHelper;
import app.ui.Consumer2;
import app.ui.TraceLogger;

import android.graphics.Bitmap;
import android.view.View;

/**
 * target and callback hold a View and a Runnable for cases 0 and 1, and a BillboardHelper and
 * BillboardData for cases 2 and 3. They are cast in the chosen body, so a mismatch fails at that
 * cast.
 */
public class NinePatchResultConsumer implements Consumer2 {
    // Selects which callback body runs in accept().
    public final int caseIndex;
    public boolean animated;
    public Object callback;
    public int retryCount;
    public Object target;

    public static final void acceptNinePatchDrawable(NinePatchResultConsumer consumer, Object value) {
        TraceLogger.begin("NinePatchUtil@39c.loadNinePatchDrawable$5");
        Bitmap img = (Bitmap) value;
        BackgroundImageLoaderRef ref = BackgroundImageLoader3.ref;
        BackgroundImageLoader3.applyNinePatch(img, (View) consumer.target, consumer.animated, consumer.retryCount, (Runnable) consumer.callback);
        TraceLogger.end("NinePatchUtil@39c.loadNinePatchDrawable$5");
    }

    public static final void acceptNinePatchFromAsset(NinePatchResultConsumer consumer, Object value) {
        TraceLogger.begin("NinePatchUtil@39c.loadNinePatchFromAsset$2");
        Bitmap img = (Bitmap) value;
        BackgroundImageLoaderRef ref = BackgroundImageLoader3.ref;
        BackgroundImageLoader3.applyNinePatch(img, (View) consumer.target, consumer.animated, consumer.retryCount, (Runnable) consumer.callback);
        TraceLogger.end("NinePatchUtil@39c.loadNinePatchFromAsset$2");
    }

    public static final void acceptBillboardRefresh(NinePatchResultConsumer consumer, Object value) {
        TraceLogger.begin("LiveBroadcastBillboardHelper@8377.requestUpdateAndRefresh$2");
        // Here animated only gates whether the refresh happens, and the stored retryCount is
        // passed through unchanged.
        if (consumer.animated) {
            ((BillboardHelper) consumer.target).refresh((BillboardData) consumer.callback, consumer.retryCount);
        }
        TraceLogger.end("LiveBroadcastBillboardHelper@8377.requestUpdateAndRefresh$2");
    }

    public static final void acceptBillboardRetry(NinePatchResultConsumer consumer, Object value) {
        TraceLogger.begin("LiveBroadcastBillboardHelper@8377.requestUpdateAndRefresh$3");
        int retryCount = consumer.retryCount;
        // Each retry passes retryCount - 1. For example, a consumer built with 2 passes 1, and one
        // built with 0 does nothing.
        if (retryCount > 0) {
            ((BillboardHelper) consumer.target).refreshWithRetry((BillboardData) consumer.callback, consumer.animated, retryCount - 1);
        }
        TraceLogger.end("LiveBroadcastBillboardHelper@8377.requestUpdateAndRefresh$3");
    }

    @Override
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                acceptNinePatchDrawable(this, p0);
                return;
            case 1:
                acceptNinePatchFromAsset(this, p0);
                return;
            case 2:
                acceptBillboardRefresh(this, p0);
                return;
            case 3:
                acceptBillboardRetry(this, p0);
                return;
            // Unknown indexes are ignored.
            default:
                return;
        }
    }

    /**
     * Used for the nine-patch cases; retryCount starts at 0.
     */
    public NinePatchResultConsumer(View view, boolean animated, CallbackRunnable runnable, int caseIndex) {
        this.caseIndex = caseIndex;
        target = view;
        this.animated = animated;
        retryCount = 0;
        callback = runnable;
    }

    public NinePatchResultConsumer(View view, boolean animated, int retryCount, CallbackRunnable runnable, int caseIndex) {
        this.caseIndex = caseIndex;
        target = view;
        this.animated = animated;
        this.retryCount = retryCount;
        callback = runnable;
    }

    /**
     * Used for the billboard cases. Both branches store the same four fields, so the index only
     * selects the behaviour in accept().
     */
    public NinePatchResultConsumer(int retryCount, BillboardData data, BillboardHelper helper, boolean animated, int caseIndex) {
        this.caseIndex = caseIndex;
        if (2 - caseIndex != 0) {
            this.retryCount = retryCount;

            target = helper;
            callback = data;
            this.animated = animated;
        } else {
            this.retryCount = retryCount;
            this.animated = animated;
            target = helper;
            callback = data;
        }
    }
}
