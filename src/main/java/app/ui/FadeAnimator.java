/*
 * Animates a RevealFlashView's alpha linearly over 300ms, from 0 to 1 when b is true or from 1 to
 * 0 otherwise. It attaches a CallbackAnimatorListener built with function0 and starts the animator
 * through ViewUtils5.
 */
package app.ui;

import app.anim.CallbackAnimatorListener;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;

public final class FadeAnimator {

	public static void fadeView(RevealFlashView revealFlashView, boolean b, Function0 function0) {
		float[] values;
		if (b) {
			// 淡入效果
			values = new float[]{0F, 1F};
		} else {
			// 淡出效果
			values = new float[]{1F, 0F};
		}
		ObjectAnimator alpha = ObjectAnimator.ofFloat(revealFlashView, "alpha", values);
		alpha.setDuration(300); // 设置动画持续时间为 300 毫秒
		alpha.setInterpolator(new LinearInterpolator()); // 添加线性插值器效果

		alpha.addListener(new CallbackAnimatorListener(function0, 27));

		ViewUtils5.startAnimator(alpha);
    }

}
