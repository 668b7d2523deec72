/*
 * Immutable signal carrying the id of the user who acted. Equality compares the raw long id, and
 * the hash comes from ViewUtils5.hashLong.
 */
package app.ui;

public final class TeamPairAcceptSignal {
    public final long actionByUid;

    public TeamPairAcceptSignal(long uid) {
        this.actionByUid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamPairAcceptSignal)) {
            return false;
        }
        return this.actionByUid == ((TeamPairAcceptSignal) other).actionByUid;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.actionByUid);
    }

    @Override
    public final String toString() {
        // The text form prints the label TeamPairTeammateAcceptSingleRoom instead of this class's
        // name, so logs show that label.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TeamPairTeammateAcceptSingleRoom(actionByUid=").append(this.actionByUid).append(')'));
    }
}
