/*
 * Turns a loaded bitmap into a drawable or background for one of three UI targets, chosen by the
 * integer kind fixed at construction. Each interface method switches on kind and forwards to a
 * static per-kind helper, which receives this instance and casts the untyped target and extra
 * fields to the types that kind expects. Kind 0 hands a BitmapDrawable to a function, kind 1 sets
 * a rounded tag background with a style fallback, and kind 2 sets a layout background. Only
 * onBitmapLoaded does work for any kind.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public class DrawableBitmapCallback implements BitmapCallback12 {
    /**
     * Object each helper casts and acts on: a Function1 for kind 0, a TagView3 for kind 1 and a
     * SharePanelTopContainer for kind 2.
     */
    public Object target;
    /**
     * Second object, whose type also depends on kind: the LinkRichTextView that supplies resources
     * for kind 0, the CommonData whose style is the fallback for kind 1, and the LinearLayout that
     * receives the background for kind 2.
     */
    public Object extra;
    // Selects which callback variant this instance runs.
    public final int kind;

    /**
     * Progress, failure and cancel helpers are empty for all three kinds, so a failed or cancelled
     * load leaves the earlier drawable or background in place and kind 0's function is never
     * called.
     */
    public static final void onProgress0(DrawableBitmapCallback drawableBitmapCallback, float f) {
    }

    public static final void onProgress1(DrawableBitmapCallback drawableBitmapCallback, float f) {
    }

    public static final void onProgress2(DrawableBitmapCallback drawableBitmapCallback, float f) {
    }

    public static final void onFailed0(DrawableBitmapCallback drawableBitmapCallback, Throwable th) {
    }

    public static final void onFailed1(DrawableBitmapCallback drawableBitmapCallback, Throwable th) {
    }

    public static final void onFailed2(DrawableBitmapCallback drawableBitmapCallback, Throwable th) {
    }

    public static final void onCanceled0(DrawableBitmapCallback drawableBitmapCallback) {
    }

    public static final void onCanceled1(DrawableBitmapCallback drawableBitmapCallback) {
    }

    public static final void onCanceled2(DrawableBitmapCallback drawableBitmapCallback) {
    }

    /**
     * A null bitmap is passed on as a null drawable, so the function runs on every load; extra is
     * cast and read only when a bitmap is present.
     */
    public static final void onBitmapLoaded0(DrawableBitmapCallback drawableBitmapCallback, Bitmap bitmap) {
        Drawable drawable;
        Function1 target = (Function1) drawableBitmapCallback.target;
        if (bitmap != null) {
            Resources resources = ((LinkRichTextView) drawableBitmapCallback.extra).getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = null;
        }
        target.invoke(drawable);
    }

    /**
     * Any Throwable raised while rounding or wrapping is caught and stored as a ResultFailure,
     * which turns the drawable into null; the tag then gets the style drawable built from extra,
     * so it receives a background even when rounding fails.
     */
    public static final void onBitmapLoaded1(DrawableBitmapCallback drawableBitmapCallback, Bitmap bitmap) {
        Object InvokeErrorCountExceededException;
        TagView3 tagView3 = (TagView3) drawableBitmapCallback.target;
        try {
            InvokeErrorCountExceededException = new BitmapDrawable(tagView3.getResources(), TagView3.roundBitmap(tagView3.getTagRadius(), bitmap, tagView3));
            Result2.create(InvokeErrorCountExceededException);
        } catch (Throwable th) {
            InvokeErrorCountExceededException = new ResultFailure(th);
            Result2.create(InvokeErrorCountExceededException);
        }
        Drawable drawable = Result2.isFailure(InvokeErrorCountExceededException) ? null : (Drawable) InvokeErrorCountExceededException;
        tagView3.setBackground(drawable != null ? drawable : TagView3.createStyleDrawable((TagView3) drawableBitmapCallback.target, ((CommonData) drawableBitmapCallback.extra).style));
    }

    /**
     * A null bitmap leaves the layout's current background untouched.
     */
    public static final void onBitmapLoaded2(DrawableBitmapCallback drawableBitmapCallback, Bitmap bitmap) {
        if (bitmap != null) {
            ((LinearLayout) drawableBitmapCallback.extra).setBackground(new BitmapBackgroundDrawable(((SharePanelTopContainer) drawableBitmapCallback.target).getContext().getResources(), bitmap));
        }
    }

    /**
     * Argument order is target, extra, kind, and nothing is checked: a mismatched type surfaces as
     * a ClassCastException only when a helper casts it.
     */
    public DrawableBitmapCallback(Object obj, Object obj2, int n) {
        this.kind = n;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Kinds other than 0, 1 and 2 reach default and do nothing; each case returns, so the
        // descending case order has no effect.
        switch (this.kind) {
            default:
                return;
            case 2:
                onBitmapLoaded2(this, bitmap);
                return;
            case 1:
                onBitmapLoaded1(this, bitmap);
                return;
            case 0:
                onBitmapLoaded0(this, bitmap);
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            default:
                return;
            case 2:
                onCanceled2(this);
                return;
            case 1:
                onCanceled1(this);
                return;
            case 0:
                onCanceled0(this);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            default:
                return;
            case 2:
                onFailed2(this, th);
                return;
            case 1:
                onFailed1(this, th);
                return;
            case 0:
                onFailed0(this, th);
                return;
        }
    }

    @Override
    public final void onProgress(float f) {
        switch (this.kind) {
            default:
                return;
            case 2:
                onProgress2(this, f);
                return;
            case 1:
                onProgress1(this, f);
                return;
            case 0:
                onProgress0(this, f);
                return;
        }
    }
}
