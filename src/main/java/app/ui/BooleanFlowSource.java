package app.ui;

/**
 * Source of an observable enabled flag, held as a ValueState of Boolean.
 */
public interface BooleanFlowSource {
    ValueState<Boolean> observeEnabled();
}
