/*
 * Immutable header item holding a fans-club sleep flag and an emote size, equal only when both
 * fields match.
 */
package app.ui;

public final class EmoteFansClubJoinHeaderItem {
    public final int emoteSize;
    public final boolean fansClubSleep;

    /**
     * The constructor takes the flag first, then the size, the same order that equals, hashCode
     * and toString use.
     */
    public EmoteFansClubJoinHeaderItem(boolean fansClubSleep, int emoteSize) {
        this.fansClubSleep = fansClubSleep;
        this.emoteSize = emoteSize;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof EmoteFansClubJoinHeaderItem)) return false;
        EmoteFansClubJoinHeaderItem emoteFansClubJoinHeaderItem = (EmoteFansClubJoinHeaderItem) object;
        return this.fansClubSleep == emoteFansClubJoinHeaderItem.fansClubSleep && this.emoteSize == emoteFansClubJoinHeaderItem.emoteSize;
    }

    public final int hashCode() {
        // The hash is 31 times the flag's ViewUtils5.hashBoolean value plus the raw emote size.
        return (ViewUtils5.hashBoolean(this.fansClubSleep) * 31) + this.emoteSize;
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EmoteFansClubJoinHeaderItem(fansClubSleep=").append(this.fansClubSleep).append(", emoteSize=").append(this.emoteSize).append(')'));
    }
}
