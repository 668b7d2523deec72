/*
 * Declares reading and replacing text sticker models, showing or hiding the overlay, querying its
 * visibility, and observing sticker texts as a map from integer keys to strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sticker / text editing overlay component fragment. */
public interface StickerTextEditor extends ComponentMarker {
    List<TextStickerModel> getTextStickers();
    boolean isStickerVisible();
    void setTextStickers(List<TextStickerModel> stickers);
    void hide();
    void show();

    void observeStickerTexts(Function1<? super Map<Integer, String>, Unit> observer);
}
