/*
 * Callback interface reporting a media encode stream event, with its type, task id and media id.
 */
package app.ui;

public interface MediaEncodeListener {
    void onMediaEncodeStreamEvent(int event, int type, long taskId, String mediaId);
}
