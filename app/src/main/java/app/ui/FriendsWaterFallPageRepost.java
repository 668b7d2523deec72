package app.ui;

/**
 * Holds one immutable flag, with equality, hashing and text form all derived from it. The
 * no-argument constructor delegates with false, so a default instance equals one built with false.
 */
public final class FriendsWaterFallPageRepost {

    public final boolean isRepost;

    public FriendsWaterFallPageRepost() {
        this(false);
    }

    public FriendsWaterFallPageRepost(boolean isRepost) {
        this.isRepost = isRepost;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof FriendsWaterFallPageRepost) {
            FriendsWaterFallPageRepost cn = (FriendsWaterFallPageRepost)o;
            // This is the only field compared, so any two instances with the same flag are
            // interchangeable.
            return this.isRepost == cn.isRepost;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isRepost);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("FriendsWaterFallPageRepost(isRepost=").append(this.isRepost).append(')'));
    }

}
