/*
 * Immutable state holding one removal position; text, hash and equality all come from that single
 * int.
 */
package app.ui;

/**
 * 关注关系页面内层 skylight 移除状态
 */
public final class FollowingInnerSkylightRemoveState {

    public final int removePosition;

    /**
     * The default state uses -1, so it never equals a state built for position 0 or above.
     */
    public FollowingInnerSkylightRemoveState() {
        this(-1);
    }

    public FollowingInnerSkylightRemoveState(int removePosition) {
        this.removePosition = removePosition;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("FollowingInnerSkylightRemoveState(removePosition=")
                        .append(removePosition)
                        .append(')')
        );
    }

    /**
     * Hash equals the position, so the default state hashes to -1.
     */
    @Override
    public final int hashCode() {
        return removePosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FollowingInnerSkylightRemoveState)) return false;
        FollowingInnerSkylightRemoveState obj = (FollowingInnerSkylightRemoveState) other;
        return removePosition == obj.removePosition;
    }
}
