/*
 * Immutable value holding a toolbar item's visible, enabled and clickable flags. Equality, hashing
 * and the text form use exactly these three fields, so any two states with the same flags are
 * interchangeable.
 */
package app.ui;

public final class ExternalToolbarItemState {
    public final boolean clickable;
    public final boolean enabled;
    public final boolean visible;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalToolbarItemState)) {
            return false;
        }
        ExternalToolbarItemState externalToolbarItemState = (ExternalToolbarItemState) obj;
        // Equal only when all three flags match; the field types are not checked beyond the
        // instanceof test above.
        if (this.visible == externalToolbarItemState.visible && this.enabled == externalToolbarItemState.enabled && this.clickable == externalToolbarItemState.clickable) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the order visible, enabled, clickable with multiplier 31, which keeps
        // the hash consistent with equals.
        return (((ViewUtils5.hashBoolean(this.visible) * 31) + ViewUtils5.hashBoolean(this.enabled)) * 31) + ViewUtils5.hashBoolean(this.clickable);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ExternalToolbarItemState(visible=");
        newBuilder.append(this.visible);
        newBuilder.append(", enabled=");
        newBuilder.append(this.enabled);
        newBuilder.append(", clickable=");
        newBuilder.append(this.clickable);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public ExternalToolbarItemState(boolean visible, boolean enabled, boolean clickable) {
        this.visible = visible;
        this.enabled = enabled;
        this.clickable = clickable;
    }

    /**
     * Bit 1 forces visible to true, otherwise the argument is used; enabled and clickable are true
     * only if bits 2 and 4 are set. For example, mask=7 gives all three true.
     */
    public ExternalToolbarItemState(boolean visible, int mask) {
        this((mask & 1) != 0 ? true : visible, (mask & 2) != 0, (mask & 4) != 0);
    }

    /**
     * Default state: mask 7 sets bit 1, so the false argument is ignored and all three flags come
     * out true.
     */
    public ExternalToolbarItemState() {
        this(false, 7);
    }
}
