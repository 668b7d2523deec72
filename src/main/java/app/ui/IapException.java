/*
 * Checked exception that carries the failing IapResult3 so callers can read its codes.
 */
package app.ui;

public final class IapException extends Exception {
    public final IapResult3 result;

    public IapException(IapResult3 iapResult3) {
        this.result = iapResult3;
    }

    public final IapResult3 getResult() {
        return this.result;
    }
}
