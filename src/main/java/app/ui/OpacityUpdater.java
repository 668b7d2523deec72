/*
 * Kotlin function that takes an EditorSession, finds the caption whose uuid matches the item's
 * sticker model, sets that caption's opacity and writes it back through the subtitle track API.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class OpacityUpdater implements Function1 {
    public final InfoStickerItem item;
    public final float opacity;

    @Override
    public final Object invoke(Object obj) {
        InfoStickerItem infoStickerItem = item;
        float newOpacity = opacity;
        EditorSession editorSession = (EditorSession) obj;
        CaptionTiming captionByUuid = editorSession.getSubtitleTrackApi().getCaptionByUuid(infoStickerItem.stickerModel.uuid);
        // With no matching caption the session is left unchanged, and invoke returns null in both
        // cases.
        if (captionByUuid != null) {
            captionByUuid.opacity = newOpacity;
            editorSession.getSubtitleTrackApi().updateCaption(captionByUuid);
        }
        return null;
    }

    public OpacityUpdater(InfoStickerItem infoStickerItem) {
        this.item = infoStickerItem;
        // Opacity is fixed at 0.0F here, so invoke sets a matching caption to 0.
        this.opacity = 0.0F;
    }
}
