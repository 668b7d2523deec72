/*
 * Reasons a quality level changed: driven by the network or by performance.
 */
package app.ui;

public enum QualityChangeReason {
    ByteRTCLevelChangeFromNetwork,
    ByteRTCLevelChangeFromPerformance;

    private QualityChangeReason() {}
}
