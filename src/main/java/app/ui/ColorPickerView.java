/*
 * Shows a draggable thumb over a picker area and samples the pixel of a supplied bitmap under it.
 * The result appears in a ring that follows the thumb. moveThumbTo positions the thumb and ring
 * inside the area. pickColor reads sourceBitmap, stores the color zero-extended in currentColor,
 * repaints the ring through setRingColor and reports the color and thumb translation to the picked
 * listener. A color of 0 shows a reusable mosaic ring instead of a colored one.
 */
package app.ui;

import Y.ATListenerS427S0100000_5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerView extends FrameLayout {
    public View anchorView;
    public final View pickerArea;
    public final View ringView;
    public final View thumb;
    public Function2<? super Long, ? super PointF, Unit> colorPickedListener;
    public Function0<Unit> colorReleasedListener;
    public Function1<? super Function0<Unit>, Unit> bitmapRefreshListener;
    /**
     * Last point given to moveThumbTo plus dragOrigin, before clamping.
     */
    public PointF dragPosition;
    /**
     * Offset added to every point passed to moveThumbTo.
     */
    public PointF dragOrigin;
    public boolean isTouchActive;
    /**
     * ARGB color held in the low 32 bits as a non-negative long; 0 selects the mosaic ring.
     */
    public long currentColor;
    public final float touchSlop;
    public Bitmap sourceBitmap;
    /**
     * Created on first use for color 0 and reused afterwards.
     */
    public MosaicRingDrawable ringDrawable;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Exposed through get/setEnableTouchEvent; it starts true.
     */
    public boolean touchEnabled;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.dragPosition = new PointF();
        this.dragOrigin = new PointF();
        this.touchSlop = 10.0f;
        this.touchEnabled = true;

        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        ViewUtils5.inflate(inflater, R.layout.c6b, this, true);
        // The 100dp ring centered on the thumb can extend past this view, and turning clipping off
        // keeps it visible.
        setClipChildren(false);
        setClipToPadding(false);

        this.pickerArea = findViewById(R.id.k_p);
        this.ringView = findViewById(R.id.puz);
        this.thumb = findViewById(R.id.pux);
        
        setOnTouchListener(new ATListenerS427S0100000_5(this, 11));
    }

    public final void moveThumbTo(float x, float y) {
        // Before layout these sizes are 0, so positioning would use meaningless bounds; the call
        // is skipped.
        if (this.pickerArea.getWidth() == 0 || this.pickerArea.getHeight() == 0 || 
            this.thumb.getWidth() == 0 || this.ringView.getWidth() == 0) {
            return;
        }

        PointF newPos = new PointF(x + this.dragOrigin.x, y + this.dragOrigin.y);
        this.dragPosition = newPos;
        
        float centerX = (float)this.thumb.getWidth() / 2.0f;
        float maxX = (float)this.pickerArea.getWidth();
        float maxY = (float)this.pickerArea.getHeight();
        float relX = newPos.x - this.pickerArea.getX();
        float relY = newPos.y - this.pickerArea.getY();

        // Converts to picker-area coordinates, centers the thumb on the point and keeps it fully
        // inside. Half the thumb width is used on both axes. Example with a 300x200 area at (20,
        // 40), a 40x40 thumb and point (10, 100): relX -10 and relY 60 give newX 0 and newY 40.
        float newX = MathUtils4.clamp(relX - centerX, 0.0f, maxX - (float)this.thumb.getWidth());
        float newY = MathUtils4.clamp(relY - centerX, 0.0f, maxY - (float)this.thumb.getHeight());

        ViewUtils5.setViewX(this.thumb, newX);
        ViewUtils5.setViewY(this.thumb, newY);

        // Centers the ring on the thumb's center in this view's coordinates: area origin, plus
        // thumb offset, plus half the thumb, minus half the ring.
        float ringX = this.pickerArea.getX() + newX + centerX - (float)this.ringView.getWidth() / 2.0f;
        float ringY = this.pickerArea.getY() + newY + centerX - (float)this.ringView.getHeight() / 2.0f;
        
        ViewUtils5.setViewX(this.ringView, ringX);
        ViewUtils5.setViewY(this.ringView, ringY);
    }

    public final void centerThumb() {
        if (this.pickerArea.getWidth() == 0 || this.pickerArea.getHeight() == 0 || 
            this.thumb.getWidth() == 0 || this.ringView.getWidth() == 0) {
            return;
        }

        // Passes the area's center in parent coordinates, so with a zero dragOrigin the thumb's
        // center lands there.
        float centerX = (float)this.pickerArea.getWidth() / 2.0f;
        float centerY = (float)this.pickerArea.getHeight() / 2.0f;
        this.moveThumbTo(this.pickerArea.getX() + centerX, this.pickerArea.getY() + centerY);
    }

    /**
     * Truncates toward zero: 14dp at density 2.625 gives 36.75, which becomes 36.
     */
    public final int dpToPx(int dp) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        return (int)((float)dp * density);
    }

    public final void pickColor() {
        if (sourceBitmap == null) {
            return;
        }

        // Maps the thumb translation to a bitmap coordinate by adding half the area size. Only the
        // upper bound is clamped here, to the last pixel; negative values skip sampling below.
        float pickX = this.thumb.getTranslationX() + (float)this.pickerArea.getWidth() / 2.0f;
        float maxX = (float)this.sourceBitmap.getWidth() - 1.0f;
        if (pickX > maxX) {
            pickX = maxX;
        }

        float pickY = this.thumb.getTranslationY() + (float)this.pickerArea.getHeight() / 2.0f;
        float maxY = (float)this.sourceBitmap.getHeight() - 1.0f;
        if (pickY > maxY) {
            pickY = maxY;
        }

        if (!(pickX < 0.0f) && !(pickY < 0.0f)) {
            int pixel = this.sourceBitmap.getPixel((int)pickX, (int)pickY);
            // The mask zero-extends the signed pixel, so opaque white (-1) becomes 4294967295L
            // rather than -1L.
            currentColor = (long)pixel & 0xFFFFFFFFL;
            setRingColor(currentColor);
            
            Function2<? super Long, ? super PointF, Unit> listener = this.colorPickedListener;
            if (listener != null) {
                listener.invoke(currentColor, new PointF(
                    this.thumb.getTranslationX(), 
                    this.thumb.getTranslationY()
                ));
            }
        }
    }

    public final boolean getEnableTouchEvent() {
        return touchEnabled;
    }

    public final void setEnableTouchEvent(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Updates the ring without notifying any listener.
     */
    public final void setInitialColor$tools_camera_edit_release(long color) {
        currentColor = color;
        setRingColor(color);
    }

    public final void setOnBitmapRefreshRequestListener(Function1<? super Function0<Unit>, Unit> listener) {
        this.bitmapRefreshListener = listener;
    }

    public final void setOnColorPickedListener(Function2<? super Long, ? super PointF, Unit> listener) {
        this.colorPickedListener = listener;
    }

    public final void setOnColorReleasedListener(Function0<Unit> listener) {
        this.colorReleasedListener = listener;
    }

    public final void setRingColor(long color) {
        // Sizes in pixels: ring 100dp, colored stroke 14dp and white hairline 1dp.
        int ringSize = dpToPx(100);
        int strokeWidth = dpToPx(14);
        int width = dpToPx(1);

        if (color == 0L) {
            MosaicRingDrawable drawable = this.ringDrawable;
            if (drawable == null) {
                // Radius is half the ring, and the stroke spans the colored stroke plus both
                // hairlines.
                drawable = new MosaicRingDrawable(this.getContext(), ringSize / 2.0f, strokeWidth + 2.0f * width, (float) width);
                this.ringDrawable = drawable;
            }
            this.ringView.setBackground(drawable);
        } else {
            // Builds three concentric transparent-filled ovals: a white hairline outside, the
            // picked color and a white hairline inside (-1 is opaque white).
            GradientDrawable outerRing = new GradientDrawable();
            outerRing.setShape(GradientDrawable.OVAL);
            int outerSize = ringSize - width;
            outerRing.setSize(outerSize, outerSize);
            outerRing.setColor(0);
            outerRing.setStroke(width, -1);

            GradientDrawable colorRing = new GradientDrawable();
            colorRing.setShape(GradientDrawable.OVAL);
            // At density 1: outer 99, color 100 - 2 - 14 = 84, inner 100 - 30 - 1 = 69.
            int colorSize = ringSize - 2 * width - strokeWidth;
            colorRing.setSize(colorSize, colorSize);
            colorRing.setColor(0);
            colorRing.setStroke(strokeWidth, (int)color);

            GradientDrawable innerRing = new GradientDrawable();
            innerRing.setShape(GradientDrawable.OVAL);
            int innerSize = ringSize - 2 * (width + strokeWidth) - width;
            innerRing.setSize(innerSize, innerSize);
            innerRing.setColor(0);
            innerRing.setStroke(width, -1);

            LayerDrawable layeredDrawable = new LayerDrawable(new GradientDrawable[]{
                outerRing,
                colorRing,
                innerRing
            });
            
            // Once ringView bounds the background, these insets rather than the setSize values
            // decide where each layer draws, nesting layer 1 by one hairline and layer 2 by a
            // hairline plus the stroke.
            layeredDrawable.setLayerInset(0, 0, 0, 0, 0);
            layeredDrawable.setLayerInset(1, width, width, width, width);
            layeredDrawable.setLayerInset(2, width + strokeWidth, width + strokeWidth, width + strokeWidth, width + strokeWidth);
            this.ringView.setBackground(layeredDrawable);
        }
    }
}
