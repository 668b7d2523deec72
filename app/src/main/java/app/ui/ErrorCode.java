package app.ui;

/** The kinds of error that a payment or share call reports. */
public enum ErrorCode {
    SYSTEM_ERROR
}
