/*
 * Holds a deep-link Uri and a mutable handled flag.
 */
package app.ui;

import android.net.Uri;

public final class DeepLinkRequest {
    public boolean handled;
    public Uri uri;

    public DeepLinkRequest(Uri uri) {
        this.uri = uri;
    }
}
