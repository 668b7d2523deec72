/*
 * Callback with two events: delivery of a Uri and a close notice.
 */
package app.ui;

import android.net.Uri;

public interface ScanUriCallback {
    void onUri(Uri uri);

    void onClose();
}
