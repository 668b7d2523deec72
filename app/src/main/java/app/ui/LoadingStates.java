/*
 * Immutable triple of loading, error and success flags with field-wise equality and hashing. copy
 * builds a new instance that mixes given values with those of an existing one, choosing per field
 * by a bit mask.
 */
package app.ui;

public final class LoadingStates {
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isSuccess;

    public LoadingStates(boolean loading, boolean error, boolean success) {
        this.isLoading = loading;
        this.isError = error;
        this.isSuccess = success;
    }

    @Override
    public int hashCode() {
        int h1 = ViewUtils5.hashBoolean(isLoading);
        int h2 = 31 * h1 + ViewUtils5.hashBoolean(isError);
        return 31 * h2 + ViewUtils5.hashBoolean(isSuccess);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoadingStates)) {
            return false;
        } else {
            LoadingStates other = (LoadingStates)o;
            if (this.isLoading != other.isLoading) {
                return false;
            } else if (this.isError != other.isError) {
                return false;
            } else {
                return this.isSuccess == other.isSuccess;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("LoadingStates(isLoading=").append(this.isLoading)
                .append(", isError=").append(this.isError)
                .append(", isSuccess=").append(this.isSuccess).append(')');
        return StringBuilderUtils.build(builder);
    }

    // A set bit in mask keeps the value from states instead of the given one
    public static LoadingStates copy(LoadingStates states, boolean loading, boolean error, boolean success, int mask) {
        // Bit 1 maps to isLoading, bit 2 to isError and bit 4 to isSuccess. For example, mask 5
        // with states (false, false, true) and arguments (true, true, false) yields (false, true,
        // true).
        if ((mask & 1) != 0) loading = states.isLoading;
        if ((mask & 2) != 0) error = states.isError;
        if ((mask & 4) != 0) success = states.isSuccess;
        return new LoadingStates(loading, error, success);
    }

    /**
     * The no-argument form starts in the loading state with no error and no success.
     */
    public LoadingStates() {
        this(true, false, false);
    }

}
