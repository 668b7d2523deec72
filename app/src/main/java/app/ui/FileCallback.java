/*
 * Callback pair: onStart takes no data, and onFileReady receives a File.
 */
package app.ui;

import java.io.File;

public interface FileCallback {
    void onStart();

    void onFileReady(File file);
}
