/*
 * Load callback that shows and plays an animation view on success, and logs a warning naming the
 * file on failure.
 */
package app.ui;

import X._154m;

public final class LottieLoadListener implements LottieAnimationListener {
	public final _154m animationView;
	public final String fileName;

	@Override
	public final void onFinish(boolean isSuccess) {
		if (isSuccess) {
			// 0 is View.VISIBLE. On failure, the view's visibility is left unchanged.
			ViewUtils2.setViewVisibility(0, animationView);
			animationView.playAnimation();
		} else {
			Logger.w("EndIncentiveSettlementFragmentV2", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("Lottie file load failed: ").append(fileName)));
		}
	}

	public LottieLoadListener(_154m animationView, String fileName) {
		this.animationView = animationView;
		this.fileName = fileName;
	}
}
