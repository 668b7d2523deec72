/*
 * View state holding one ChatRoomStatus as the panel type; both the no-argument and the int
 * constructors end up with FULL.
 */
package app.ui;

public final class LongPressPanelTypeState implements ViewState {
	public final ChatRoomStatus panelType;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof LongPressPanelTypeState)) {
			return false;
		} else {
			LongPressPanelTypeState state = (LongPressPanelTypeState)other;
			return this.panelType == state.panelType;
		}
	}

	@Override
	public int hashCode() {
		// panelType must be non-null here, since hashCode is called on it directly; equals
		// compares it by reference.
		return this.panelType.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		return StringBuilderUtils.builderToString(sb.append("LongPressPanelTypeState(panelType=").append(this.panelType).append(')'));
	}

	/**
	 * The mask argument is ignored; every call yields FULL.
	 */
	public LongPressPanelTypeState(int mask) {
		this(ChatRoomStatus.FULL);
	}

	public LongPressPanelTypeState(ChatRoomStatus panelType) {
		super();
		this.panelType = panelType;
	}

	public LongPressPanelTypeState() {
		this(0);
	}
}
