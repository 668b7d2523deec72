/*
 * Turns a File result into a file-scheme Uri for the stored FileResultListener, and sends a null
 * result to onFailure instead.
 */
package app.ui;

import android.net.Uri;

import java.io.File;

public final class FileResultCallback<T> implements ResultCallback {
    public final FileResultListener listener;

    public FileResultCallback(FileResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a File or null; any other type throws ClassCastException here.
        File file = (File) obj;
        if (file != null) {
            Uri fileUri = Uri.fromFile(file);
            this.listener.onSuccess(fileUri);
        } else {
            this.listener.onFailure();
        }
    }
}
