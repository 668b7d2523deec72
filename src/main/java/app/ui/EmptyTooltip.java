/*
 * Acts as a do-nothing tooltip: its timeline is always NONE, it never reports playing, and play
 * and release have no effect.
 */
package app.ui;

public final class EmptyTooltip implements MediaPlaybackControl {
	public static final EmptyTooltip INSTANCE = new EmptyTooltip();
	public static final GuideAnchorType timeline = GuideAnchorType.NONE;

	@Override
	public final GuideAnchorType getTimeline() {
		return timeline;
	}

	@Override
	public final boolean isPlaying() {
		return false;
	}

	@Override
	public final void play() {
	}

	@Override
	public final void release() {
	}
}
