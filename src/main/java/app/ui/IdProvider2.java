/*
 * Returns the id of whichever view ViewUtils2 reports as active.
 */
package app.ui;

public final class IdProvider2 {
    public static final long getId2() {
        return ViewUtils2.getActiveView().getId();
    }
}
