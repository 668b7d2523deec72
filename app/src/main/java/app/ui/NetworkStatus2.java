package app.ui;

/**
 * Mutable snapshot of the device network: a connection flag, a type, weak-network and system-proxy
 * flags, and signal strength. Equality and hashing cover all five fields, so two snapshots are
 * equal only when every field matches.
 */
public final class NetworkStatus2 {
    public boolean isConnected;
    public NetworkType8 networkType;
    public boolean weakNet;
    public boolean hasSystemProxy;
    public int signalStrength;

    public NetworkStatus2() {
        this(0);
    }

    /**
     * The int is unused; the defaults describe no connection, type NONE, no weak network, no proxy
     * and zero signal.
     */
    public NetworkStatus2(int i) {
        isConnected = false;
        networkType = NetworkType8.NONE;
        weakNet = false;
        hasSystemProxy = false;
        signalStrength = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkStatus2)) {
            return false;
        }
        NetworkStatus2 otherNetworkStatusData2 = (NetworkStatus2) other;
        if (this.isConnected != otherNetworkStatusData2.isConnected) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough here.
        if (this.networkType != otherNetworkStatusData2.networkType) {
            return false;
        }
        if (this.weakNet != otherNetworkStatusData2.weakNet) {
            return false;
        }
        if (this.hasSystemProxy != otherNetworkStatusData2.hasSystemProxy) {
            return false;
        }
        return this.signalStrength == otherNetworkStatusData2.signalStrength;
    }

    @Override
    public final int hashCode() {
        int i = this.isConnected ? 1 : 0;
        // Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0;
        // networkType must not be null, since its hashCode is called.
        return ((((((i * 31) + this.networkType.hashCode()) * 31) + (this.weakNet ? 1 : 0)) * 31) + (this.hasSystemProxy ? 1 : 0)) * 31 + this.signalStrength;
    }

    @Override
    public final String toString() {
        boolean z = this.isConnected;
        NetworkType8 type = this.networkType;
        boolean z2 = this.weakNet;
        boolean z3 = this.hasSystemProxy;
        int i = this.signalStrength;
        // The label reads NetworkStatusData rather than the class name, so search logs for that
        // text.
        return "NetworkStatusData(isConnected=" + z + ", networkType=" + type + ", weakNet=" + z2 + ", hasSystemProxy=" + z3 + ", signalStrength=" + i + ")";
    }
}
