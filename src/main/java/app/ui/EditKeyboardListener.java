/*
 * Keeps the text-to-image edit scene's shared keyboard-shown flag and keyboard height in step with
 * keyboard show, hide and modify events. Show and hide first compare the event with the flag and
 * return when they already agree, so repeated events of one kind are ignored. On hide, unless the
 * edit callback reports text mode active or the model goes straight to choosing, it sends a
 * "text_image_finish_input" event built from the edit model. It then starts follow-up work on the
 * scene's lifecycle scope. Modify events are only logged.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditKeyboardListener implements IndexListener2 {

    public final TextToImageEditScene2 scene;

    public EditKeyboardListener(TextToImageEditScene2 textToImageEditScene2) {
        this.scene = textToImageEditScene2;
    }

    @Override // app.ui.IndexListener2
    public final void onKeyboardHide(int i) {
        // Duplicate hide events return here, so the height reset, log, event and coroutine run
        // only on a shown-to-hidden change.
        if (!this.scene.getKeyboardState().isKeyboardShown()) {
            return;
        }
        this.scene.getKeyboardState().setKeyboardShown(false);
        this.scene.updateKeyboardHeight(0);
        ToolsLog.info("TTIEditContainerScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keyBoardHide ").append(i)));
        TextToImageEditScene2 textToImageEditScene2 = this.scene;
        // With text mode active, the hide stops after the flag and height reset: no event is sent
        // and no coroutine starts.
        if (((TextImageEditCallback) textToImageEditScene2.editCallback$delegate.getValue(textToImageEditScene2, TextToImageEditScene2.$$delegatedProperties[4])).isTextModeActive()) {
            return;
        }
        if (this.scene.getEditModel().creativeModel.text2ImageModel.directToChoose) {
            return;
        }
        TextEditTracker tracker = TextEditTracker.INSTANCE;
        VideoPublishEditModel model = this.scene.getEditModel();
        tracker.getClass();
        EventParams7 params = new EventParams7();
        params.putString("enter_from", model.getEnterFrom());
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(model));
        params.putString("content_source", PublishEditHelper3.getContentSourceType(model));
        params.putString("shoot_way", model.mShootWay);
        params.putString("creation_id", model.getCreationId());
        String str = model.creativeModel.text2ImageModel.text;
        // A null text gives a null text_length; for example "cat" gives 3.
        params.putNullableInt(str != null ? Integer.valueOf(str.length()) : null, "text_length");
        params.putString("text_description", model.creativeModel.text2ImageModel.text);
        params.putInt(1, "is_text_mode");
        params.putInt(1, "is_text_trans_pic");
        params.putString("entrance", TextImageEvents.getEntrance(model));
        EventTracker43.trackEventAll("text_image_finish_input", params.params);
        // The follow-up work runs on the scene's lifecycle scope and starts only after the event
        // has been sent.
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.scene), null, null, new TextToImageKeyBoardHideSuspendLambda(this.scene, null), 3);
    }

    @Override // app.ui.IndexListener2
    public final void onKeyboardShow(int i) {
        if (this.scene.getKeyboardState().isKeyboardShown()) {
            return;
        }
        this.scene.getKeyboardState().setKeyboardShown(true);
        // The flag is already set when this returns, so a show with an empty visible area marks
        // the keyboard shown without updating the height or logging. A later show then stops at
        // the first check.
        if (this.scene.visibleRect.height() <= 0) {
            return;
        }
        this.scene.updateKeyboardHeight(i);
        ToolsLog.info("TTIEditContainerScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keyBoardShow ").append(i)));
    }

    @Override // app.ui.IndexListener2
    public final void onKeyboardModify(int i) {
        ToolsLog.info("TTIEditContainerScene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("keyBoardModify ").append(i)));
    }
}
