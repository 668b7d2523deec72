/*
 * True only if header_simplify_playlist_style reads exactly 1 via getIntValue, called with 0;
 * fixed once at class initialization.
 */
package app.ui;

public final class HeaderSimplifyPlaylistStyle {
    public static final boolean headerSimplifyPlaylistStyle;

    static {
        headerSimplifyPlaylistStyle =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "header_simplify_playlist_style", true) == 1;
    }
}
