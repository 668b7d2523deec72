/*
 * Draws an image whose mask-shaped area is cut out. An optional backdrop paint fills the canvas
 * first, and an optional border paint draws the mask path. The image and an optional overlay paint
 * go into a separate layer, where the mask path is cleared to transparent. The mask path comes
 * from a generator called with width, height and density. It is rebuilt when the size changes or a
 * new generator is set, and each paint setter redraws. Drawing exceptions go to BitmapCrashChecker
 * before being rethrown, and detaching calls ViewCleaner.clean.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class MaskedImageView extends AppCompatImageView {

    // Clears the mask path out of the saved layer
    public final Paint clearPaint;
    /**
     * Stays null until a generator returns a path. It is set back to null when the generator is
     * removed.
     */
    public Path maskPath;
    public Function3<? super Integer, ? super Integer, ? super Float, ? extends Path> pathGenerator;
    public Paint backdropLayer;
    public Paint innerBorderPaint;
    public Paint overlayLayer;

    public MaskedImageView(Context context) {
        super(context);
        // setFlags below replaces all flags with anti-aliasing alone. The white colour has no
        // visible effect, because CLEAR zeroes every pixel the path covers whatever the source
        // colour is.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        clearPaint = p;
    }

    public final void drawMasked(Canvas canvas) {
        Paint backdrop = backdropLayer;
        if (backdrop != null) {
            canvas.drawPaint(backdrop);
        }
        Paint innerBorder = innerBorderPaint;
        if (innerBorder != null) {
            Path mask = maskPath;
            // If a border paint is set but no mask path exists yet, drawing stops here. The image
            // and overlay are then not drawn, and only the backdrop shows.
            if (mask == null) return;
            canvas.drawPath(mask, innerBorder);
        }
        // The layer keeps CLEAR from erasing the backdrop and border,
        // which lie outside it; restore() composites the layer back.
        canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // Draws the image drawable into the layer, so the CLEAR below can erase it.
        super.onDraw(canvas);
        Paint paint = overlayLayer;
        if (paint != null) {
            canvas.drawPaint(paint);
        }
        Path path = maskPath;
        if (path != null) {
            canvas.drawPath(path, clearPaint);
        }
        canvas.restore();
    }

    public final void updateMaskPath() {
        // With no size yet, the old path is kept and nothing is redrawn. onSizeChanged calls this
        // again once the view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        Function3<? super Integer, ? super Integer, ? super Float, ? extends Path> gen = pathGenerator;
        // A null generator clears the mask.
        Path resultPath = gen != null
                ? gen.invoke(getWidth(), getHeight(), getResources().getDisplayMetrics().density)
                : null;
        maskPath = resultPath;
        invalidate();
    }

    public final Paint getBackdropLayer() {
        return backdropLayer;
    }

    public final Paint getInnerBorderPaint() {
        return innerBorderPaint;
    }

    public final Paint getOverlayLayer() {
        return overlayLayer;
    }

    public final Function3<Integer, Integer, Float, Path> getPathGenerator() {
        // Unchecked cast of the wildcard-typed field to the exact Function3 type.
        return (Function3<Integer, Integer, Float, Path>) pathGenerator;
    }

    public final void setBackdropLayer(Paint paint) {
        backdropLayer = paint;
        invalidate();
    }

    public final void setInnerBorderPaint(Paint paint) {
        innerBorderPaint = paint;
        invalidate();
    }

    public final void setOverlayLayer(Paint paint) {
        overlayLayer = paint;
        invalidate();
    }

    /**
     * Rebuilds the mask at once when the view has a size, and otherwise leaves it to
     * onSizeChanged.
     */
    public final void setPathGenerator(Function3<? super Integer, ? super Integer, ? super Float, ? extends Path> callback) {
        pathGenerator = callback;
        updateMaskPath();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            drawMasked(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Regenerates the mask so that it fits the new width and height.
        updateMaskPath();
    }
}
