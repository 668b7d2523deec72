/*
 * Immutable view state holding one visibility flag for a follow button. Equality and hash use only
 * that flag.
 */
package app.ui;

public final class FollowButtonFFPState implements ViewState {
    public final boolean isVisible;

    /**
     * Defaults to visible, so new FollowButtonFFPState() equals new FollowButtonFFPState(true).
     */
    public FollowButtonFFPState() {
        this(true);
    }

    public FollowButtonFFPState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowButtonFFPState)) {
            return false;
        }
        return this.isVisible == ((FollowButtonFFPState) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isVisible);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FollowButtonFFPState(isVisible=").append(this.isVisible).append(')'));
    }
}
