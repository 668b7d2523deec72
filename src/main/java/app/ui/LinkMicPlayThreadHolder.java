/*
 * Creates the single shared LinkMicPlayThread when this class is initialized.
 */
package app.ui;

public final class LinkMicPlayThreadHolder {
    public static final LinkMicPlayThread INSTANCE;

    static {
        INSTANCE = new LinkMicPlayThread();
    }
}
