/*
 * Extends PreloadCacheManager's reset and listener methods with onVideoListLoaded, which receives
 * a size together with the loaded video list.
 */
package app.ui;

import java.util.List;

public interface MeditationPlayerCallback extends PreloadCacheManager {
    @Override
    void reset();

    @Override
    void addListener(StarryListener observer);

    @Override
    void removeListener(StarryListener observer);

    void onVideoListLoaded(int size, List videoInfoList);
}
