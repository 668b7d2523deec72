/*
 * Immutable wrapper that carries one payload string.
 */
package app.ui;

public final class PayloadHolder {
    public final String payload;

    public PayloadHolder(String payload) {
        this.payload = payload;
    }
}
