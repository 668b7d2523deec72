/*
 * Immutable value wrapping a single selection flag; equals, hashCode and toString all derive from
 * that flag, and no default constructor exists, so callers always pass it.
 */
package app.ui;

public final class SelectStateChangeDiff {
	public final boolean isSelected;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SelectStateChangeDiff)) {
			return false;
		} else {
			SelectStateChangeDiff diff = (SelectStateChangeDiff)other;
			// Two diffs are equal whenever they carry the same isSelected value.
			return this.isSelected == diff.isSelected;
		}
	}

	@Override
	public int hashCode() {
		return ViewUtils5.hashBoolean(this.isSelected);
	}

	@Override
	public String toString() {
		StringBuilder sb = StringBuilderUtils.newBuilder();
		return StringBuilderUtils.builderToString(sb.append("SelectStateChangeDiff(isSelected=").append(this.isSelected).append(')'));
	}

	public SelectStateChangeDiff(boolean isSelected) {
		super();
		this.isSelected = isSelected;
	}
}
