/*
 * Log tag named "Music" with a null second argument; LyricInfoManager logs its load errors under
 * the shared INSTANCE.
 */
package app.ui;

public final class MusicLogTag extends LogTag {
    public static final MusicLogTag INSTANCE = new MusicLogTag();

    public MusicLogTag() {
        super("Music", null);
    }
}
