/*
 * Immutable pair of visibility and expansion flags with value equality, a matching hash and a text
 * form listing both flags.
 */
package app.ui;

public final class LiftedToolbarState {
	public final boolean visible;
	public final boolean expanded;

	public LiftedToolbarState() {
		this(0);
	}

	/**
	 * Both this constructor and the no-argument one produce a visible, collapsed state: visible is
	 * true and expanded is false.
	 */
	public LiftedToolbarState(int defaultsMask) {
		this(true, false);
	}

	public LiftedToolbarState(boolean visible, boolean expanded) {
		this.visible = visible;
		this.expanded = expanded;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LiftedToolbarState)) {
			return false;
		}
		LiftedToolbarState other = (LiftedToolbarState) o;
		if (this.visible != other.visible) {
			return false;
		}
		return this.expanded == other.expanded;
	}

	@Override
	public int hashCode() {
		// Computes 31 times the visible hash plus the expanded hash, so equal states always get
		// equal hashes, which keeps hashCode consistent with equals.
		return ViewUtils5.hashBoolean(this.expanded) + (ViewUtils5.hashBoolean(this.visible) * 31);
	}

	@Override
	public String toString() {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append("LiftedToolbarInternalState(visible=");
		sb.append(this.visible);
		sb.append(", expanded=");
		sb.append(this.expanded);
		sb.append(')');
		return StringBuilderUtils.build(sb);
	}
}
