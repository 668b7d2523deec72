/*
 * Binder-style callback interface that receives download errors, progress and state changes, each
 * tagged with a string.
 */
package app.ui;

import android.os.IInterface;

public interface DownloadCallback11 extends IInterface {
    void onError(String str, int i);

    void onProgress(long j, String str, float f);

    void onStateChange(int i, String str, String str2);
}
