/*
 * Error code and optional extra detail that CoverVideoScene reads in onPlayError.
 */
package app.ui;

public interface PlaybackErrorInfo {
    int getErrorCode();

    Object getExtraInfo();
}
