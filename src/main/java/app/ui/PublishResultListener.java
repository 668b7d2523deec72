/*
 * Bottom bar listener that, when items are hidden, delivers the panel's pending guide payload to
 * the init API's display LiveData; showing items does nothing.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.EditorProModelHelper;

import java.util.List;

public final class PublishResultListener implements BottomBarListener {
    public final AigcResultPanel2 editor;
    public final VideoPublishEditModel model;

    public PublishResultListener(VideoPublishEditModel model, AigcResultPanel2 editor) {
        this.editor = editor;
        this.model = model;
    }

    @Override
    public void onItemsShown(List<String> itemIds) {
    }

    @Override
    public void onItemsHidden(List<String> itemIds) {
        // Hands the pending payload to the display LiveData once, then clears it.
        EpGuideDisplayPayload pendingPayload = editor.pendingPayload;
        if (pendingPayload != null) {
            VideoPublishEditModel editModel = model;
            EditorProModelHelper helper = EditorProModelHelper.INSTANCE;
            helper.getClass();
            // For an unsupported model the payload stays pending, so a later hide can deliver it.
            if (EditorProModelHelper.isSupported(editModel)) {
                EditorProInitApi api = editor.getEditorProInitApi5();
                MutableLiveData displayLiveData = api != null ? api.getDisplayLiveData() : null;
                if (displayLiveData != null) {
                    // LiveData.setValue must be called on the main thread.
                    displayLiveData.setValue(pendingPayload);
                }
                // Cleared even when the API or its LiveData is null, so the payload is dropped in
                // that case.
                editor.pendingPayload = null;
            }
        }
    }
}
