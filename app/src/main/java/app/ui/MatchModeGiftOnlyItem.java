/*
 * Holds one mutable integer state and compares by value. Two items are equal exactly when their
 * states match, and the hash code is the state itself, so equal items always hash alike.
 */
package app.ui;

public final class MatchModeGiftOnlyItem {

	public int state;

	public MatchModeGiftOnlyItem(int state) {
		this.state = state;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof MatchModeGiftOnlyItem) && this.state == ((MatchModeGiftOnlyItem) obj).state;
	}

	@Override
	public final int hashCode() {
		return this.state;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.release(StringBuilderUtils.acquire().append("MatchModeGiftOnlyItem(state=").append(this.state).append(')'));
	}
}
