/*
 * Animates a DragTarget's matrix over 200 ms from a start matrix to an end matrix, copying both
 * into nine-value arrays at construction. On each frame it blends every entry by the animated
 * progress from 0 to 1. It then writes the result into the host's matrix and invalidates the host
 * to redraw it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/**
 * 预览区图片矩阵补间动画
 * 用于平滑地将图片缩放到目标状态
 */
public final class PreviewHostMatrixAnimator extends ValueAnimator
        implements AnimatorUpdateListener {

	
	public final DragTarget previewHost;
	
	/** 起始矩阵值 */
	public final float[] startValues = new float[9];
	
	/** 目标矩阵值 */
	public final float[] endValues = new float[9];
	
	/** 当前矩阵值 */
	public final float[] currentValues = new float[9];
	
	public PreviewHostMatrixAnimator(DragTarget host, Matrix startMatrix, Matrix endMatrix) {
		this.previewHost = host;
		setFloatValues(0f, 1f);
		setDuration(200);
		addUpdateListener(this);
		
		// 保存起始和目标矩阵值
		startMatrix.getValues(startValues);
		endMatrix.getValues(endValues);
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float progress = (float) animation.getAnimatedValue();
		
		// 线性插值计算当前矩阵值
		for (int i = 0; i < currentValues.length; i++) {
			float start = startValues[i];
			float end = endValues[i];
			currentValues[i] = start + (end - start) * progress;
		}
		
		// 更新视图和矩阵
		previewHost.matrix.setValues(currentValues);
		previewHost.invalidate();
	}
}
