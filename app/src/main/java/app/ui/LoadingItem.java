package app.ui;

/**
 * Represents a list entry with a fixed type of -2000 for diffing through DiffItem2. Every instance
 * matches every other LoadingItem.
 */
public final class LoadingItem implements DiffItem2 {

	public final int type = -2000;

	@Override
	public final boolean areContentsTheSame(DiffItem2 seu) {
		LoadingItem cn;
		if (seu instanceof LoadingItem) {
			cn = (LoadingItem) seu;
		} else {
			cn = null;
		}
		return cn != null && type == cn.type;
	}

	@Override
	public final boolean areItemTheSame(DiffItem2 seu) {
		LoadingItem cn;
		if (seu instanceof LoadingItem) {
			cn = (LoadingItem) seu;
		} else {
			cn = null;
		}
		return cn != null && type == cn.type;
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof LoadingItem) {
			LoadingItem cn = (LoadingItem)o;
            return type == cn.type;
        }
        return false;
    }

    @Override
    public final Object getChangePayload(DiffItem2 seu) {
        // Returns null, so no partial change payload is offered for this entry.
        return null;
    }

    @Override
    public final int hashCode() {
        // Returns the constant type, so every instance hashes to -2000.
        return type;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("AdapterLoadingItem(type=").append(type).append(')'));
    }

}
