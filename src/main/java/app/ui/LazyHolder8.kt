/*
 * Shares one LatencyObserver, created by the default synchronized lazy on first read.
 */
package app.ui

public object LatencyObserverHolder {
    public val observer: Lazy<LatencyObserver> = lazy { LatencyObserver() }
}
