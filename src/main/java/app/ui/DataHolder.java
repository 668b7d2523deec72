/*
 * Wraps one BcmTracker2, created at construction and exposed as a final field.
 */
package app.ui;

public final class DataHolder {
    public final BcmTracker2 store;

    public DataHolder() {
        this.store = new BcmTracker2();
    }
}
