/*
 * Declares album loading, lookup and counting operations that each take a Continuation typed to
 * their result, plus an observable album list.
 */
package app.ui;

import java.util.List;

/**
 * API for album data provider component.
 */
public interface AlbumDataProvider extends ComponentMarker {
    
    Object loadAlbums(int limit, Continuation<? super List<ClusterAsset>> continuation);
    
    Object loadAlbumsInRange(long startTimeMs, long endTimeMs, Continuation<? super List<ClusterAsset>> continuation);
    
    Object findAlbum(String name, Continuation<? super ClusterAsset> continuation);
    
    /**
     * Get album count.
     */
    Object count(Continuation<? super Integer> continuation);
    
    /**
     * Live view of the current album list for observers.
     */
    CameraLiveData<List<ClusterAsset>> getAlbums();
}
