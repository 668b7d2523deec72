/*
 * Watches a play-state stream for one card's track and logs play analytics. Each update is a Pair
 * of status and track id. Status 2 for this track hides the spinner, shows the pause icon, stamps
 * the start time and logs play_music. An update for any other id restores the play icon and
 * detaches the observer from the helper's play state. If a start was stamped, it also logs
 * music_play_time with the elapsed time.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MusicPlayObserver implements Observer {

    public final MusicCardHolder holder;
    public final Music music;
    public final Map<String, String> extraParams;
    /**
     * Start of the current play in epoch milliseconds, or -1 when no play_music has been logged
     * since the last duration report.
     */
    public long playStartTime;

    public MusicPlayObserver(MusicCardHolder holder, Music music, Map<String, String> extraParams) {
        this.holder = holder;
        this.music = music;
        this.extraParams = extraParams;
        this.playStartTime = -1L;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        long id = ((Number) pair.getSecond()).longValue();

        // Updates for this track with a status other than 2 change nothing.
        if (id == music.getId()) {
            int playStatus = ((Number) pair.getFirst()).intValue();
            if (playStatus == 2) {
                TuxSpinner spinner = holder.loadingView;
                if (spinner != null) {
                    ViewUtils.setSpinnerVisibility(spinner, View.GONE);
                }
                TuxIconView pauseIcon = holder.pauseIcon;
                if (pauseIcon != null) {
                    ViewUtils.setViewVisibility(pauseIcon, View.VISIBLE);
                }
                playStartTime = System.currentTimeMillis();

                Map<String, String> params = new LinkedHashMap<>();
                if (extraParams != null) {
                    params.putAll(extraParams);
                }
                params.put("music_id", String.valueOf(music.getId()));

                AppLogNewUtils.onEvent("play_music", params);
            }
        } else {
            TuxSpinner spinner = holder.loadingView;
            if (spinner != null) {
                ViewUtils.setSpinnerVisibility(spinner, View.GONE);
            }
            TuxIconView pauseIcon = holder.pauseIcon;
            if (pauseIcon != null) {
                ViewUtils.setViewVisibility(pauseIcon, View.GONE);
            }
            TuxIconView playIcon = holder.playIcon;
            if (playIcon != null) {
                ViewUtils.setViewVisibility(playIcon, View.VISIBLE);
            }

            MusicPlayHelper helper = holder.getPlayHelper();
            if (helper != null) {
                // Removing itself limits each observer to one play session; the click listener
                // registers a fresh one on the next play.
                helper.playState.removeObserver(this);
            }

            long startTime = playStartTime;
            // Only a stamped start yields a duration event, and resetting to -1 stops a later
            // foreign-id update from reporting it twice.
            if (startTime > 0L) {
                playStartTime = -1L;
                long stayDuration = System.currentTimeMillis() - startTime;

                Map<String, String> params = new LinkedHashMap<>();
                if (extraParams != null) {
                    params.putAll(extraParams);
                }
                params.put("stay_time", String.valueOf(stayDuration));
                params.put("music_id", String.valueOf(music.getId()));
                // For example, a shoot duration of 15 is logged as 15000.
                params.put("duration", String.valueOf(music.getShootDuration() * 1000));

                AppLogNewUtils.onEvent("music_play_time", params);
            }
        }
    }
}
