/*
 * Immutable view state holding a player speed as a float and compared by value.
 */
package app.ui;

public final class LandscapeCellSeekBarState implements ViewState {
	public final float playerSpeed;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof LandscapeCellSeekBarState)) {
			return false;
		} else {
			LandscapeCellSeekBarState state = (LandscapeCellSeekBarState)other;
			// Float.compare rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f
			// distinct.
			return Float.compare(this.playerSpeed, state.playerSpeed) == 0;
		}
	}

	@Override
	public int hashCode() {
		// floatToIntBits agrees with Float.compare, so equal states always share a hash code.
		return Float.floatToIntBits(this.playerSpeed);
	}

	@Override
	public String toString() {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		return StringBuilderUtils.builderToString(sb.append("LandscapeCellSeekBarState(playerSpeed=").append(this.playerSpeed).append(')'));
	}

	public LandscapeCellSeekBarState(float playerSpeed) {
		super();
		this.playerSpeed = playerSpeed;
	}
}
