/*
 * Reports a feed load's result or its error for an enter scene.
 */
package app.ui;

public interface FeedLoadCallback2 {

    void onSuccess(EnterScene scene, ConfigSource3 config, Long cursor, boolean hasMore);

    void onError(EnterScene scene, Throwable error);
}
