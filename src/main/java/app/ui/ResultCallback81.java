/*
 * Receives upload outcomes: either a code with a message, or a success result.
 */
package app.ui;

public interface ResultCallback81 {
    void onResult(int i, String message, UploadResult8 uploadResult);

    void onSuccess(UploadResult8 uploadResult, String message);
}
