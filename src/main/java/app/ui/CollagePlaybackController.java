/*
 * Plays and pauses the collage editor session and passes the changes on to a set of
 * PlaybackObserver listeners. The constructor attaches a CollagePlaybackListener as the player's
 * playbackCallback and turns on loop play, each only if the session and its player or media
 * settings exist at that moment; a session set later gets neither. play and pause notify the
 * observers first and then call the player.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 拼图播放控制器
 * <p>
 * 管理播放/暂停逻辑以及状态同步。
 */
public final class CollagePlaybackController {

    @Nullable
    public final NLEEditor editor;
    @NonNull
    public final CollageEditorState state;
    /**
     * Insertion-ordered and free of duplicates, so observers are notified in the order they were
     * added and each one only once.
     */
    @NonNull
    public final Set<PlaybackObserver> listeners;

    public CollagePlaybackController(
            @Nullable NLEEditor editor,
            @NonNull CollageEditorState state
    ) {
        this.editor = editor;
        this.state = state;

        // 绑定播放器回调
        EditorSession2 session = state.session;
        if (session != null) {
            NLEPlayerPublic player = session.getPlayer();
            if (player != null) {
                player.playbackCallback = new CollagePlaybackListener(this);
            }
        }

        EditorSession2 session2 = state.session;
        if (session2 != null) {
            NleMediaSettingsAccessor mediaSettings = session2.getMediaSettings();
            if (mediaSettings != null) {
                mediaSettings.setLoopPlay(true);
            }
        }

        listeners = new LinkedHashSet<>();
    }

    /**
     * Observers receive onPlaybackChanged before the player pauses; with no session or player,
     * only the observers are told.
     */
    public void pause(boolean manual) {
        for (PlaybackObserver listener : this.listeners) {
            listener.onPlaybackChanged(manual);
        }
        EditorSession2 session = this.state.session;
        if (session != null) {
            NLEPlayerPublic player = session.getPlayer();
            if (player != null) {
                player.pause();
            }
        }
    }

    /**
     * Observers receive onPlayChanged before the player starts; with no session or player, only
     * the observers are told.
     */
    public void play(boolean manual) {
        for (PlaybackObserver listener : this.listeners) {
            listener.onPlayChanged(manual);
        }
        EditorSession2 session = this.state.session;
        if (session != null) {
            NLEPlayerPublic player = session.getPlayer();
            if (player != null) {
                player.play();
            }
        }
    }
}
