/*
 * A frame that holds a full-size SmartImageView child and, whenever the shader field is non-null,
 * fills its whole bounds with that gradient in onDraw. A ViewGroup draws itself before its
 * children, so the gradient lies beneath the image view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;

import java.util.List;

public final class GradientFrameLayout extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final SmartImageView imageView;
    public final Paint paint;
    public List<String> colors;
    public LinearGradient shader;

    public GradientFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        SmartImageView smartImageView = new SmartImageView(context);
        ViewUtils5.applyLayoutParams(smartImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.imageView = smartImageView;
        addView(this.imageView);
        // Setting any background, even a transparent one, clears the skip-draw state, so the
        // framework calls onDraw for this FrameLayout.
        setBackgroundColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LinearGradient linearGradient = this.shader;
        if (linearGradient != null) {
            // The shader is reapplied on every draw, so a gradient assigned to the field takes
            // effect on the next invalidate.
            this.paint.setShader(linearGradient);
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
        }
    }
}
