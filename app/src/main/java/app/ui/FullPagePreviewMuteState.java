/*
 * Immutable value object wrapping one muted flag; equals, hashCode and toString all depend on that
 * flag alone.
 */
package app.ui;

public final class FullPagePreviewMuteState {
	public final boolean muted;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FullPagePreviewMuteState)) {
			return false;
		} else {
			FullPagePreviewMuteState state = (FullPagePreviewMuteState)other;
			// Two instances holding the same muted value are equal regardless of identity,
			// consistent with hashCode.
			return this.muted == state.muted;
		}
	}

	@Override
	public int hashCode() {
		return ViewUtils5.hashBoolean(this.muted);
	}

	@Override
	public String toString() {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		return StringBuilderUtils.builderToString(sb.append("FullPagePreviewMuteState(muted=").append(this.muted).append(')'));
	}

	public FullPagePreviewMuteState(boolean muted) {
		super();
		this.muted = muted;
	}
}
