/*
 * Immutable value of three link counts. Equality, hashing and text are each built from all three
 * fields, so equal counts compare and hash alike.
 */
package app.ui;

public final class MultiHostLinkedUserInfo {
    public final int linkedHostSize;
    public final int linkedGuestSize;
    public final int linkedGuestsForCurrentRoomSize;

    public MultiHostLinkedUserInfo(int hostSize, int guestSize, int guestsForRoom) {
        this.linkedHostSize = hostSize;
        this.linkedGuestSize = guestSize;
        this.linkedGuestsForCurrentRoomSize = guestsForRoom;
    }

    /**
     * Equality holds only for another instance of this final class whose three counts all match.
     */
    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiHostLinkedUserInfo)) {
            return false;
        }
        MultiHostLinkedUserInfo other = (MultiHostLinkedUserInfo) obj;
        return this.linkedHostSize == other.linkedHostSize
            && this.linkedGuestSize == other.linkedGuestSize
            && this.linkedGuestsForCurrentRoomSize == other.linkedGuestsForCurrentRoomSize;
    }

    @Override public final int hashCode() {
        // Uses the usual 31-multiplier combination; counts 1, 2 and 3 give 3 + (2 + 1*31)*31 = 3 +
        // 33*31 = 1026.
        return this.linkedGuestsForCurrentRoomSize + ((this.linkedGuestSize + (this.linkedHostSize * 31)) * 31);
    }

    @Override public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("MultiHostLinkedUserInfo(linkedHostSize=");
        sb.append(this.linkedHostSize);
        sb.append(", linkedGuestSize=");
        sb.append(this.linkedGuestSize);
        sb.append(", linkedGuestsForCurrentRoomSize=");
        sb.append(this.linkedGuestsForCurrentRoomSize);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
