/*
 * Callback that receives one status update of an audio task, with its status codes, times, task
 * id, text and file paths.
 */
package app.ui;

public interface StatusCallback5 {
    void onStatus(int status, int statusCode, long currentTime, long totalTime,
                  String taskId, String statusText, String currentPath,
                  String outputPath, String extra);
}
