/*
 * Draws the guide lines of a StickerBorderLineModel as straight strokes with one shared linePaint.
 * It draws six solid lines, each with its own visibility, alpha and glow, and then a dashed
 * rotation line at full opacity. onDraw builds parallel lists of visibility, geometry and alpha in
 * matching order and walks them by index. state, linePaint and dashEffect are not set in the
 * constructor, so they must be assigned before the first draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import X._0zQS;

// Sticker guide lines view with dash effect
public final class LineGuideView extends View {
    
    public StateHolder<StickerBorderLineModel> state;
    public Paint linePaint;
    public DashPathEffect dashEffect;
    public LifecycleOwner lifecycleOwner;

    public LineGuideView(Context context) {
        super(context, null, 0);
    }

    private void setLinePaintShadowRadius(float radius) {
        // Gray shadow around the line
        linePaint.setShadowLayer(10 * radius, 0.0F, 0.0F, -7829368);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Debug message, built and discarded
        StringBuilder builder = StringBuilderPool.obtain().append("left line visible ");
        StringBuilderPool.release(builder.append(state.state.leftLineVisible));
        
        // Regular line types
        linePaint.setPathEffect(null);
        
        // Draw standard lines
        ArrayList<Boolean> lineVisibilities = _0zQS.LJ(new Boolean[]{
            state.state.leftLineVisible,
            state.state.topLineVisible,
            state.state.rightLineVisible,
            state.state.bottomLineVisible,
            state.state.centerHorizontalLineVisible,
            state.state.centerVerticalLineVisible
        });
        
        // Must stay in the same order as the visibility list, since index i pairs a flag with its
        // rectangle and its alpha.
        ArrayList<RectF> lines = _0zQS.LJ(new RectF[]{
            state.state.leftLine,
            state.state.topLine,
            state.state.rightLine,
            state.state.bottomLine,
            state.state.centerHorizontalLine,
            state.state.centerVerticalLine
        });
        
        ArrayList<Float> alphas = _0zQS.LJ(new Float[]{
            state.state.leftLineAlpha,
            state.state.topLineAlpha,
            state.state.rightLineAlpha,
            state.state.bottomLineAlpha,
            state.state.centerHorizontalLineAlpha,
            state.state.centerVerticalLineAlpha
        });
        
        int i = 0;
        for (int count = lineVisibilities.size(); i < count; ++i) {
            Boolean visible = (Boolean) ListProtector.get(lineVisibilities, i);
            RectF line = (RectF) ListProtector.get(lines, i);
            Float alpha = ((Number) ListProtector.get(alphas, i)).floatValue();
            
            if (visible) {
                // For example, alpha 0.8 sets paint alpha 204 and a shadow radius of 8, while
                // alpha 0.4 sets 102 and no shadow.
                linePaint.setAlpha((int)(alpha * 255.0f));
                
                float shadowRadius = alpha > 0.5f ? alpha : 0.0f;
                setLinePaintShadowRadius(shadowRadius);
                
                // Each line runs between the rectangle's top-left and bottom-right corners, so a
                // rectangle with zero height gives a horizontal line.
                float x0 = line.left;
                float y0 = line.top;
                float x1 = line.right;
                float y1 = line.bottom;
                
                canvas.drawLine(x0, y0, x1, y1, linePaint);
            }
        }
        
        // Draw dashed line (rotation line)
        linePaint.setPathEffect(dashEffect);
        // Resets the alpha left by the last solid line, while the shadow layer stays as the solid
        // loop last set it.
        linePaint.setAlpha(255);
        
        ArrayList<Boolean> dashVisibilities = _0zQS.LJ(new Boolean[]{
            state.state.rotationLineVisible
        });
        
        ArrayList<RectF> dashLines = _0zQS.LJ(new RectF[]{
            state.state.rotationLine
        });
        
        int j = 0;
        // Here the count comes from the geometry list, with one flag per line at the same index.
        for (int count = dashLines.size(); j < count; ++j) {
            Boolean visible = (Boolean) ListProtector.get(dashVisibilities, j);
            RectF line = (RectF) ListProtector.get(dashLines, j);
            
            if (visible) {
                float x0 = line.left;
                float y0 = line.top;
                float x1 = line.right;
                float y1 = line.bottom;
                
                canvas.drawLine(x0, y0, x1, y1, linePaint);
            }
        }
    }
}
