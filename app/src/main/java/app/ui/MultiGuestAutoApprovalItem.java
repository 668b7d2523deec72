/*
 * Immutable item holding one flag that marks whether auto-approval is allowed. Equality and hash
 * use only that flag.
 */
package app.ui;

public final class MultiGuestAutoApprovalItem {
    public final boolean isAllowed;

    /**
     * Defaults to not allowed, so this constructor and MultiGuestAutoApprovalItem(false) give
     * equal items.
     */
    public MultiGuestAutoApprovalItem() {
        this(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiGuestAutoApprovalItem)) {
            return false;
        }
        return this.isAllowed == ((MultiGuestAutoApprovalItem) other).isAllowed;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isAllowed);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MultiGuestAutoApprovalItem(isAllowed=").append(this.isAllowed).append(')'));
    }

    public MultiGuestAutoApprovalItem(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }
}
