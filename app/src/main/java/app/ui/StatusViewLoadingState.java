/*
 * Immutable snapshot of the status view: a visibility flag, a loading flag, a success flag, an
 * error code and a pagination-error flag. The six-argument constructor takes a bit mask, and each
 * set bit forces one field to its default. The no-argument constructor uses that mask to build an
 * all-default state. equals compares all five fields, and hashCode folds them in the same order,
 * which keeps the two methods consistent.
 */
package app.ui;

public final class StatusViewLoadingState {

    public final boolean isStatusViewVisible;

    public final boolean isLoading;

    public final boolean isSuccess;

    public final int errorCode;

    public final boolean paginationError;

    public StatusViewLoadingState() {
        // 31 is binary 11111 and sets bits 1, 2, 4, 8 and 16, so every field gets its default
        // (false, false, false, 0, false) whatever the explicit arguments are.
        this(false, false, false, 0, false, 31);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default.
    public StatusViewLoadingState(boolean z, boolean z2, boolean z3, int i, boolean z4, int defaultsMask) {
        this.isStatusViewVisible = (defaultsMask & 1) != 0 ? false : z;
        this.isLoading = (defaultsMask & 2) != 0 ? false : z2;
        this.isSuccess = (defaultsMask & 4) != 0 ? false : z3;
        // Example: a mask of 8 with i = 5 stores errorCode 0, while the other four fields keep
        // their arguments. A mask of 0 keeps every argument.
        this.errorCode = (defaultsMask & 8) != 0 ? 0 : i;
        this.paginationError = (defaultsMask & 16) != 0 ? false : z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusViewLoadingState)) {
            return false;
        }
        StatusViewLoadingState statusViewLoadingState = (StatusViewLoadingState) obj;
        if (this.isStatusViewVisible != statusViewLoadingState.isStatusViewVisible) {
            return false;
        }
        if (this.isLoading != statusViewLoadingState.isLoading) {
            return false;
        }
        if (this.isSuccess != statusViewLoadingState.isSuccess) {
            return false;
        }
        if (this.errorCode != statusViewLoadingState.errorCode) {
            return false;
        }
        if (this.paginationError != statusViewLoadingState.paginationError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // errorCode is added as it is, unlike the booleans, so raising it by one shifts the hash
        // by 31. That 31 is the factor applied after it, before paginationError is added.
        return (((((((ViewUtils5.hashBoolean(this.isStatusViewVisible) * 31) + ViewUtils5.hashBoolean(this.isLoading)) * 31) + ViewUtils5.hashBoolean(this.isSuccess)) * 31) + this.errorCode) * 31) + ViewUtils5.hashBoolean(this.paginationError);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("StatusViewLoadingState(isStatusViewVisible=");
        newBuilder.append(this.isStatusViewVisible);
        newBuilder.append(", isLoading=");
        newBuilder.append(this.isLoading);
        newBuilder.append(", isSuccess=");
        newBuilder.append(this.isSuccess);
        newBuilder.append(", errorCode=");
        newBuilder.append(this.errorCode);
        newBuilder.append(", paginationError=");
        newBuilder.append(this.paginationError);
        newBuilder.append(')');
        return StringBuilderUtils.toStringOf(newBuilder);
    }
}
