package app.ui;

/** Where a payment stands: not started, in progress, ended. */
public enum PayState {
    PAY_NOT_STARTED,
    PAY_INPROGRESS,
    PAY_ENDED
}
