/*
 * Paints the guide lines of a GradientStickerGuideLineModel as gradient strokes and its warning
 * areas as diagonal stripes. onDraw takes the model from state and passes each line to
 * drawGradientLine and each area to drawWarningArea. The lines share gradientPaint and the areas
 * share hatchPaint. Each call sets the shader and the other settings it changes, so nothing
 * carries over from one item to the next, and only the rotation line gets dashEffect.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import X._0zQT;

// Gradient guide lines view with hatch pattern warning areas
public final class GradientGuideView extends View {
    
    public StateHolder<GradientStickerGuideLineModel> state;
    public LifecycleOwner lifecycleOwner;
    
    public final Paint gradientPaint = new Paint();
    public final Paint hatchPaint = new Paint();
    /**
     * Draws 2dp and then skips 1dp, both converted to pixels by DpConverter, with phase 0.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(
        new float[]{DpConverter.dpToPx(2.0f), DpConverter.dpToPx(1.0f)}, 
        0.0f
    );

    public GradientGuideView(Context context) {
        super(context, null, 0);
    }

    public final void drawGradientLine(Canvas canvas, GradientGuideLine line, PathEffect effect) {
        // LinearGradient needs at least two colors, so lines with fewer colors are skipped along
        // with hidden ones.
        if (line.visible && line.colors.size() >= 2) {
            gradientPaint.setPathEffect(effect);
            
            RectF bounds = line.bounds;
            // The gradient runs along the same diagonal of bounds that drawLine uses, so the
            // colors spread from one end of the line to the other.
            LinearGradient shader = new LinearGradient(
                bounds.left, bounds.top,
                bounds.right, bounds.bottom,
                _0zQT.LLFF(line.colors),
                null,
                Shader.TileMode.CLAMP
            );
            
            gradientPaint.setShader(shader);
            // Alpha from 0 to 1 is scaled to 0 to 255 with truncation, so 0.5 gives 127.
            gradientPaint.setAlpha((int)(line.alpha * 255.0f));
            gradientPaint.setStrokeWidth(line.strokeWidth);
            
            canvas.drawLine(
                bounds.left, bounds.top,
                bounds.right, bounds.bottom,
                gradientPaint
            );
        }
    }

    public final void drawWarningArea(Canvas canvas, WarningArea area) {
        if (area.visible) {
            LinearGradient shader = new LinearGradient(
                area.bounds.centerX(), area.bounds.top,
                area.bounds.centerX(), area.bounds.bottom,
                _0zQT.LLFF(area.colors),
                null,
                Shader.TileMode.CLAMP
            );
            
            hatchPaint.setShader(shader);
            hatchPaint.setStrokeWidth(0.0f);
            
            canvas.save();
            // The clip trims stripe ends that fall outside bounds, and save and restore keep the
            // clip from affecting later drawing.
            canvas.clipRect(area.bounds);
            
            // Starting one width above top makes the first 45-degree stripe cross the top-right
            // corner, so no gap is left at the top.
            float startY = area.bounds.top - area.bounds.width();
            Path stripPath = new Path();
            float strokeWidth45 = area.strokeWidth * 1.41421f; // Vertical extent of a 45-degree stripe
            
            // Draw hatch pattern (diagonal lines)
            stripPath.moveTo(area.bounds.left, startY);
            stripPath.lineTo(area.bounds.right, startY + area.bounds.width());
            stripPath.lineTo(area.bounds.right, startY + area.bounds.width() + strokeWidth45);
            stripPath.lineTo(area.bounds.left, startY + strokeWidth45);
            stripPath.close();
            
            Path hatchPath = new Path();
            hatchPath.addPath(new Path(stripPath));
            
            // Repeat pattern down the warning area
            while (startY < area.bounds.bottom) {
                // Each step moves by one stripe thickness plus the gap, so strokeWidth 4 and
                // lineDistance 6 give about 11.66. The step must be positive or the loop never
                // ends.
                float offset = strokeWidth45 + area.lineDistance;
                stripPath.offset(0.0f, offset);
                hatchPath.addPath(new Path(stripPath));
                startY += offset;
            }
            
            canvas.drawPath(hatchPath, hatchPaint);
            canvas.restore();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        GradientStickerGuideLineModel model = state != null ? state.state : null;
        if (model == null) return;
        
        // Draw standard lines
        drawGradientLine(canvas, model.leftLine, null);
        drawGradientLine(canvas, model.topLine, null);
        drawGradientLine(canvas, model.rightLine, null);
        drawGradientLine(canvas, model.bottomLine, null);
        drawGradientLine(canvas, model.centerVerticalLine, null);
        drawGradientLine(canvas, model.centerHorizontalLine, null);
        
        // Draw rotation line with dash effect
        drawGradientLine(canvas, model.rotationLine, dashEffect);
        
        // Draw warning areas
        drawWarningArea(canvas, model.leftWarningArea);
        // Both areas are drawn after every line, so their stripes paint over any line they
        // overlap.
        drawWarningArea(canvas, model.rightWarningArea);
    }
}
