package app.ui;

import android.net.Uri;

public final class LoadState56 {
    /**
     * Null until onLoaded stores it. It stays null after an error.
     */
    public PreloadResult result;
    // -1 until finished, 1 once loaded, 2 on error
    public int status = -1;

    public LoadState56(final Uri uri) {
    }
}
