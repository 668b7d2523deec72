/*
 * Immutable value pairing a connected flag with an integer network state, with field-by-field
 * equality, a hash that matches it and a readable string form.
 */
package app.ui;

public final class DynamicNetworkState {
    public final boolean isNetworkConnected;
    public final int networkState;

    /**
     * The no-argument form means disconnected with state 0.
     */
    public DynamicNetworkState() {
        this(false, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicNetworkState)) {
            return false;
        }
        DynamicNetworkState dynamicNetworkState = (DynamicNetworkState) obj;
        if (this.isNetworkConnected != dynamicNetworkState.isNetworkConnected) {
            return false;
        }
        return this.networkState == dynamicNetworkState.networkState;
    }

    @Override
    public final int hashCode() {
        // The boolean's hash times 31 plus the state, so two instances with equal fields hash
        // alike.
        return (ViewUtils5.hashBoolean(this.isNetworkConnected) * 31) + this.networkState;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicNetworkState(isNetworkConnected=");
        newBuilder.append(this.isNetworkConnected);
        newBuilder.append(", networkState=");
        newBuilder.append(this.networkState);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public DynamicNetworkState(boolean isNetworkConnected, int networkState) {
        this.isNetworkConnected = isNetworkConnected;
        this.networkState = networkState;
    }
}
