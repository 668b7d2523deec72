/*
 * Computes a decaying elastic curve with period 0.3: at x = 0 the sine term is sin(-π/2) = -1,
 * giving 0, and it settles near 1.
 */
package app.ui;

import android.view.animation.Interpolator;

/**
 * 弹性正弦插值器
 */
public final class ElasticSineInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float x) {
		// 弹性公式：y = 2^(-10x) * sin((x - 0.3 / 4) * (2π) / 0.3) + 1
		return (float) (Math.pow(2, -10 * x) * Math.sin((x - 0.3f / 4) * (2 * Math.PI) / 0.3f) + 1);
	}
}
