/*
 * Two cluster binding modes, USER_SPECIFIED and BIND_CLUSTER, in that ordinal order.
 */
package app.ui;

public enum ClusterBindMode {
    USER_SPECIFIED, BIND_CLUSTER;

    private ClusterBindMode() {}
}
