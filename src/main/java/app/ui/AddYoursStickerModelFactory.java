/*
 * Converts an AddYoursStickerStruct into a new AddYoursStickerModel that wraps a fresh ADD_YOURS
 * base model with zeroed geometry.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

public final class AddYoursStickerModelFactory {
    public static final AddYoursStickerModel toStickerModel(AddYoursStickerStruct addYoursStickerStruct) {
        // Only topic id, text, invitees, font size and topic type come from the struct; every
        // other argument is a fixed default, so struct fields not passed here are not carried
        // over.
        return new AddYoursStickerModel(new BaseStickerModel(0, 0, StickerType4.ADD_YOURS, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -5, 15, null), addYoursStickerStruct.getTopicId(), addYoursStickerStruct.getText(), null, true, false, false, addYoursStickerStruct.getAddYoursInvitees(), null, 0, addYoursStickerStruct.getFontSize(), addYoursStickerStruct.getTopicType(), null, null, false, false, null, false, null, null, true, null);
    }
}
