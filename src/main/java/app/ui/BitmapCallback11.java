package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.jvm.functions.Function0;

// Bitmap load callbacks: kind 0 crops the bitmap into a SmartImageView, kind 1 forwards the outcome to Function0 callbacks.
public class BitmapCallback11 implements BitmapCallback2 {

    /**
     * In kind 1 either callback may be null. Each is checked before invoke, so a missing callback
     * is skipped.
     */
    public final int kind;
    // SmartImageView (0) / Function0 run on success (1)
    public Object target;
    // PublishCardHostA (0) / Function0 run on cancel or failure (1)
    public Object action;

    /**
     * The constructor takes action before target, the reverse of the field order above.
     */
    public BitmapCallback11(Object action, Object target, int kind) {
        this.kind = kind;
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case 0: applyCroppedBitmap(this, bitmap); return;
            case 1: notifyBitmapLoaded(this, bitmap); return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (kind) {
            case 0: onCanceledNoop(this); return;
            case 1: onCanceledAction(this); return;
        }
    }

    @Override
    public final void onFailed(Throwable error) {
        switch (kind) {
            case 0: onFailedNoop(this, error); return;
            case 1: onFailedAction(this, error); return;
        }
    }

    @Override
    public final void onProgress(float progress) {
        switch (kind) {
            case 0: onProgressNoop(this, progress); return;
            case 1: onProgressNoopSecond(this, progress); return;
        }
    }

    // target = SmartImageView, action = PublishCardHostA; kind 0: trims 20% from the sides and 10% from top and bottom
    public static final void applyCroppedBitmap(BitmapCallback11 self, Bitmap bitmap) {
        // A null bitmap leaves the image view unchanged.
        if (bitmap == null) {
            return;
        }

        PublishCardHostA host = (PublishCardHostA)self.action;
        // getClass dereferences the host, so a null action throws here before any cropping.
        host.getClass();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The offsets truncate toward zero. A 1000x500 bitmap gives cropX 200 and cropY 50,
        // leaving a 600x400 region at (200, 50). A 4 px wide bitmap gives cropX 0 and keeps its
        // full width.
        int cropY = (int)((float)height * 0.1F);
        int cropX = (int)((float)width * 0.2F);
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropX, cropY, width - cropX - cropX, height - cropY - cropY);
        SmartImageView imageView = (SmartImageView)self.target;
        imageView.setImageBitmap(cropped);
    }

    // target = Function0; kind 1
    public static final void notifyBitmapLoaded(BitmapCallback11 self, Bitmap bitmap) {
        Function0 callback = (Function0)self.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    // kind 0; no override body
    public static final void onCanceledNoop(BitmapCallback11 self) {
    }

    // action = Function0; kind 1
    public static final void onCanceledAction(BitmapCallback11 self) {
        // Cancel and failure run the same action callback, and the error is not passed on.
        Function0 callback = (Function0)self.action;
        if (callback != null) {
            callback.invoke();
        }
    }

    // kind 0; no override body
    public static final void onFailedNoop(BitmapCallback11 self, Throwable error) {
    }

    // action = Function0; kind 1
    public static final void onFailedAction(BitmapCallback11 self, Throwable error) {
        Function0 callback = (Function0)self.action;
        if (callback != null) {
            callback.invoke();
        }
    }

    // kind 0; no override body
    public static final void onProgressNoop(BitmapCallback11 self, float progress) {
    }

    // kind 1; no override body
    public static final void onProgressNoopSecond(BitmapCallback11 self, float progress) {
    }
}
