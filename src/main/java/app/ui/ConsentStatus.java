/*
 * Consent states, each carrying an integer code from -1 to 3.
 */
package app.ui;

public enum ConsentStatus {
    CONSENT_NOT_PRESENT_IN_CACHE(-1),
    UNSUPPORTED(0),
    APPROVE(1),
    REJECT(2),
    NOTDETERMINED(3);

    public static final ConsentChoiceResolver Companion = new ConsentChoiceResolver();
    /**
     * Integer code for the constant, returned by getI.
     */
    public final int i;

    private ConsentStatus(int i) {
        this.i = i;
    }

    public final int getI() {
        return this.i;
    }
}
