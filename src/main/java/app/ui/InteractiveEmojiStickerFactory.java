/*
 * Builds renderers and models for interactive emoji stickers. The model comes from the struct's
 * emoji data when present, or from fixed defaults when it is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactiveemoji.model.InteractiveEmojiStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel;

public final class InteractiveEmojiStickerFactory extends StickerFactory {
    @Override
    public final StickerRenderer<?> createRenderer() {
        return new InteractiveEmojiContainer(6, getHost().renderContext, getHost());
    }

    @Override
    public final StickerModel createStickerModel(InteractStickerStruct interactStickerStruct) {
        InteractiveEmojiStickerStruct interactiveEmojiStickerStruct = interactStickerStruct.getInteractiveEmojiStickerStruct();
        // When present, the struct supplies the emoji content and both version strings. Positions
        // and sizes stay zero, and the type is set to INTERACTIVE_EMOJI.
        if (interactiveEmojiStickerStruct != null) {
            return new InteractiveEmojiStickerModel(new BaseStickerModel(0, 0, StickerType2.INTERACTIVE_EMOJI, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -5, 15, null), false, true, interactiveEmojiStickerStruct.getEmojiContent(), interactiveEmojiStickerStruct.getAndroidVer(), interactiveEmojiStickerStruct.getIosVer());
        }
        // Fallback model: its base has 100 in the first position, a null type and -2 in place of
        // -5. It uses a fixed emoji string with "19" and "8.3" in the androidVer and iosVer
        // positions.
        return new InteractiveEmojiStickerModel(new BaseStickerModel(100, 0, null, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -2, 15, null), false, true, "\ud83d\ude0d", "19", "8.3");
    }
}
