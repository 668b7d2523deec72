/*
 * Callback for a picked photo Uri, for the picker closing, and for a name.
 */
package app.ui;

import android.net.Uri;

public interface PhotoPickerCallback extends ImagePickerBase {
    void onImagePicked(Uri uri);

    void onPickerClosed();

    @Override
    String getName();
}
