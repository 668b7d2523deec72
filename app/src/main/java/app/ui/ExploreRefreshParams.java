/*
 * Mutable refresh parameters: refreshType starts as "refresh" and timestamp starts at 0.
 */
package app.ui;

public final class ExploreRefreshParams {
    public String refreshType = "refresh";

    public long timestamp;
}
