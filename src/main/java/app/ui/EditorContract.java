/*
 * Component contract for the editor's model lifecycle. It offers observable loaded and state
 * streams and access to the current edit model. Load and update take the same load and view
 * params. It also provides a hook that accepts an action, seeking in milliseconds, and recycle and
 * release teardown calls.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditorContract extends ComponentMarker {
    LiveData<Unit> getLoadedLiveData();

    LiveData<EditorState> getStateLiveData();

    VideoPublishEditModel getEditModel();


    void update(EditorLoadParams editorLoadParams, EditorViewParams editorViewParams);

    void runWhenReady(Function0<Unit> action);
    void recycle();
    void release();

    void load(EditorLoadParams editorLoadParams, EditorViewParams editorViewParams);

    VideoPublishEditModel currentEditModel();

    void seekTo(long milliSeconds);
}
