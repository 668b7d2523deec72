package app.ui;

/**
 * Holds one immutable layout flag, defaulting to false. Equality, hash and text form depend on
 * that flag only.
 */
public final class MultiGuestFooterItem {

	public final boolean needBottomMargin;

	public MultiGuestFooterItem() {
        // Delegates with false, so a default instance equals one built with false.
        this(false);
    }

	public MultiGuestFooterItem(boolean needBottomMargin) {
		this.needBottomMargin = needBottomMargin;
	}

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof MultiGuestFooterItem) {
			MultiGuestFooterItem cn = (MultiGuestFooterItem)o;
            return needBottomMargin == cn.needBottomMargin;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(needBottomMargin);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("MultiGuestFooterItem(needBottomMargin=").append(needBottomMargin).append(')'));
    }

}
