/*
 * Immutable pair of a user id and an int status, with field-wise equality, hashing and a readable
 * toString; neither value can change after construction.
 */
package app.ui;

public final class AudienceLinkStatusInfo {
    public final int status;
    public final long userId;

    /**
     * Arguments come in (userId, status) order, the reverse of the field declarations.
     */
    public AudienceLinkStatusInfo(long j, int i) {
        this.userId = j;
        this.status = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceLinkStatusInfo)) {
            return false;
        }
        AudienceLinkStatusInfo audienceLinkStatusInfo = (AudienceLinkStatusInfo) obj;
        if (!(this.userId == audienceLinkStatusInfo.userId)) {
            return false;
        }
        return this.status == audienceLinkStatusInfo.status;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the user id hash with the status in the usual 31-based way: if hashLong(userId)
        // gives h, the result is 31*h + status, with int overflow wrapping silently.
        return (ViewUtils5.hashLong(this.userId) * 31) + this.status;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AudienceLinkStatusInfo(");
        newBuilder.append("userId=");
        newBuilder.append(this.userId);
        newBuilder.append(", status=");
        newBuilder.append(this.status);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
