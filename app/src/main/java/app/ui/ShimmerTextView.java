/*
 * Draws its text in two passes: a plain pass, then a second pass through a bitmap shader shifted
 * sideways by shaderTranslateX. Integer.MIN_VALUE in that field means no offset and skips the
 * second pass.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

public final class ShimmerTextView extends ScalableTextView2 {
    public ValueAnimator animator;
    public BitmapShader shader;
    public int shaderMode;
    public int shaderTranslateX = Integer.MIN_VALUE;
    public final Matrix shaderMatrix = new Matrix();

    public ShimmerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // app.ui.ScalableTextView2, android.view.View
    public final void onDraw(Canvas canvas) {
        // Clears the shader that the previous frame's second pass left on the shared paint, so the
        // first pass draws plain text.
        getPaint().setShader(null);
        super.onDraw(canvas);
        // second pass draws the text again with the shifted shader
        if (this.shaderTranslateX != Integer.MIN_VALUE) {
            getPaint().setShader(this.shader);
            // Starts from the shader's current local matrix and adds the offset on top of it.
            getPaint().getShader().getLocalMatrix(this.shaderMatrix);
            this.shaderMatrix.postTranslate(this.shaderTranslateX, 0.0f);
            getPaint().getShader().setLocalMatrix(this.shaderMatrix);
            super.onDraw(canvas);
        }
    }

    public final void setTextInternal$liverevenue_impl_release(CharSequence charSequence) {
        // A running animator is cancelled before the new text is set.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            ValueAnimator valueAnimator2 = this.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
        }
        setText(charSequence);
    }
}
