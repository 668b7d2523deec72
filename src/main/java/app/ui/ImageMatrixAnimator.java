/*
 * Tweens the zoom view's preview matrix over 200 ms between two snapshots. The constructor copies
 * both matrices into nine-value arrays, so later changes to the passed matrices don't affect the
 * animation. Each frame writes blended values into the preview matrix, syncs the view's matrix and
 * redraws.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class ImageMatrixAnimator extends ValueAnimator
        implements AnimatorUpdateListener {

	
	public final ZoomableImageView3 zoomView;
	
	
	public final float[] startValues = new float[9];
	
	
	public final float[] endValues = new float[9];
	
	
	public final float[] currentValues = new float[9];
	
	public ImageMatrixAnimator(ZoomableImageView3 zoomView, Matrix startMatrix, Matrix endMatrix) {
		this.zoomView = zoomView;
		setFloatValues(0f, 1f);
		setDuration(200);
		addUpdateListener(this);
		
		
		startMatrix.getValues(startValues);
		endMatrix.getValues(endValues);
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float progress = (float) animation.getAnimatedValue();
		
		
		for (int i = 0; i < currentValues.length; i++) {
			float start = startValues[i];
			float end = endValues[i];
			// At progress 0.5, a scale entry going from 1 to 3 gives 2.
			currentValues[i] = start + (end - start) * progress;
		}
		
		
		zoomView.previewMatrix.setValues(currentValues);
		zoomView.syncMatrix();
		zoomView.invalidate();
	}
}
