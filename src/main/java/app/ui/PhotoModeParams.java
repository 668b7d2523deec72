/*
 * Mutable holder of photo-mode logging values, filled by PhotoModeFeedInfoProvider. keyParams
 * turns the fields into a map of named event keys, and filteredParams returns that same map. It
 * supplies no extra parameters.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PhotoModeParams implements EventParams {
    @Override // app.ui.EventParams
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override // app.ui.EventParams
    public final Map<String, Object> getExtraParam() {
        return MapUtils.emptyMap();
    }

    public Integer hasAlternativeText;
    public int livePicCount;
    public String photoPageController;
    public String photoTag;
    public Integer titleLength;
    public int loopLivePhotoShowCount;
    public int liveLivePhotoShowCount;
    public Integer displayedDescWithoutHashTagMentionEmojiLength;
    public Integer descWithoutHashTagMentionEmojiLength;
    public Integer displayedTitleLength;
    public Integer displayedDescriptionLength;

    @Override // app.ui.EventParams
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override // app.ui.EventParams
    public final Map<String, Object> keyParams() {
        // A LinkedHashMap keeps the keys in insertion order. Null fields are still put as null
        // values; for example, photo_tag is null when no tag was chosen. The three int counts
        // always appear as numbers and default to 0.
        HashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("photo_page_controller", this.photoPageController);
        hashMap.put("photo_tag", this.photoTag);
        hashMap.put("has_alternative_text", this.hasAlternativeText);
        hashMap.put("live_pic_cnt", Integer.valueOf(this.livePicCount));
        hashMap.put("loop_livephoto_show_cnt", Integer.valueOf(this.loopLivePhotoShowCount));
        hashMap.put("live_livephoto_show_cnt", Integer.valueOf(this.liveLivePhotoShowCount));
        hashMap.put("displayed_desc_without_hashtag_mention_emoji_length", this.displayedDescWithoutHashTagMentionEmojiLength);
        hashMap.put("desc_without_hashtag_mention_emoji_length", this.descWithoutHashTagMentionEmojiLength);
        hashMap.put("title_length", this.titleLength);
        hashMap.put("displayed_title_length", this.displayedTitleLength);
        hashMap.put("displayed_description_length", this.displayedDescriptionLength);
        return hashMap;
    }
}
