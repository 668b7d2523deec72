/*
 * Turns each EditStickerScene text-editing callback into a VideoEditPageUtils call, plus an
 * EventLogger12 event for a shown bubble. The edit model is read from the host on every call, not
 * stored, so each callback sees the scene's current model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams;

public final class PublishActionHandler implements EditStateListener {
    public final EditStickerScene host;

    public PublishActionHandler(EditStickerScene editStickerScene) {
        this.host = editStickerScene;
    }

    @Override
    public final void onPublish() {
        // Without an editor in the workspace, publishing launches no text check.
        if (this.host.getWorkspace().getEditor() != null) {
            EditorState3 value = (EditorState3) this.host.getWorkspace().getEditorState().getValue();
            NLEModel nleModel = value == null ? null : NleModelProvider.toNleModel(value);
            // A null editor state and a null conversion both fall back to an empty NLEModel, so
            // launchTextCheck never receives null.
            if (nleModel == null) {
                nleModel = new NLEModel();
            }
            VideoPublishEditModel model = this.host.getEditModel();
            // The scene label depends on whether the post page was entered straight from EP: true
            // gives ep_to_publish_before, false gives edit_to_publish_before.
            String publishScene = model.creativeModel.postPageModel.isEnterFromEPDirectly ? "ep_to_publish_before" : "edit_to_publish_before";
            VideoEditPageUtils.launchTextCheck(model, nleModel, publishScene, true);
        }
    }

    @Override
    public final void onBubbleShown(String str, boolean z) {
        VideoEditPageUtils.logTextBubbleRealShow(this.host.getEditModel(), str, null, z, 24);
        // The real-show log above runs for every bubble. Only when z is true is an extra common
        // event named bubble sent, built from the model's shoot way, content source type, content
        // type and creation id.
        if (z) {
            VideoPublishEditModel model = this.host.getEditModel();
            EventLogger12.logCommonEvent(EventLogger12.INSTANCE, new ShortVideoCommonParams(model.mShootWay, PublishEditHelper3.getContentSourceType(model), PublishEditHelper3.getContentTypeStr(model), model.getCreationId(), 0, 0, 0, 0, "", null, "", "", ""), "bubble");
        }
    }

    @Override
    public final void onTextDeleted(int i, String str, String str2) {
        VideoEditPageUtils.logTextDelete(this.host.getEditModel(), i, str, str2, 0, null);
    }

    @Override
    public final void onTimeSet() {
        VideoEditPageUtils.logTextTimeSet(this.host.getEditModel(), false);
    }

    @Override
    public final void onDraftSaved(String str) {
        VideoEditPageUtils.logTextMoreClick(24, this.host.getEditModel(), str, null);
    }

    @Override
    public final void onTextClick(TextStickerItem textStickerItem) {
        // Inline caption items are skipped, so clicking one logs no click_text entrance.
        boolean isInlineCaption = TextStickerTypes2.isInlineCaption(textStickerItem);
        if (!isInlineCaption) {
            VideoEditPageUtils.logClickTextEntrance(this.host.getEditModel(), "click_text", 0, textStickerItem, null, null, null, null, null, null, 1008);
        }
    }

    @Override
    public final void onPreviewClose() {
        VideoEditPageUtils.logLongVideoEditTextGuideShow(this.host.getEditModel());
    }
}
