/*
 * Immutable view state holding one flag for whether the action group shows. Two states are equal
 * exactly when the flags match, so any two instances built with the same flag stand for the same
 * UI.
 */
package app.ui;

public final class ActionGroupState implements ViewState {
    public final boolean groupVisible;

    public ActionGroupState(boolean groupVisible) {
        this.groupVisible = groupVisible;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionGroupState) {
            return this.groupVisible == ((ActionGroupState) obj).groupVisible;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash depends only on groupVisible, matching equals, so every visible state shares
        // one hash and every hidden state shares another.
        return ViewUtils5.hashBoolean(this.groupVisible);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ActionGroupState(");
        newBuilder.append("groupVisible=");
        newBuilder.append(this.groupVisible);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
