/*
 * Listener for music panel events. These cover loading, status, visibility, tab, title, keyword
 * and search changes, errors, and per-music actions: select, play, progress, use, share, collect,
 * change and report. Select, play, progress and use also carry a flag telling whether the choice
 * came from a tab other than the recommended one. Use, change and report carry a video creation
 * id.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicEventListener {
    void onLoadingChanged(boolean isLoading);

    void onStatusChanged(int status, String prevTab);

    void onVisibilityChanged(boolean visible);

    void onLoadStart();

    void onError(String errorMessage);

    void onMusicSelected(MusicModel musicModel, String fromTab, String panelTab, boolean isNonRecommendTabSelected);

    void onMusicPlay(MusicModel musicModel, String triggerPosition, String itemPosition, boolean isNonRecommendTabSelected);

    /**
     * position is a long playback position and tabType an int tab code, unlike the string tab
     * arguments of the other events.
     */
    void onMusicProgress(MusicModel musicModel, long position, boolean isNonRecommendTabSelected, int tabType);

    void onMusicUse(MusicModel musicModel, int action, String fromTab, boolean isOnlineMusic, boolean isNonRecommendTabSelected, String fromPosition, MusicEventParams musicEventParams, String videoCreationId);

    void onMusicShare(MusicModel musicModel, String triggerPosition, String itemPosition);

    void onMusicCollect(MusicModel musicModel, String triggerPosition, String itemPosition);

    void onTabChanged(String title);

    void onTabSelected();

    void onTitleChanged(String title);

    void onRetry();

    void onClear();

    void onKeywordChanged(String keyword);

    void onSearchToggled(String value, boolean enabled, boolean isSelectedMode);

    void onMusicChanged(MusicModel musicModel, String fromPosition, int changedMusicSource, String videoCreationId);

    void onMusicReport(MusicModel musicModel, String fromPosition, int changedMusicSource, String itemPosition, String videoCreationId, MusicEventParams musicEventParams, String musicReportType);
}
