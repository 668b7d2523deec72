/*
 * Connects beat-panel callbacks to the fragment's editor-session player and its beat view. Each
 * callback looks up the player again through fragment.editorSession, and the player steps are
 * skipped when the session or player is null. updateBeatLabel switches the beat button between a
 * minus-icon state for a non-null beat pair and a plus-icon state for null. seekToBeat pauses,
 * seeks and then calls updateBeatLabel. startBeatPlayback writes fragment state (isSeekPending and
 * beatJob) that the coroutine it launches works with.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class AudioBeatsPanelPresenter implements BeatPanelCallback {

    public final AudioBeatsPanelFragment fragment;

    public AudioBeatsPanelPresenter(AudioBeatsPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void pauseBeatPlayback() {
        Player2 player;
        EditorSession session = this.fragment.editorSession;
        // The assignment inside the condition only runs when session is non-null, so player is set
        // whenever the pause line is reached.
        if (session == null || (player = session.getPlayer()) == null) {
            return;
        }
        player.pause(false);
    }

    @Override
    public void pausePlayback() {
        Player2 player;
        EditorSession session = this.fragment.editorSession;
        if (session == null || (player = session.getPlayer()) == null) {
            return;
        }
        player.pause(false);
    }

    @Override
    public void updateBeatLabel(Pair<BeatInfo, Integer> beatPair) {
        if (beatPair != null) {
            String text;
            TextView textView = this.fragment.getBeatView();
            if (textView != null) {
                Context context = this.fragment.getContext();
                // A null context falls back to an empty string, so the label is cleared rather
                // than left stale.
                text = context != null
                    ? context.getString(LocaleUtils2.isAlternateText() ? R.string.dtn : R.string.dtm)
                    : null;
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
            }
            ActionButton2 actionButton = this.fragment.getBeatView();
            if (actionButton != null) {
                actionButton.setButtonStartIcon(R.raw.icon_minus_fill_small);
            }
            Player2 player = this.fragment.editorSession != null
                ? this.fragment.editorSession.getPlayer()
                : null;
            // The toast only appears while the player is not playing. requireContext throws if the
            // fragment is detached.
            if (player != null && player.isPlaying()) {
                return;
            }
            new ToastHelper2(this.fragment.requireContext()).show(0);
        } else {
            String text;
            TextView textView = this.fragment.getBeatView();
            if (textView != null) {
                Context context = this.fragment.getContext();
                text = context != null
                    ? context.getString(LocaleUtils2.isAlternateText() ? R.string.dtk : R.string.ss9)
                    : null;
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
            }
            ActionButton2 actionButton = this.fragment.getBeatView();
            if (actionButton != null) {
                actionButton.setButtonStartIcon(R.raw.icon_plus_small);
            }
        }
    }

    @Override
    public void startBeatPlayback(boolean seekToStart) {
        // The loading flag is set before any branch, including the case where the player is
        // playing but the panel is hidden and nothing else happens.
        this.fragment.setBeatLoading(true);
        Player2 player = this.fragment.editorSession != null
            ? this.fragment.editorSession.getPlayer()
            : null;
        if (player != null && player.isPlaying()) {
            if (this.fragment.isBeatPanelVisible()) {
                EditorSession session = this.fragment.editorSession;
                Player2 session2 = session != null ? session.getPlayer() : null;
                if (session2 != null) {
                    session2.pause(false);
                }
            }
        } else {
            AudioBeatsPanelFragment frag = this.fragment;
            frag.isSeekPending = true;
            // The time is read once and used for both the optional seek and the launched
            // coroutine, so both start from the same position.
            int time = frag.getTimeline().getCurTimeInMainTrack();
            if (seekToStart) {
                EditorSession session3 = this.fragment.editorSession;
                Player2 session4 = session3 != null ? session3.getPlayer() : null;
                if (session4 != null) {
                    session4.seek(time, Boolean.TRUE, null);
                }
            }
            JobSupport beatJob = this.fragment.beatJob;
            // Any earlier job gets LIZ(null) before being replaced, so the field only ever holds
            // the newest launch.
            if (beatJob != null) {
                beatJob.LIZ(null);
            }
            AudioBeatsPanelFragment frag2 = this.fragment;
            // The coroutine runs in the fragment's lifecycle scope and is stored in beatJob for
            // the next call.
            frag2.beatJob = CoroutineLauncher4.launch(LifecycleOwnerKt.getLifecycleScope(frag2), null, null, new ScrollSeekCoroutine(frag2, time, null), 3);
        }
    }

    @Override
    public void seekToBeat(Pair<BeatInfo, Integer> beatPair) {
        Player2 player;
        EditorSession session = this.fragment.editorSession;
        if (session != null && (player = session.getPlayer()) != null) {
            // Pausing first keeps playback from moving away from the beat position set by the
            // seek. For example, a beat at 1500 ms seeks to 1500.
            player.pause(false);
        }
        EditorSession session2 = this.fragment.editorSession;
        if (session2 != null && (player = session2.getPlayer()) != null) {
            player.seek(beatPair.getFirst().getTimestampInMS(), Boolean.TRUE, null);
        }
        // beatPair must be non-null whenever a player exists, because getFirst is called on it. It
        // always takes the selected-beat branch.
        updateBeatLabel(beatPair);
    }

}
