/*
 * Value object pairing an expected uid with an actual uid; equality, hashing and text are all
 * built from both.
 */
package app.ui;

public final class InvalidSessionAccess implements ChannelHolder7 {
    public final long expectedUid;
    public final long actualUid;
    public InvalidSessionAccess(long expectedUid, long actualUid) {
        this.expectedUid = expectedUid;
        this.actualUid = actualUid;
    }
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvalidSessionAccess)) {
            return false;
        } else {
            InvalidSessionAccess access = (InvalidSessionAccess)other;
            // Order matters: (1, 2) and (2, 1) are not equal, because each uid is compared only
            // with its counterpart.
            if (this.expectedUid != access.expectedUid) {
                return false;
            } else {
                return this.actualUid == access.actualUid;
            }
        }
    }
    public int hashCode() {
        // Combines the two per-field hashes as 31 times the first plus the second, so equal
        // objects hash alike.
        return ViewUtils2.hashLong(this.expectedUid) * 31 + ViewUtils2.hashLong(this.actualUid);
    }
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("InvalidSessionAccess(expectedUid=").append(this.expectedUid).append(", actualUid=").append(this.actualUid).append(')');
        return StringBuilderUtils.build(builder);
    }
}
