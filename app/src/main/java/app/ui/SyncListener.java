/*
 * Receives synced comment counts and like state, each tagged by id.
 */
package app.ui;

public interface SyncListener {
    void onCountSynced(long count, String id);
    void onLikeSynced(long likeCount, boolean liked, boolean pending, String id);
}
