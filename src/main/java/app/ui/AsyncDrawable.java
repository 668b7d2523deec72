/*
 * Drawable standing in for an image fetched by a DrawableLoader: it draws nothing until a result
 * drawable is set, then forwards drawing, intrinsic size, opacity and visibility to it. Attaching
 * a callback may start a load and resumes an animation the result was running; detaching stops
 * that animation, remembers whether it ran, and cancels loading. updateBounds uses the
 * SizeResolver only once canvasWidth is nonzero, otherwise falling back to the result's own size
 * or a 1x1 box. placeholderLocked and resultLoaded together gate both loading and setResult.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class AsyncDrawable extends Drawable {
    public final String destination;
    public final ImageSize3 imageSize;
    public final DrawableLoader loader;
    /**
     * Null until a drawable arrives; draw and the size and opacity getters check it first.
     */
    public Drawable result;
    public final SizeResolver sizeResolver;
    /**
     * Set when a detach found the result's animation running, so the next attach restarts it;
     * setResult clears it.
     */
    public boolean wasAnimating;
    /**
     * Zero means the width is unknown, and updateBounds then skips the SizeResolver, which divides
     * by this value.
     */
    public int canvasWidth;
    public float textSize;
    public Integer cachedSize;
    public boolean waitingForDimensions;
    public DelegatingDrawableCallback callback;
    /**
     * While this is true and resultLoaded is false, setResult ignores new drawables and
     * attachCallback never loads.
     */
    public boolean placeholderLocked;
    /**
     * Cleared by each accepted setResult; when true it lets attachCallback load again even though
     * a result is held.
     */
    public boolean resultLoaded;

    public AsyncDrawable(String destination, DrawableLoader loader, SizeResolver sizeResolver) {
        this.destination = destination;
        this.loader = loader;
        this.sizeResolver = sizeResolver;
        // Always null, so ImageSizeResolver takes its path that only scales images wider than the
        // canvas down to canvasWidth.
        this.imageSize = null;
    }

    public boolean hasResult() {
        return result != null;
    }

    public void updateBounds() {
        // Without a canvas width, this drawable's bounds come from the result's bounds, then its
        // intrinsic size, then a 1x1 box; the result's own bounds are left untouched.
        if (this.canvasWidth == 0) {
            this.waitingForDimensions = true;
            Drawable result = this.result;
            Rect bounds;
            if (result != null) {
                bounds = result.getBounds();
                if (!bounds.isEmpty()) {
                    setBounds(bounds);
                } else {
                    // For example, empty result bounds with a 300x150 intrinsic size give Rect(0,
                    // 0, 300, 150).
                    bounds = new Rect(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
                    if (!bounds.isEmpty()) {
                        setBounds(bounds);
                    } else {
                        bounds = new Rect(0, 0, 1, 1);
                        setBounds(bounds);
                    }
                }
            } else {
                // A 1x1 box matches the intrinsic size reported while no result is held.
                bounds = new Rect(0, 0, 1, 1);
                setBounds(bounds);
            }
        } else {
            this.waitingForDimensions = false;
            // This branch dereferences result, so a result must be present whenever canvasWidth is
            // nonzero; the resolved rect goes to both drawables and the result receives the
            // wrapped callback.
            Rect bounds = this.sizeResolver.resolveBounds(this);
            this.result.setBounds(bounds);
            this.result.setCallback(this.callback);
            setBounds(bounds);
        }
    }

    public void attachCallback(Drawable.Callback callback) {
        // The caller's callback goes to super unchanged, while the result gets a
        // DelegatingDrawableCallback wrapping it together with this drawable.
        DelegatingDrawableCallback newCallback = null;
        if (callback != null) {
            newCallback = new DelegatingDrawableCallback(this, callback);
        }
        this.callback = newCallback;
        super.setCallback(callback);
        if (newCallback != null) {
            Drawable result = this.result;
            if (result != null && result.getCallback() == null) {
                result.setCallback(this.callback);
            }
            // A load is wanted when nothing is held yet or the held result is flagged
            // resultLoaded, and never while the placeholder is locked.
            boolean shouldLoad = !this.placeholderLocked && (this.result == null || this.resultLoaded);
            if (this.result != null) {
                this.result.setCallback(this.callback);
                Drawable result2 = this.result;
                // Restarts only an animation that an earlier detach recorded as running.
                if (result2 instanceof Animatable && this.wasAnimating) {
                    ((Animatable) result2).start();
                }
            }
            if (shouldLoad) {
                this.loader.load(this);
            }
        } else {
            if (this.result != null) {
                this.result.setCallback(null);
                Drawable result = this.result;
                if (result instanceof Animatable) {
                    Animatable anim = (Animatable) result;
                    // The running state is recorded before stopping so the next attach can resume
                    // it.
                    this.wasAnimating = anim.isRunning();
                    if (this.wasAnimating) {
                        anim.stop();
                    }
                }
            }
            // Cancel is called on every detach, whether or not a load is pending.
            this.loader.cancel(this);
        }
    }

    public void setResult(Drawable drawable) {
        // Ignored while the placeholder is locked, unless resultLoaded is set.
        if (!this.placeholderLocked || this.resultLoaded) {
            this.wasAnimating = false;
            if (this.result != null) {
                // The old result is unhooked and its animation stopped before replacement so it no
                // longer invalidates this drawable.
                this.result.setCallback(null);
                Drawable oldResult = this.result;
                if (oldResult instanceof Animatable) {
                    Animatable anim = (Animatable) oldResult;
                    if (anim.isRunning()) {
                        anim.stop();
                    }
                }
            }
            this.result = drawable;
            // Bounds are recomputed right after the swap because they depend on the new result's
            // size.
            updateBounds();
            // Reset after updateBounds, so the next attach does not reload an accepted result
            // until resultLoaded is set again.
            this.resultLoaded = false;
        }
    }

    public void draw(Canvas canvas) {
        if (hasResult()) {
            this.result.draw(canvas);
        }
    }

    public int getIntrinsicHeight() {
        // Returns 1 without a result, the same size as the placeholder box in updateBounds.
        return hasResult() ? this.result.getIntrinsicHeight() : 1;
    }

    public int getIntrinsicWidth() {
        return hasResult() ? this.result.getIntrinsicWidth() : 1;
    }

    public int getOpacity() {
        // -2 is PixelFormat.TRANSPARENT, reported while there is nothing to draw.
        return hasResult() ? this.result.getOpacity() : -2;
    }

    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Redraws whenever the bounds change, which updateBounds triggers through setBounds.
        invalidateSelf();
    }

    public void setAlpha(int i) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public boolean setVisible(boolean visible, boolean restart) {
        // Visibility goes to the result first, then the superclass reports whether this drawable's
        // own visibility changed.
        Drawable drawable = this.result;
        if (drawable != null) {
            drawable.setVisible(visible, restart);
        }
        return super.setVisible(visible, restart);
    }

    public String toString() {
        StringBuilder SB = StringBuilderUtils.newBuilder();
        SB.append("AsyncDrawable{destination='");
        SB.append(this.destination);
        SB.append('\'');
        SB.append(", imageSize=");
        SB.append(this.imageSize);
        SB.append(", result=");
        SB.append(this.result);
        SB.append(", canvasWidth=");
        SB.append(this.canvasWidth);
        SB.append(", textSize=");
        SB.append(this.textSize);
        SB.append(", waitingForDimensions=");
        SB.append(this.waitingForDimensions);
        SB.append('}');
        return StringBuilderUtils.build(SB);
    }
}
