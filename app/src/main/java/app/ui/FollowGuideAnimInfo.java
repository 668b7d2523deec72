/*
 * Immutable pair of flags, showing and anim, compared and hashed field by field.
 */
package app.ui;

public final class FollowGuideAnimInfo {
    public final boolean showing;
    public final boolean anim;

    public FollowGuideAnimInfo(boolean showing, boolean anim) {
        this.showing = showing;
        this.anim = anim;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FollowGuideAnimInfo)) return false;
        FollowGuideAnimInfo other = (FollowGuideAnimInfo) object;
        // Both flags must match; (true, false) and (true, true) are different values.
        if (showing != other.showing) return false;
        if (anim != other.anim) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ViewUtils5.hashBoolean(showing);
        // Folds the second flag in as 31 * first + second, so the order of the fields matters to
        // the hash.
        result = 31 * result + ViewUtils5.hashBoolean(anim);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FollowGuideAnimInfo(showing=").append(showing).append(", anim=").append(anim).append(')'));
    }
}
