/*
 * Sends the edit page's inspiration-ideas analytics events: entrance shown, entrance clicked, idea
 * clicked, generation result and panel closed. Each report starts from createBaseEventParams, adds
 * its own keys, then hands the parameter map to EventTracker.trackEventAll under a fixed event
 * name. The methods treat null inputs differently. reportClickIdeas and reportCloseIdeas need a
 * non-null entrance and panel type.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class IdeaReporter {
    public static final IdeaReporter INSTANCE = new IdeaReporter();

    public static final void reportClickIdeasEntrance(VideoPublishEditModel videoPublishEditModel, EditEntrance editEntrance, InspirationPanelType inspirationPanelType) {
        EventParams createBaseEventParams = createBaseEventParams(videoPublishEditModel);
        String typeValue = "";
        String entranceValue;
        // A null entrance or a null entrance value is sent as an empty string; the panel type
        // below gets the same fallback.
        if (editEntrance == null || (entranceValue = editEntrance.getValue()) == null) {
            entranceValue = "";
        }
        createBaseEventParams.putString("from_previous_entrance", entranceValue);
        if (inspirationPanelType != null) {
            String value = inspirationPanelType.getValue();
            if (value != null) {
                typeValue = value;
            }
        }
        createBaseEventParams.putString("idea_type", typeValue);
        EventTracker.trackEventAll("click_text_inspiration_ideas_entrance", createBaseEventParams.params);
    }

    /**
     * Reads editEntrance and inspirationPanelType without null checks, adds the app language, and
     * sends length under inspiration_length.
     */
    public static final void reportClickIdeas(VideoPublishEditModel videoPublishEditModel, EditEntrance editEntrance, InspirationPanelType inspirationPanelType, Integer num, int length) {
        EventParams createBaseEventParams = createBaseEventParams(videoPublishEditModel);
        createBaseEventParams.putString("from_previous_entrance", editEntrance.getValue());
        createBaseEventParams.putString("idea_type", inspirationPanelType.getValue());
        // putInt takes the value before the key; a null num is sent as order 0.
        createBaseEventParams.putInt(num != null ? num.intValue() : 0, "idea_order");
        createBaseEventParams.putString("inspiration_language", ServiceLocator.get().getAppLanguage());
        createBaseEventParams.putInt(length, "inspiration_length");
        EventTracker.trackEventAll("click_text_inspiration_ideas", createBaseEventParams.params);
    }

    public static final void reportGenerateResult(VideoPublishEditModel videoPublishEditModel, EditEntrance editEntrance, InspirationPanelType inspirationPanelType, boolean success, long duration, List<Integer> list) {
        EventParams createBaseEventParams = createBaseEventParams(videoPublishEditModel);
        String entranceValue;
        // Unlike the entrance reports, a missing entrance here falls back to EDIT_BOTTOM's value
        // instead of an empty string.
        if (editEntrance == null || (entranceValue = editEntrance.getValue()) == null) {
            entranceValue = EditEntrance.EDIT_BOTTOM.getValue();
        }
        createBaseEventParams.putString("from_previous_entrance", entranceValue);
        String typeValue;
        if (inspirationPanelType == null || (typeValue = inspirationPanelType.getValue()) == null) {
            typeValue = "";
        }
        createBaseEventParams.putString("idea_type", typeValue);
        // success maps action_result to "success" or "fail". duration is sent as
        // generate_duration, and the list is sent as inspiration_length_info.
        createBaseEventParams.putString("action_result", success ? "success" : "fail");
        createBaseEventParams.putLong(duration, "generate_duration");
        createBaseEventParams.putString("inspiration_language", ServiceLocator.get().getAppLanguage());
        createBaseEventParams.putIntList(list, "inspiration_length_info");
        EventTracker.trackEventAll("ttinter_text_inspiration_ideas_generate_result", createBaseEventParams.params);
    }

    /**
     * Handles nulls the same way as reportClickIdeasEntrance; only the event name differs.
     */
    public static final void reportShowIdeasEntrance(VideoPublishEditModel videoPublishEditModel, EditEntrance editEntrance, InspirationPanelType inspirationPanelType) {
        EventParams createBaseEventParams = createBaseEventParams(videoPublishEditModel);
        String typeValue = "";
        String entranceValue;
        if (editEntrance == null || (entranceValue = editEntrance.getValue()) == null) {
            entranceValue = "";
        }
        createBaseEventParams.putString("from_previous_entrance", entranceValue);
        if (inspirationPanelType != null) {
            String value = inspirationPanelType.getValue();
            if (value != null) {
                typeValue = value;
            }
        }
        createBaseEventParams.putString("idea_type", typeValue);
        EventTracker.trackEventAll("show_text_inspiration_ideas_entrance", createBaseEventParams.params);
    }

    /**
     * Like reportClickIdeas, reads the entrance and panel type directly, so both must be non-null.
     * closeMethod and panelType are passed through unchanged.
     */
    public static final void reportCloseIdeas(VideoPublishEditModel videoPublishEditModel, EditEntrance editEntrance, InspirationPanelType inspirationPanelType, String closeMethod, String panelType) {
        EventParams createBaseEventParams = createBaseEventParams(videoPublishEditModel);
        createBaseEventParams.putString("from_previous_entrance", editEntrance.getValue());
        createBaseEventParams.putString("idea_type", inspirationPanelType.getValue());
        createBaseEventParams.putString("close_method", closeMethod);
        createBaseEventParams.putString("panel_type", panelType);
        EventTracker.trackEventAll("close_text_inspiration_ideas", createBaseEventParams.params);
    }

    /**
     * Builds the keys shared by every idea event. videoPublishEditModel must be non-null, since it
     * is read directly.
     */
    public static EventParams createBaseEventParams(VideoPublishEditModel videoPublishEditModel) {
        List<SingleImageData> imageList;
        ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
        // The image count is 0 when there is no album or no image list, and otherwise the list
        // size. The count is sent under both pic_cnt and image_cnt.
        int size = (imageAlbumData == null || (imageList = imageAlbumData.getImageList()) == null) ? 0 : imageList.size();
        EventParams eventParams = new EventParams();
        eventParams.putString("enter_from", "video_edit_page");
        eventParams.putString("content_type", ContentInfoUtils.getContentTypeStr(videoPublishEditModel));
        eventParams.putString("content_source", ContentInfoUtils.getContentSourceType(videoPublishEditModel));
        eventParams.putString("shoot_way", videoPublishEditModel.mShootWay);
        eventParams.putString("creation_id", videoPublishEditModel.getCreationId());
        eventParams.putInt(size, "pic_cnt");
        eventParams.putInt(size, "image_cnt");
        return eventParams;
    }
}
