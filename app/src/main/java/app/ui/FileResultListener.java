/*
 * Callback that receives a Uri on success, or a no-argument signal on failure.
 */
package app.ui;

import android.net.Uri;

public interface FileResultListener {
    void onSuccess(Uri uri);

    void onFailure();
}
