/*
 * Reports the load result of a music detail page at most once per reporter instance. Both report
 * methods read launch arguments from the fragment, the music from the view model state, and the
 * key and user count from the fragment's own musicDetail. They pass these to
 * MusicEventLogger.logLoadResult. The loaded flag is shared, so whichever method runs first logs
 * and the other skips its log. The aweme-list path also writes the video count and has_more into
 * MusicPerfTracker's shared params.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment;

import java.util.ArrayList;
import java.util.List;

public final class MusicDetailReporter {
    public final MusicDetailAwemeListFragment fragment;

    /**
     * Set by the first call of either report method. It keeps logLoadResult to at most one call
     * per instance.
     */
    public boolean loaded;

    public MusicDetailReporter(MusicDetailAwemeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 单曲上报
     */
    public final void reportSingleSongLoad() {
        if (!this.loaded) {
            this.loaded = true;
            // The arguments are fetched again for each key. Each read falls back to null, or to
            // false for is_ai_alive, when the fragment has no arguments.
            BaseBundle arguments = this.fragment.getArguments();
            String fromAid = arguments != null ? arguments.getString("detail_aweme_from_aid") : null;
            arguments = this.fragment.getArguments();
            String authorId = arguments != null ? arguments.getString("author_id") : null;
            arguments = this.fragment.getArguments();
            String awemeFrom = arguments != null ? arguments.getString("detail_aweme_from") : null;
            arguments = this.fragment.getArguments();
            String enterMethod = arguments != null ? arguments.getString("enter_method") : null;
            arguments = this.fragment.getArguments();
            boolean isAiAlive = arguments != null ? arguments.getBoolean("is_ai_alive") : false;

            // The music comes from the view model state, while the key and user count below are
            // read from fragment.musicDetail instead.
            MusicDetail stateDetail = ((MusicDetailState) this.fragment.getMusicDetailVm2().getState()).musicDetail.get();
            Music music = stateDetail != null ? stateDetail.music : null;
            MusicDetail detail = this.fragment.musicDetail;
            String musicKey = null;
            if (detail != null && detail.music != null) {
                musicKey = MusicKeyUtils.getKey(detail.music);
            }

            MusicDetail countDetail = this.fragment.musicDetail;
            Integer userCount = null;
            if (countDetail != null && countDetail.music != null) {
                userCount = countDetail.music.getUserCount();
            }

            // false marks the single-song path, which passes no aweme list.
            MusicEventLogger.logLoadResult(false, null, music, fromAid, authorId, awemeFrom, enterMethod, musicKey, userCount, isAiAlive);
        }

        // This event sits outside the loaded guard, so it is sent on every call. It always carries
        // status FAIL and an empty map.
        EventReporter17.report("single_song", ReportStatus.FAIL, null, MapUtilsKt.emptyMap());
    }

    /**
     * 视频列表加载上报
     */
    public final void reportAwemeListLoad() {
        if (!this.loaded) {
            this.loaded = true;
            BaseBundle arguments = this.fragment.getArguments();
            String awemeFrom = arguments != null ? arguments.getString("detail_aweme_from") : null;
            arguments = this.fragment.getArguments();
            String enterMethod = arguments != null ? arguments.getString("enter_method") : null;
            arguments = this.fragment.getArguments();
            String fromAid = arguments != null ? arguments.getString("detail_aweme_from_aid") : null;
            arguments = this.fragment.getArguments();
            String authorId = arguments != null ? arguments.getString("author_id") : null;
            arguments = this.fragment.getArguments();
            boolean isAiAlive = arguments != null ? arguments.getBoolean("is_ai_alive") : false;

            MusicAwemeList awemeList = this.fragment.awemeList;
            List<Aweme> items;
            ArrayList<Aweme> videos;
            // Square cards are filtered out before counting. For example, 10 items with 2 square
            // cards give mdp_all_video_cnt 8, and a null list or null items give 0.
            if (awemeList != null && (items = awemeList.items) != null) {
                videos = new ArrayList<>();
                // 不计入方形卡片
                for (Aweme item : items) {
                    if (!AwemeExtKt.isMDPSquareType(item)) {
                        videos.add(item);
                    }
                }
            } else {
                videos = null;
            }

            MusicPerfTracker.params.putInt(videos != null ? videos.size() : 0, "mdp_all_video_cnt");
            // has_more copies the list's hasMore value and is 0 when there is no list.
            MusicPerfTracker.params.putInt(awemeList != null ? awemeList.hasMore : 0, "has_more");

            // The list given to the logger is the fragment's full list, including square cards,
            // not the filtered videos.
            MusicDetailAwemeListFragment currentFragment = this.fragment;
            MusicAwemeList loadedList = currentFragment.awemeList;
            MusicDetail stateDetail = ((MusicDetailState) currentFragment.getMusicDetailVm2().getState()).musicDetail.get();
            Music music = stateDetail != null ? stateDetail.music : null;
            MusicDetail detail = this.fragment.musicDetail;
            String musicKey = null;
            if (detail != null && detail.music != null) {
                musicKey = MusicKeyUtils.getKey(detail.music);
            }

            MusicDetail countDetail = this.fragment.musicDetail;
            Integer userCount = null;
            if (countDetail != null && countDetail.music != null) {
                userCount = countDetail.music.getUserCount();
            }

            // true marks the aweme-list path, which passes the loaded list.
            MusicEventLogger.logLoadResult(true, loadedList, music, fromAid, authorId, awemeFrom, enterMethod, musicKey, userCount, isAiAlive);
        }
    }
}
