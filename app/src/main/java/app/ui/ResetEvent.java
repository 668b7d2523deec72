/*
 * Memberless karaoke action exposed through one shared instance created at class load.
 */
package app.ui;

public final class ResetEvent extends KaraokeAction {
    public static final ResetEvent instance;

    static {
        instance = new ResetEvent();
    }
}
