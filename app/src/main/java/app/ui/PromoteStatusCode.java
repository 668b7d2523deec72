/*
 * Immutable holder of one int code; the no-argument constructor stores 0.
 */
package app.ui;

public final class PromoteStatusCode {
    public final int code;

    public PromoteStatusCode() {
        this(0);
    }

    public PromoteStatusCode(int i) {
        this.code = i;
    }
}
