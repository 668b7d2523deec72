package app.ui;

import android.net.Uri;

/**
 * One image request: the address of the image to load, as text and as a uri.
 */
public class ImageRequest3 {
    public final String url;
    public final Uri uri;

    public ImageRequest3(String url) {
        this.url = url;
        this.uri = url != null ? Uri.parse(url) : null;
    }
}
