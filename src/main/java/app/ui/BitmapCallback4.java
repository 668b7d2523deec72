/*
 * Routes every image-load event (success, progress, failure, cancel) to a static helper picked by
 * the kind fixed at construction, and each helper casts owner to the type its kind expects. On
 * success, kinds 0, 3, 4, 5 and 6 put the bitmap onto a view as a background, a child image, a tag
 * icon or an image, while kinds 1 and 2 hand it on to a continuation or a Function1. On failure or
 * cancel only kinds 1 and 2 act, passing null so the waiting code still gets an answer. Every
 * progress helper is empty, and kinds outside 0 to 6 ignore all four events.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

// Bitmap load callback whose action on the owner is chosen by kind.
public class BitmapCallback4 implements BitmapCallback2 {
    /**
     * Chooses the case in all four dispatch switches, so the owner given to the constructor must
     * match the type that case casts to; otherwise the first event throws ClassCastException.
     */
    public final int kind;
    /**
     * Cast per kind: PdpBannerLayout for 0, BitmapContinuation for 1, Function1 for 2, a View
     * containing R.id.l3k for 3, SearchHelpPostCardContentAssem for 4, TuxTag for 5 and ImageView
     * for 6.
     */
    public Object owner;

    public BitmapCallback4(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Unlike the other view kinds there is no null check here, so a null bitmap reaches
     * setImageBitmap unchanged.
     */
    public static final void setImageBitmapDirect(BitmapCallback4 callback, Bitmap bitmap) {
        ((ImageView) callback.owner).setImageBitmap(bitmap);
    }

    /**
     * Writes into a child found by R.id.l3k inside the owner view, not into the owner itself.
     */
    public static final void setCoverImage(BitmapCallback4 callback, Bitmap bitmap) {
        // A null bitmap leaves the current image as it is.
        if (bitmap == null) {
            return;
        }
        ((ImageView) ((View) callback.owner).findViewById(R.id.l3k)).setImageBitmap(bitmap);
    }

    public static final void setHelpPostBackground(BitmapCallback4 callback, Bitmap bitmap) {
        // Skips a recycled bitmap as well as a null one, because a BitmapDrawable over a recycled
        // bitmap cannot be drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(((SearchHelpPostCardContentAssem) callback.owner).getContentView().getContext().getResources(), bitmap);
        // Sets the bounds to the drawable's own intrinsic size, scaled for the density of the
        // content view's resources.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // BubbleLayout.bubbleInset is a static field, so every reader sees this value; it is
        // written each time a usable bitmap arrives, before the background is set and whether or
        // not avatarView exists.
        BubbleLayout.bubbleInset = DpConverter.dpToPx(6);
        View view = ((SearchHelpPostCardContentAssem) callback.owner).avatarView;
        // avatarView may be null; in that case the drawable is built but not used.
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    // Uses the bitmap as background, cropped to the view's size once the view is laid out.
    public static final void applyBlurredBackground(BitmapCallback4 callback, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        PdpBannerLayout pdpBannerLayout = (PdpBannerLayout) callback.owner;
        int width = pdpBannerLayout.getWidth();
        int height = pdpBannerLayout.getHeight();
        // Before layout the width or height is 0, so the whole bitmap is used. Once laid out, the
        // crop starts at the top-left corner and is clamped to the bitmap: a 1080x600 bitmap on a
        // 720x400 view gives a 720x400 crop, and on a 1200x400 view the width stays at 1080.
        Bitmap imageToSet = (width <= 0 || height <= 0) ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, Math.min(bitmap.getWidth(), width), Math.min(bitmap.getHeight(), height));
        pdpBannerLayout.setBackground(new BitmapDrawable(pdpBannerLayout.getContext().getResources(), imageToSet));
    }

    /**
     * Null bitmaps are dropped, so the tag keeps whatever icon it already has.
     */
    public static final void setTagIconBitmap2(BitmapCallback4 callback, Bitmap bitmap) {
        if (bitmap != null) {
            ((TuxTag) callback.owner).setTagIconBitmap(bitmap);
        }
    }

    /**
     * Passes the bitmap through as given, with no null check; the failure and cancel paths for
     * this kind call the same function with null.
     */
    public static final void invokeBitmapCallback(BitmapCallback4 callback, Bitmap bitmap) {
        ((Function1) callback.owner).invoke(bitmap);
    }

    public static final void deliverBitmapToTarget(BitmapCallback4 callback, Bitmap bitmap) {
        // Kind 1 calls resumeSafely on all three outcomes: with the bitmap here, and with null on
        // failure or cancel.
        BooleanStateSetter.resumeSafely(bitmap, (BitmapContinuation) callback.owner);
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // Each case returns straight away, so exactly one helper runs per call, and an unknown
        // kind does nothing.
        switch (this.kind) {
            case 0:
                applyBlurredBackground(this, bitmap);
                return;
            case 1:
                deliverBitmapToTarget(this, bitmap);
                return;
            case 2:
                invokeBitmapCallback(this, bitmap);
                return;
            case 3:
                setCoverImage(this, bitmap);
                return;
            case 4:
                setHelpPostBackground(this, bitmap);
                return;
            case 5:
                setTagIconBitmap2(this, bitmap);
                return;
            case 6:
                setImageBitmapDirect(this, bitmap);
                return;
            default:
                return;
        }
    }

    public static final void onProgressImage(BitmapCallback4 callback, float f) {
    }

    public static final void onProgressBackground(BitmapCallback4 callback, float f) {
    }

    public static final void onProgressResume(BitmapCallback4 callback, float f) {
    }

    public static final void onProgressCallback(BitmapCallback4 callback, float f) {
    }

    public static final void onProgressCover(BitmapCallback4 callback, float f) {
    }

    public static final void onProgressTag(BitmapCallback4 callback, float f) {
    }

    @Override
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                onProgressBackground(this, f);
                return;
            case 1:
                onProgressResume(this, f);
                return;
            case 2:
                onProgressCallback(this, f);
                return;
            case 3:
                onProgressCover(this, f);
                return;
            case 4:
                onProgressHelp(this, f);
                return;
            case 5:
                onProgressTag(this, f);
                return;
            case 6:
                onProgressImage(this, f);
                return;
            default:
                return;
        }
    }

    public static final void onFailedImage(BitmapCallback4 callback, Throwable th) {
    }

    public static final void onFailedCover(BitmapCallback4 callback, Throwable th) {
    }

    public static final void onFailedBackground(BitmapCallback4 callback, Throwable th) {
    }

    /**
     * The throwable is not passed on; the continuation only receives null.
     */
    public static final void onFailedResume(BitmapCallback4 callback, Throwable th) {
        BooleanStateSetter.resumeSafely(null, (BitmapContinuation) callback.owner);
    }

    /**
     * The caller of the Function1 cannot tell a failure from a cancel, because both send null and
     * drop the cause.
     */
    public static final void onFailedCallback(BitmapCallback4 callback, Throwable th) {
        ((Function1) callback.owner).invoke(null);
    }

    public static final void onFailedHelp(BitmapCallback4 callback, Throwable th) {
    }

    public static final void onFailedTag(BitmapCallback4 callback, Throwable th) {
    }

    @Override
    public final void onFailed(Throwable th) {
        // Only kinds 1 and 2 react to a failure; for the view kinds the view keeps its previous
        // content.
        switch (this.kind) {
            case 0:
                onFailedBackground(this, th);
                return;
            case 1:
                onFailedResume(this, th);
                return;
            case 2:
                onFailedCallback(this, th);
                return;
            case 3:
                onFailedCover(this, th);
                return;
            case 4:
                onFailedHelp(this, th);
                return;
            case 5:
                onFailedTag(this, th);
                return;
            case 6:
                onFailedImage(this, th);
                return;
            default:
                return;
        }
    }

    public static final void onProgressHelp(BitmapCallback4 callback, float f) {
    }

    public static final void onCanceledHelp(BitmapCallback4 callback) {
    }

    public static final void onCanceledBackground(BitmapCallback4 callback) {
    }

    public static final void onCanceledResume(BitmapCallback4 callback) {
        // Same as the failure path, so a cancelled load also reaches resumeSafely with null.
        BooleanStateSetter.resumeSafely(null, (BitmapContinuation) callback.owner);
    }

    public static final void onCanceledCallback(BitmapCallback4 callback) {
        ((Function1) callback.owner).invoke(null);
    }

    public static final void onCanceledCover(BitmapCallback4 callback) {
    }

    public static final void onCanceledTag(BitmapCallback4 callback) {
    }

    public static final void onCanceledImage(BitmapCallback4 callback) {
    }

    @Override
    public final void onCanceled() {
        // As with failures, only kinds 1 and 2 do anything when a load is cancelled.
        switch (this.kind) {
            case 0:
                onCanceledBackground(this);
                return;
            case 1:
                onCanceledResume(this);
                return;
            case 2:
                onCanceledCallback(this);
                return;
            case 3:
                onCanceledCover(this);
                return;
            case 4:
                onCanceledHelp(this);
                return;
            case 5:
                onCanceledTag(this);
                return;
            case 6:
                onCanceledImage(this);
                return;
            default:
                return;
        }
    }
}
