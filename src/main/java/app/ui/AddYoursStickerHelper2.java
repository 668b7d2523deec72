/*
 * Holds two static helpers for Add Yours stickers: one reports a card action event with the edit
 * session's parameters, and the other builds the ADD_YOURS sticker configuration.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.Pair;

public final class AddYoursStickerHelper2 {
    public static final void logAddYoursCardAction(VideoPublishEditModel videoPublishEditModel, AddYoursStickerModel addYoursStickerModel, String actionType) {
        EventParamsBuilder eventParams = new EventParamsBuilder();
        EditEventParamsHelper.appendEditParams(videoPublishEditModel, eventParams);
        // The title, optional id and action type are appended after the shared edit parameters,
        // and the id key is left out entirely when the model has no topic id.
        eventParams.appendParam("add_yours_title", addYoursStickerModel.getTopicText());
        Long topicID = addYoursStickerModel.getTopicID();
        if (topicID != null) {
            eventParams.appendValue(topicID, "add_yours_id");
        }
        eventParams.appendParam("action_type", actionType);
        EventReporter.onEvent("creation_add_yours_card_action", eventParams.params);
    }

    public static final StickerConfig createAddYoursStickerConfig() {
        return new StickerConfig(StickerType4.ADD_YOURS, 0, true, false, false, true, false, null, new Pair(Float.valueOf(0.8f), Float.valueOf(1.2f)), false, false, false, false, false, false, new StickerComponentFactory2(17), false, 1828738);
    }
}
