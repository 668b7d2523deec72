/*
 * Declares five no-argument boolean checks for implementers to answer; no defaults are given.
 */
package app.ui;

public interface LiveFeatureGate3 {
    boolean enable();

    boolean isFeedEnabled();

    boolean isLiveEnabled();

    boolean isMixEnabled();

    boolean isSearchEnabled();
}
