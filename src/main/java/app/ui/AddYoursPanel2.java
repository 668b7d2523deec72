/*
 * Interface for the Add Yours sticker: it adds stickers, holds the sticker model, sets input text
 * and exposes the tracked panel state.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

/**
 * Control surface for the Add Yours sticker.
 */
public interface AddYoursPanel2 extends ApiComponent {

    void addSticker(StickerModel sticker);

    void setAddYoursModel(AddYoursStickerModel model);

    AddYoursStickerModel getAddYoursModel();

    /**
     * The delegates in this package pass an empty string here to clear the text.
     */
    void setInputText(String link);

    AddYoursStickerController getAddYoursSticker();

    /**
     * EditorProvider implementations return this value from getAddYoursState.
     */
    AbilityState getTrackPanel();
}
