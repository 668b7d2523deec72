/*
 * Computes an elastic ease-out curve: x = 0 gives 2^0·sin(-π/2) + 1 = 0, x = 1 gives exactly 1,
 * and values overshoot in between.
 */
package app.ui;

import android.animation.TimeInterpolator;

/**
 * 弹性缓出插值器
 */
public final class ElasticEaseOutInterpolator implements TimeInterpolator {
	public static final ElasticEaseOutInterpolator INSTANCE = new ElasticEaseOutInterpolator(); // 单例模式

	@Override
	public final float getInterpolation(float x) {
		// 缓出弹性公式：y = 2^(-10x) * sin((x - 1) * (2π) / 4) + 1
		return (float) (Math.pow(2, -10 * x) * Math.sin((x - 1) * (2 * Math.PI) / 4) + 1);
	}
}
