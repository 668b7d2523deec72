/*
 * Exposes a shared LogTag labelled "Music_MemeSound" through the static INSTANCE.
 */
package app.ui;

public final class MemeSoundLogger extends LogTag {
    public static final MemeSoundLogger INSTANCE = new MemeSoundLogger();

    public MemeSoundLogger() {
        super("Music_MemeSound", null);
    }
}
