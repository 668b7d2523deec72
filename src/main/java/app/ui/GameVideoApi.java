/*
 * The contract a video list implementation offers to a card. It supplies the page-source adapter
 * and the content view, accepts video requests, and takes a fragment with list state plus tag,
 * hashtag-state, metric and playback listeners.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import webcast.api.game_station.GameDetailVideosRequest;

public interface GameVideoApi {
    BasePageSource<?> getVideoAdapter();

    void requestVideos(GameDetailVideosRequest gameDetailVideosRequest);

    void setTagCallback(TagSelectedCallback tagSelectedCallback);

    VideoContentView createVideoView(Context context);

    void attachFragment(Fragment fragment, ListState11 listState11);

    void bindListener(HashtagStateMapper hashtagStateMapper);

    void setEventListener(MetricCallbackHolder metricCallbackHolder);

    void setPlaybackListener(GameDetailVideosFetcher gameDetailVideosFetcher);
}
