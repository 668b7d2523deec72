/*
 * Row model for the team hint. Its state starts at 1, the value the adapter treats as visible, and
 * equality and hash code follow the state alone.
 */
package app.ui;

public final class MatchModeTeamHintItem {

	public int state = 1;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof MatchModeTeamHintItem) && this.state == ((MatchModeTeamHintItem) obj).state;
	}

	@Override
	public final int hashCode() {
		return this.state;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.release(StringBuilderUtils.acquire().append("MatchModeTeamHintItem(state=").append(this.state).append(')'));
	}
}
