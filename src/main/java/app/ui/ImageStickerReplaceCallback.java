/*
 * Each time a position change is reported, builds an ImageStickerReplacer from the stored editor,
 * slot, target width and sticker model. It passes that replacer, together with the editor, to a
 * LifecycleOwner extension helper. The reported time is ignored.
 */
package app.ui;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;

public final class ImageStickerReplaceCallback implements PositionListener {

    public final StickerEditorHost2 editor;
    public final NLETrackSlot slot;
    public final float targetWidth;
    public final InfoStickerModel model;

    @Override
    public void onPositionChanged(int time) {
        ImageStickerReplacer replacer = new ImageStickerReplacer(editor, slot, targetWidth, model);
        LifecycleOwnerExtensionsKt.LIZ(editor, replacer);
    }

    public ImageStickerReplaceCallback(StickerEditorHost2 editor, NLETrackSlot slot, float targetWidth, InfoStickerModel model) {
        this.editor = editor;
        this.slot = slot;
        this.targetWidth = targetWidth;
        this.model = model;
    }
}
