/*
 * Function reference that runs the preview scene's sticker-touch handling when invoked. A settings
 * flag, which defaults to true, picks between two paths. When the flag is on, the scene jumps
 * straight to editing. When it is off, the jump goes through the current card scene's logic
 * component, and nothing happens if either the card scene or the component is missing.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnStickerPreviewTouchFunction extends FunctionReferenceBase implements Function0 {
    public OnStickerPreviewTouchFunction(OnThisDayCardPreviewScene scene) {
        // The arity is 0, and the bound receiver is the scene, stored in the base class as
        // receiver.
        super(0, scene, OnThisDayCardPreviewScene.class, "onStickerPreviewTouch", "onStickerPreviewTouch()V", 0);
    }

    @Override
    public final Object invoke() {
        OnThisDayCardPreviewScene receiver = (OnThisDayCardPreviewScene) this.receiver;
        // Calling getClass throws NullPointerException when no scene is bound.
        receiver.getClass();
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_otd_ui_preview_jump_edit", true, false)) {
            receiver.jumpToEdit();
        } else {
            AbstractCardScene cardScene = receiver.getCurrentCardScene();
            if (cardScene != null) {
                OnThisDayEditCallback editCallback = cardScene.logicComponent;
                if (editCallback != null) {
                    editCallback.onEditJump();
                }
            }
        }
        // The Kotlin Function0 contract needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
