/*
 * Checked exception pairing a message with an integer response code, readable through
 * getResponseCode.
 */
package app.ui;

public final class IapException2 extends Exception {
    public final int responseCode;

    public int getResponseCode() {
        return this.responseCode;
    }

    public IapException2(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
