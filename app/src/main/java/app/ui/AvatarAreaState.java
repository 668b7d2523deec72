/*
 * Immutable holder for two display flags, whether the avatar and the area are shown; equals,
 * hashCode and toString all use both flags, and the no-argument constructor sets both to false.
 */
package app.ui;

public final class AvatarAreaState {
    public final boolean showAvatar;
    public final boolean showArea;

    public AvatarAreaState() {
        this(false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarAreaState)) {
            return false;
        }

        AvatarAreaState state = (AvatarAreaState) other;

        if (this.showAvatar != state.showAvatar) {
            return false;
        }

        return this.showArea == state.showArea;
    }

    @Override
    public int hashCode() {
        // Equal states have matching flags, which equals requires, so they always hash alike; the
        // first flag's hash is multiplied by 31 before the second is added.
        return ViewUtils.hashBoolean(showAvatar) * 31
                + ViewUtils.hashBoolean(showArea);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AvatarAreaState(showAvatar=");
        sb.append(showAvatar);
        sb.append(", showArea=");
        sb.append(showArea);
        sb.append(")");
        return StringBuilderUtils.toStringAndRecycle(sb);
    }

    public AvatarAreaState(boolean showAvatar, boolean showArea) {
        this.showAvatar = showAvatar;
        this.showArea = showArea;
    }
}
