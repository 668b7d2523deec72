/*
 * Contract for an object that hosts one photo-mode post. It exposes the Aweme, detail parameters,
 * page count, current position, bitmap, page state and load parameters. It accepts updates for
 * index, visibility, scrolling, lock, preload state and start time, plus start, stop and
 * page-selected calls.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.model.PostModeEgressEtData;
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

public interface PhotoModeHost {
    void setCurrentIndex(int i);

    void setEgressData(PostModeEgressEtData postModeEgressEtData);

    void setPlayerCallback(ExitGesture exitGesture);

    void setPreloadState(LivePhotoSyncInfo livePhotoSyncInfo);

    void setUserScrolling(boolean z);

    void setVisibleToUser(boolean z);

    LivePhotoSyncInfo getPreloadState();

    Aweme getAweme();

    PostModeDetailParams getDetailParams();

    Bitmap getCurrentBitmap();

    int getPageCount();

    int getCurrentPosition();

    StateHolder getPageState();

    SlidesImageLoadParams getLoadParams();

    void onPageSelected();

    void onPhotoStart();

    void onPhotoStop();

    void setPageLocked(boolean z);

    void setStartTime(long j);

    boolean isPhotoPlaying();
}
