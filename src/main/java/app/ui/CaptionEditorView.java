/*
 * Interface for a component that opens a Scene with an EditorProEnterMode, receives editor-pro
 * result and cancel callbacks and state changes, and schedules delayed work. It also exposes the
 * enter and extra Bundles, the EditStickerScene, and a lyric sticker store together with its
 * LiveDataSourceAdapter source.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CaptionEditorView extends ComponentMarker {
    /**
     * OpenCaptionEditorTask calls this with an enter mode whose intent is OPEN_EDITOR_PRO_CAPTION.
     */
    public void openScene(Scene scene, EditorProEnterMode editorProEnterMode);

    void runWithDelay(int i, Function0<Unit> function0);

    public void onEditorProResult(boolean z, VideoPublishEditModel videoPublishEditModel);

    Bundle getEnterBundle();

    EditStickerScene getEditStickerScene();

    public void setLyricStickerStore(LyricStickerStore lyricStickerStore);

    void setExtraParams(ArrayList<Pair<String, String>> arrayList);

    public LiveDataSourceAdapter<LyricStickerStore> getLyricStickerStoreSource();

    void onEditorProCancel(EditorProCancelData editorProCancelData, boolean z);

    public Bundle getExtraBundle();

    void onStateChanged(int i);
}
