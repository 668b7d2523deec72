package app.ui;

/** The state code that a call ends with. */
public enum CallResult {
    TTMStateCodeSuccess
}
