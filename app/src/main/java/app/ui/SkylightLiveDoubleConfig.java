/*
 * Immutable holder of fourteen int layout values, set by position through one constructor, with
 * value-based equals and hashCode and a field-by-field toString. The no-argument constructor
 * yields an instance whose fields are all zero.
 */
package app.ui;

public final class SkylightLiveDoubleConfig {
    /**
     * Fields are declared in alphabetical order, which differs from the constructor order that
     * equals, hashCode and toString follow.
     */
    public final int animBadgeSize;
    public final int avatarBgSize;
    public final int avatarCircleSize;
    public final int avatarSize;
    public final int avatarStartMargin;
    public final int avatarTopMargin;
    public final int bottomAvatarStartMargin;
    public final int bottomAvatarTopMargin;
    public final int containerHeight;
    public final int containerWidth;
    public final int liveTagTopMargin;
    public final int relationButtonTopMargin;
    public final int strokeWidth;
    public final int titleBottomMargin;

    public SkylightLiveDoubleConfig() {
        // All-zero instances equal each other and hash to 0, since every term of hashCode is then
        // zero.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Arguments map to fields in parameter order with no checks or defaults. All fourteen are
     * plain ints, so swapping two arguments compiles without error; callers must keep this order.
     */
    public SkylightLiveDoubleConfig(int avatarSize, int avatarCircleSize, int containerWidth, int containerHeight, int avatarBgSize, int avatarTopMargin, int avatarStartMargin, int bottomAvatarTopMargin, int bottomAvatarStartMargin, int animBadgeSize, int strokeWidth, int titleBottomMargin, int relationButtonTopMargin, int liveTagTopMargin) {
        this.avatarSize = avatarSize;
        this.avatarCircleSize = avatarCircleSize;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.avatarBgSize = avatarBgSize;
        this.avatarTopMargin = avatarTopMargin;
        this.avatarStartMargin = avatarStartMargin;
        this.bottomAvatarTopMargin = bottomAvatarTopMargin;
        this.bottomAvatarStartMargin = bottomAvatarStartMargin;
        this.animBadgeSize = animBadgeSize;
        this.strokeWidth = strokeWidth;
        this.titleBottomMargin = titleBottomMargin;
        this.relationButtonTopMargin = relationButtonTopMargin;
        this.liveTagTopMargin = liveTagTopMargin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkylightLiveDoubleConfig)) {
            return false;
        }
        SkylightLiveDoubleConfig skylightLiveDoubleConfig = (SkylightLiveDoubleConfig) obj;
        // Compares every field with ==, in the same order hashCode uses, so two instances are
        // equal only when all fourteen values match.
        return this.avatarSize == skylightLiveDoubleConfig.avatarSize && this.avatarCircleSize == skylightLiveDoubleConfig.avatarCircleSize && this.containerWidth == skylightLiveDoubleConfig.containerWidth && this.containerHeight == skylightLiveDoubleConfig.containerHeight && this.avatarBgSize == skylightLiveDoubleConfig.avatarBgSize && this.avatarTopMargin == skylightLiveDoubleConfig.avatarTopMargin && this.avatarStartMargin == skylightLiveDoubleConfig.avatarStartMargin && this.bottomAvatarTopMargin == skylightLiveDoubleConfig.bottomAvatarTopMargin && this.bottomAvatarStartMargin == skylightLiveDoubleConfig.bottomAvatarStartMargin && this.animBadgeSize == skylightLiveDoubleConfig.animBadgeSize && this.strokeWidth == skylightLiveDoubleConfig.strokeWidth && this.titleBottomMargin == skylightLiveDoubleConfig.titleBottomMargin && this.relationButtonTopMargin == skylightLiveDoubleConfig.relationButtonTopMargin && this.liveTagTopMargin == skylightLiveDoubleConfig.liveTagTopMargin;
    }

    public int hashCode() {
        // Multiplies the running value by 31 before adding each next field, wrapping on overflow.
        // If only liveTagTopMargin is set, to 7, the hash is 7; if only relationButtonTopMargin is
        // set, to 1, it is 31. So a field's position affects the result.
        return (((((((((((((((((((((((((this.avatarSize * 31) + this.avatarCircleSize) * 31) + this.containerWidth) * 31) + this.containerHeight) * 31) + this.avatarBgSize) * 31) + this.avatarTopMargin) * 31) + this.avatarStartMargin) * 31) + this.bottomAvatarTopMargin) * 31) + this.bottomAvatarStartMargin) * 31) + this.animBadgeSize) * 31) + this.strokeWidth) * 31) + this.titleBottomMargin) * 31) + this.relationButtonTopMargin) * 31) + this.liveTagTopMargin;
    }

    public String toString() {
        // Prints every field as name=value in constructor order, wrapped in the class name and
        // parentheses.
        return "SkylightLiveDoubleConfig(avatarSize=" + this.avatarSize + ", avatarCircleSize=" + this.avatarCircleSize + ", containerWidth=" + this.containerWidth + ", containerHeight=" + this.containerHeight + ", avatarBgSize=" + this.avatarBgSize + ", avatarTopMargin=" + this.avatarTopMargin + ", avatarStartMargin=" + this.avatarStartMargin + ", bottomAvatarTopMargin=" + this.bottomAvatarTopMargin + ", bottomAvatarStartMargin=" + this.bottomAvatarStartMargin + ", animBadgeSize=" + this.animBadgeSize + ", strokeWidth=" + this.strokeWidth + ", titleBottomMargin=" + this.titleBottomMargin + ", relationButtonTopMargin=" + this.relationButtonTopMargin + ", liveTagTopMargin=" + this.liveTagTopMargin + ")";
    }
}
