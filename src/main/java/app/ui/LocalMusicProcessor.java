/*
 * A processing step that checks whether the draft's music has a local file. If it does, musicPath
 * is set to the resolved path and the optional callback gets (true, true, null). Otherwise
 * musicPath is left unchanged and the callback gets (true, false, null). Both branches log at
 * error level.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;

public final class LocalMusicProcessor implements MusicProcessCallback {
    public final AwemeDraft draft;
    public final ThreeArgCallback<? super Boolean, ? super Boolean, ? super String, Unit> callback;

    public LocalMusicProcessor(AwemeDraft draft,
                               ThreeArgCallback<? super Boolean, ? super Boolean, ? super String, Unit> callback) {
        this.draft = draft;
        this.callback = callback;
    }

    @Override
    public void process() {
        if (draft.music != null && MusicFilePathResolver.hasLocalPath(draft.music)) {
            draft.musicPath = draft.music != null
                    ? MusicFilePathResolver.resolvePath(draft.music)
                    : null;

            ToolsLog.error("draft_music_process, Local Music exist, path: " + draft.musicPath);
            if (callback != null)
                callback.invoke(true, true, null);
        } else {
            ToolsLog.error("draft_music_process, Local Music not exist, path: " + draft.musicPath);
            if (callback != null)
                callback.invoke(true, false, null);
        }
    }
}
