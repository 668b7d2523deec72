/*
 * Reacts to avatar callbacks by writing the width-to-height ratio of the loaded result into the
 * target's scale, and ignores cancel, failure and progress.
 */
package app.ui;

public final class AspectRatioListener implements TuxAvatarCallback {

	public final LayoutNodeRef target;

	public AspectRatioListener(LayoutNodeRef target) {
		this.target = target;
	}

	@Override
	public final void onCanceled() {
	}

	@Override
	public final void onFailed(Throwable error) {
	}

	@Override
	public final void onProgress(float progress) {
	}

	@Override
	public final void onStart(AvatarResult result) {
		if (result != null) {
			LayoutNodeRef ref = target;
			float width = (float)result.getWidth();
			float height = (float)result.getHeight();
			int defaultIndex = GiftPanelKt.DEFAULT_INDEX;
			// For a 300 by 200 result the ratio is 1.5, and a zero height yields infinity or NaN
			// under float division.
			float ratio = width / height;
			ref.setScale(ratio);
		}

	}
}
