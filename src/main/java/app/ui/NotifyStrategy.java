package app.ui;

/**
 * Strategy contract; DecisionCallback calls handleMessage and finish on it.
 */
public interface NotifyStrategy {
    BooleanParser2 getPolicy();

    void handleMessage(KeyValuePair3 item);

    void finish(String message, boolean isSuccess);

    void reset();

    void cancel();

    String getStrategyName();
}
