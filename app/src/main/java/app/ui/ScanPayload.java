package app.ui;

/**
 * ScanPayload - Holds a single string value.
 */
public final class ScanPayload {

    /**
     * Set once in the constructor. A null value is accepted without a check.
     */
    public final String value;

    public ScanPayload(String value) {
        this.value = value;
    }
}
