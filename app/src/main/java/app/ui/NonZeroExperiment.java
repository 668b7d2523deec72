/*
 * Gate that passes whenever FilterBubbleAlgoRefresh.value is not zero, negative values included.
 */
package app.ui;

public final class NonZeroExperiment extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        if (FilterBubbleAlgoRefresh.value != 0) {
            return true;
        }
        return false;
    }
}
