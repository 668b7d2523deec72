/*
 * Creates the raw long threshold lazy and a derived lazy that floors it at zero.
 */
package app.ui;

public final class DowngradeAbilityMergeFlags {
    public static final LazyValue rawThreshold;
    public static final LazyValue threshold;

    static {
        rawThreshold = LazyFactory.create(new DowngradeAbilityMergeThresholdFlag());
        threshold = LazyFactory.create(new DowngradeAbilityMergeThreshold());
    }
}
