/*
 * Tracker contract used by InteractionSequenceTracker: event intake, step reset, full reset.
 */
package app.ui;

public interface InteractionTracker2 {

    void onEvent(DynamicFeatureEvent dynamicFeatureEvent);


    void onStepReset(int step, String value);


    void reset();
}
