/*
 * Converts a sticker struct into a topic by copying its id, text, video count, question, invite
 * flag, campaign fields and type. The avatar, inviter and video fields are null, and the collect
 * status is -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;

public final class AddYoursStickerKt {
    public static final AddYoursTopic toTopic(AddYoursStickerStruct addYoursStickerStruct) {
        return new AddYoursTopic(addYoursStickerStruct.getTopicId(), addYoursStickerStruct.getText(), null, null, null, addYoursStickerStruct.getVideoCount(), null, addYoursStickerStruct.getFromQuestion(), -1, addYoursStickerStruct.getViewerInvited(), addYoursStickerStruct.getEoyCampaign(), addYoursStickerStruct.getEoyCampaignSchema(), addYoursStickerStruct.getTopicType());
    }
}
