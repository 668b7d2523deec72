/*
 * Immutable wrapper around one avatar id, which is the only input to equality and hashing.
 */
package app.ui;

public final class LinkMicAvatarState {
    public final long avatarId;

    /**
     * Any long is accepted, including zero or negative ids.
     */
    public LinkMicAvatarState(long avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkMicAvatarState)) return false;
        LinkMicAvatarState other = (LinkMicAvatarState) o;
        return this.avatarId == other.avatarId;
    }

    @Override
    public final int hashCode() {
        // The id is 64 bits but the hash is an int, so distinct ids can share a hash, while equals
        // still tells them apart.
        long v = this.avatarId;
        return ViewUtils5.hashLong(v);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LinkMicAvatarState(");
        sb.append("avatarId=");
        sb.append(this.avatarId);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
