/*
 * Immutable value describing the record page notification: a record type, a new-message count, and
 * loading, position and network-error flags. copy replaces only the two flags, and equals compares
 * all five fields. hashCode folds the same five fields with the factor 31, so equal states share a
 * hash.
 */
package app.ui;

public final /* data */ class RecordPageNotificationState {
    public final boolean downPos;
    public final boolean loading;
    public final int newMsgCount;
    public final BoardRecordType recordType;
    public final boolean toastNetworkError;

    // Copies the state with new loading and network-error flags, keeping the rest.
    public static RecordPageNotificationState copy(RecordPageNotificationState state, boolean loading, boolean toastNetworkError) {
        // The record type, message count and position flag carry over. For example, the state (T,
        // 5, false, true, false) copied with loading true and toastNetworkError false gives (T, 5,
        // true, true, false).
        BoardRecordType recordType = state.recordType;
        int newMsgCount = state.newMsgCount;
        boolean downPos = state.downPos;
        return new RecordPageNotificationState(recordType, newMsgCount, loading, downPos, toastNetworkError);
    }

    public RecordPageNotificationState(BoardRecordType recordPageNotificationType, int i, boolean z, boolean z2, boolean z3) {
        this.recordType = recordPageNotificationType;
        this.newMsgCount = i;
        this.loading = z;
        this.downPos = z2;
        this.toastNetworkError = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordPageNotificationState)) {
            return false;
        }
        RecordPageNotificationState other = (RecordPageNotificationState) obj;
        // recordType is compared by reference with !=, not with equals.
        if (this.recordType != other.recordType) {
            return false;
        }
        if (this.newMsgCount != other.newMsgCount) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }
        if (this.downPos != other.downPos) {
            return false;
        }
        return this.toastNetworkError == other.toastNetworkError;
    }

    @Override
    public final int hashCode() {
        // recordType.hashCode() is called directly, so a state built with a null record type
        // throws NullPointerException here.
        return (((((((this.recordType.hashCode() * 31) + this.newMsgCount) * 31) + ViewUtils5.hashBoolean(this.loading)) * 31) + ViewUtils5.hashBoolean(this.downPos)) * 31) + ViewUtils5.hashBoolean(this.toastNetworkError);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Fields print in constructor order, for example "...=T, newMsgCount=5, loading=true,
        // downPos=true, toastNetworkError=false)".
        newBuilder.append("GiftAnchorPanelRecordPageNotificationData(recordNotificationType=");
        newBuilder.append(this.recordType);
        newBuilder.append(", newMsgCount=");
        newBuilder.append(this.newMsgCount);
        newBuilder.append(", loading=");
        newBuilder.append(this.loading);
        newBuilder.append(", downPos=");
        newBuilder.append(this.downPos);
        newBuilder.append(", toastNetworkError=");
        newBuilder.append(this.toastNetworkError);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
