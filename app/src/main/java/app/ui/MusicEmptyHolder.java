/*
 * Class with no members besides its single shared INSTANCE.
 */
package app.ui;

public final class MusicEmptyHolder {
    public static final MusicEmptyHolder INSTANCE = new MusicEmptyHolder();
}
