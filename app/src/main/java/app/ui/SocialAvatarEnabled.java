/*
 * Implements a ReactionOption value holding one flag for social avatars. Equality and hash code
 * depend only on that flag, so any two instances with the same flag compare equal and hash alike.
 */
package app.ui;

public final class SocialAvatarEnabled implements ReactionOption {
    public final boolean enabled;

    public SocialAvatarEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SocialAvatarEnabled)) return false;

        SocialAvatarEnabled that = (SocialAvatarEnabled) other;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Produces text such as Enable(socialAvatar=true), using the helper builder methods.
        sb.append("Enable(socialAvatar=").append(this.enabled).append(')');
        return StringBuilderUtils.build(sb);
    }
}
