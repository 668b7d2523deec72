/*
 * Maps t to 1 - e^(-t/0.24)·cos(30t), so t = 0 gives 0 and the output oscillates with shrinking
 * swings toward 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float time) {
		// 阻尼余弦插值公式
		double factor = -1;
		double value = factor * Math.pow(Math.E, -time / 0.24) * Math.cos(30 * time) + 1;
		return (float) value;
	}
}
