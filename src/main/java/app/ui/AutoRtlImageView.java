/*
 * An image view whose foreground image and background drawables are marked auto-mirrored, so they
 * can flip in right-to-left layouts. Every path that sets a drawable ends in applyImageMirroring
 * or applyBackgroundMirroring: construction from XML attributes and the set…Resource overrides ask
 * SharedStateHolder8.sharedState.shouldAutoMirror about the resource id, while setImageDrawable
 * and setBackground always pass true. While DesignManager.fontCacheReady is set, the constant
 * state of the first BitmapDrawable seen is kept before the drawable is mutated.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

public class AutoRtlImageView extends BaseImageView {

    /**
     * Captured at most once, from a BitmapDrawable background, before mutate; once non-null it is
     * never replaced.
     */
    public Drawable.ConstantState originalBackgroundState;

    /**
     * Same rule as the background state, applied to the foreground drawable.
     */
    public Drawable.ConstantState originalImageState;

    public AutoRtlImageView(Context context) {
        super(context);
        // With a null attribute set every resource lookup in init falls back to -1.
        init(null, 0);
    }

    public AutoRtlImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet, 0);
    }

    /**
     * mutate runs before setAutoMirrored so the flag does not leak into the state shared with
     * other drawables from the same resource.
     */
    public final void applyBackgroundMirroring(boolean z) {
        Drawable background = getBackground();
        if (background != null) {
            if (DesignManager.fontCacheReady && (background instanceof BitmapDrawable) && originalBackgroundState == null) {
                originalBackgroundState = background.getConstantState();
            }
            background.mutate();
            background.setAutoMirrored(z);
        }
    }

    public final void applyImageMirroring(boolean z) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (DesignManager.fontCacheReady && (drawable instanceof BitmapDrawable) && originalImageState == null) {
                originalImageState = drawable.getConstantState();
            }
            drawable.mutate();
            drawable.setAutoMirrored(z);
        }
    }

    public final void init(AttributeSet attributeSet, int i) {
        TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.LiveAutoRtlImageView, 0, 0);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(R.styleable.LiveAutoRtlImageView_android_src, -1);
        // android:src wins; srcCompat is read only when src is absent, which gives -1.
        if (resourceId == -1) {
            resourceId = typedArrayObtainStyledAttributes.getResourceId(R.styleable.LiveAutoRtlImageView_srcCompat, -1);
        }
        DrawableLoader2 sharedState = SharedStateHolder8.sharedState;
        applyImageMirroring(sharedState.shouldAutoMirror(resourceId, true));
        // An absent background attribute also reaches shouldAutoMirror as -1.
        applyBackgroundMirroring(sharedState.shouldAutoMirror(typedArrayObtainStyledAttributes.getResourceId(R.styleable.LiveAutoRtlImageView_android_background, -1), true));
        // The TypedArray is recycled only after both ids have been read from it.
        typedArrayObtainStyledAttributes.recycle();
    }

    // Lets the crash checker inspect bitmap drawing failures before rethrowing them.
    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        }
        catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public void setBackground(Drawable drawable) {
        super.setBackground(drawable);
        // A drawable set directly carries no resource id, so mirroring is always turned on.
        applyBackgroundMirroring(true);
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        DrawableLoader2 sharedState = SharedStateHolder8.sharedState;
        // Here the resource id decides whether the new background mirrors.
        applyBackgroundMirroring(sharedState.shouldAutoMirror(i, true));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyImageMirroring(true);
    }

    @Override
    public void setImageResource(int i) {
        super.setImageResource(i);
        DrawableLoader2 sharedState = SharedStateHolder8.sharedState;
        applyImageMirroring(sharedState.shouldAutoMirror(i, true));
    }

}
