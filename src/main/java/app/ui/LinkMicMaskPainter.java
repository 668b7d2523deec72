/*
 * Paints an offscreen mask layer that frames and exposes child views. drawMask works inside a
 * saved layer. It may flood the layer with the border color and may draw fill-colored frames
 * around views flagged false. It then punches transparent holes at each view's rectangle with a
 * CLEAR transfer mode and composites the layer back. setDividerColor picks the fill and border
 * colors, and borderX and borderY set how far frames extend past each view.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.Map;

public final class LinkMicMaskPainter {

    /**
     * Starts from the feature gate and is cleared by setDividerColor for unrecognized divider
     * types.
     */
    public boolean enabled;

    /**
     * Color of the frames drawn around views whose map value is false.
     */
    public final Paint fillPaint;
    /**
     * Its color floods the layer when hasLayoutChange is false; frames are drawn only when its
     * color differs from fillPaint's.
     */
    public final Paint borderPaint;

    public final Path maskPath;

    /**
     * CLEAR mode zeroes the pixels under whatever is drawn, which leaves transparent holes in the
     * layer.
     */
    public final PorterDuffXfermode clearXfermode;

    /**
     * Uses clearXfermode only during the hole pass; under CLEAR its own color has no effect on the
     * result.
     */
    public final Paint maskPaint;

    /**
     * Horizontal and vertical outset, in pixels, added on each side of the frame rectangles; both
     * stay 0 until they are assigned.
     */
    public float borderX;
    public float borderY;
    
    public LinkMicMaskPainter() {
        this.enabled = FeatureGate95.isMultiGuestSharebgFlickOpt();
        this.maskPath = new Path();
        this.fillPaint = createPaint(Paint.Style.FILL);
        this.borderPaint = createPaint(Paint.Style.FILL);
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.maskPaint = createPaint(Paint.Style.FILL);
        this.maskPaint.setColor(0);
    }

    private Paint createPaint(Paint.Style style) {
        Paint paint = new Paint();
        paint.setStyle(style);
        return paint;
    }

    /**
     * For the normal and shared-background divider types it gives fill and border the same color,
     * so drawMask skips its frame pass right after this call. Any other value leaves the colors
     * unchanged and clears enabled.
     */
    public void setDividerColor(int dividerType) {
        if (dividerType == DividerType.DIVIDER_TYPE_NORMAL.type) {
            this.fillPaint.setColor(ColorProtector.parseColor("#FF1D0C2A"));
            this.borderPaint.setColor(ColorProtector.parseColor("#FF1D0C2A"));
        } else if (dividerType == DividerType.DIVIDER_TYPE_SHARED_BG.type) {
            this.fillPaint.setColor(ColorProtector.parseColor("#57FFFFFF"));
            this.borderPaint.setColor(ColorProtector.parseColor("#57FFFFFF"));
        } else {
            this.enabled = false;
        }
    }

    /**
     * A null canvas draws nothing. showMap maps each view record to a flag, and false marks the
     * views that get a frame. hasLayoutChange selects corners rounded by cornerRadius and skips
     * the full flood.
     */
    public void drawMask(Canvas canvas, Rect rect, Map<ViewInfo2, Boolean> showMap, boolean hasLayoutChange) {
        if (canvas == null) {
            return;
        }
        
        // Everything below draws into an offscreen layer bounded by rect, so the CLEAR holes erase
        // only this layer and not content already on the canvas.
        int saveCount = canvas.saveLayer(
                rect.left,
                rect.top,
                rect.left + rect.width(),
                rect.top + rect.height(),
                null
        );
        
        // Floods the whole layer with the border color; during layout changes this is skipped, so
        // only frames and holes are drawn.
        if (!hasLayoutChange) {
            canvas.drawColor(this.borderPaint.getColor());
        }
        
        // The frame pass runs only when the two paints hold different colors.
        if (this.borderPaint.getColor() != this.fillPaint.getColor()) {
            for (Map.Entry<ViewInfo2, Boolean> entry : showMap.entrySet()) {
                FrameLayout.LayoutParams params = null;
                ViewGroup.LayoutParams layoutParams = entry.getKey().view.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    params = (FrameLayout.LayoutParams) layoutParams;
                }
                // Example: margins 10 and 20, size 100x50, borderX 2 and borderY 3 give a frame
                // from (8,17) to (112,73).
                if (params != null && !entry.getValue()) {
                    if (hasLayoutChange) {
                        canvas.drawRoundRect(
                                params.leftMargin - this.borderX,
                                params.topMargin - this.borderY,
                                params.leftMargin + params.width + this.borderX,
                                params.topMargin + params.height + this.borderY,
                                entry.getKey().cornerRadius,
                                entry.getKey().cornerRadius,
                                this.fillPaint
                        );
                    } else {
                        canvas.drawRect(
                                params.leftMargin - this.borderX,
                                params.topMargin - this.borderY,
                                params.leftMargin + params.width + this.borderX,
                                params.topMargin + params.height + this.borderY,
                                this.fillPaint
                        );
                    }
                }
            }
        }
        
        // The second pass clears the rectangle of each mapped view, whatever its flag, so every
        // view shows through the layer.
        this.maskPaint.setXfermode(this.clearXfermode);
        
        for (Map.Entry<ViewInfo2, Boolean> entry : showMap.entrySet()) {
            FrameLayout.LayoutParams params = null;
            ViewGroup.LayoutParams layoutParams = entry.getKey().view.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) layoutParams;
            }
            // Example: the same view gets a hole from (10,20) to (110,70), which leaves a frame
            // band 2 pixels wide on the left and right and 3 pixels on the top and bottom.
            if (params != null) {
                if (hasLayoutChange) {
                    canvas.drawRoundRect(
                            params.leftMargin,
                            params.topMargin,
                            params.leftMargin + params.width,
                            params.topMargin + params.height,
                            entry.getKey().cornerRadius,
                            entry.getKey().cornerRadius,
                            this.maskPaint
                    );
                } else {
                    canvas.drawRect(
                            params.leftMargin,
                            params.topMargin,
                            params.leftMargin + params.width,
                            params.topMargin + params.height,
                            this.maskPaint
                    );
                }
            }
        }
        
        // Resets the transfer mode so that later uses of maskPaint draw normally.
        this.maskPaint.setXfermode(null);
        // Composites the layer, holes included, onto the canvas and restores the saved state.
        canvas.restoreToCount(saveCount);
    }
}
