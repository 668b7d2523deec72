/*
 * Immutable pair of a visibility flag and a loading status, compared by value in equals and
 * hashCode.
 */
package app.ui;

public final class LoadingUiState {
    public final boolean visible;
    public final LoadingStatus status;

    public LoadingUiState() {
        // 3 has bit 2 set, so the no-argument state is (visible=false, status=LOADING).
        this(3);
    }

    public LoadingUiState(int n) {
        // Only bit 2 of n is read and visible is always false here: n=2 gives LOADING and n=1
        // gives a null status.
        this(false, (n & 2) != 0 ? LoadingStatus.LOADING : null);
    }

    public LoadingUiState(boolean visible, LoadingStatus status) {
        this.visible = visible;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingUiState)) {
            return false;
        }
        LoadingUiState other = (LoadingUiState) obj;
        if (visible != other.visible) {
            return false;
        }
        // Enum constants are singletons, so == matches equal statuses, and two null statuses also
        // match.
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(visible) * 31 + (status == null ? 0 : status.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("LoadingUiState(visible=")
                        .append(visible)
                        .append(", status=")
                        .append(status)
                        .append(')')
        );
    }
}
