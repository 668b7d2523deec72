/*
 * Abstract base that keeps an avatar layout spec given at construction and returns it from
 * getHolder.
 */
package app.ui;

public abstract class HolderBase {
    public final AvatarLayoutSpec holder;

    public AvatarLayoutSpec getHolder() {
        return this.holder;
    }

    public HolderBase(AvatarLayoutSpec avatarLayoutSpec) {
        this.holder = avatarLayoutSpec;
    }
}
