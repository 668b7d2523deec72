/*
 * Holds a flat set of per-item event attributes as public mutable fields and turns them into an
 * ordered key-value map for event reporting. Callers fill whichever fields apply and leave the
 * rest null; keyParams then copies every field under a fixed snake_case key, so a null field still
 * appears as a key with a null value. filteredParams hands back that same full map without
 * dropping anything, and the extra-parameter hook returns ParamMaps.emptyMap(). A new map is built
 * on every call, so field changes made after a call show up only in maps built later.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Satisfies EventParam3 with a full field dump in keyParams and fixed answers for the other three
 * methods, none of which read any field except through keyParams.
 */
public final class AwemeMobParams implements EventParam3 {

    /**
     * Most fields are boxed or String types so that null can stand for not set; keyParams copies
     * each one as it is, null included, under its snake_case key.
     */
    public String isInstructive;
    public String authorId;
    /**
     * A Boolean rather than a string flag, so is_highlighted is reported as true, false or null.
     */
    public Boolean isHighlighted;
    public String musicId;
    public String metaSongId;
    public String fullClipId;
    public String mvid;
    public String isMusic;
    public String order;
    /**
     * Integer fields like these are reported as numbers, or as null when the caller never assigned
     * them.
     */
    public Integer captionReturnCount;
    public Integer captionLength;
    public Integer enableHdr;
    /**
     * Declared as Integer despite the name, so music_name is reported as a number or null, never
     * as text.
     */
    public Integer musicName;
    public String groupId;
    public String previousPage;
    public String previousPagePosition;
    public String bottomBarShow;
    /**
     * A primitive int, so unlike most fields it can't be null: a freshly built instance reports
     * is_promoted as 0 until a caller sets it.
     */
    public int isPromoted;
    public String imprType;
    public String isAvatar;
    public String relationTag;
    public String isLong;
    public Integer isAd;
    public Integer hasNovaLikeEffect;
    public Integer isSplash;
    public Integer awemeType;
    public Integer textPostContent;
    public Integer picCnt;
    public String isClientCache;
    public String photoContentType;
    public Integer isSubOnlyVideo;
    public Integer hasTitle;
    public String duetModeType;
    public String isPaidPartnership;
    public Integer brandedContentType;
    public Integer brandOrganicType;
    public Integer isAddYours;
    public String addYoursId;
    public String addYoursTitle;
    public String labelText;
    public Integer isFromPush;
    public String pushId;
    /**
     * Counts such as feedCount, batchNum, playNum and the current_* counters are String fields, so
     * they reach the map as text, not numbers.
     */
    public String feedCount;
    public Integer canBoostMeme;
    public Integer isMeme;
    public Integer artistLabel;
    public Integer isFanSpotlight;
    public Integer btsType;
    public String transParams;
    public String countryName;
    public String isFromTrendingCard;
    public Integer isFromPaidads;
    public String trendingTopic;
    public String trendingTopicId;
    public String topicName;
    public Integer isAutoRotate;
    public String impressionData;
    public String isPhoto;
    public String replaceMusicContentType;
    public String isGiftable;
    public String isOnThisDay;
    public Integer hasAd;
    public Integer isCr;
    public String playOrder;
    public String playerType;
    public String ugcToPgcMeta;
    public String batchNum;
    public String batchNumAll;
    public String playNum;
    public String playNumAll;
    public String isPinned;
    public String isRepeatVideo;
    public Integer creditItemCount;
    public Integer aigcThemeStatus;
    public String isInstallLv;
    public String templateId;
    public Integer isIcAssetinfoDispatch;
    public String ttTemplateAnchorMessage;
    public String ttTemplateAnchorExtra;
    public Integer capcutEditTypeV2;
    public Integer isCommentPostVideo;
    public Integer isMusicRemoved;
    public String musicSelectedFrom;
    public Integer videoDuration;
    public String isOriginalAndAddedSound;
    public String originalSoundVolume;
    public String addedSoundVolume;
    public String isCollectionItem;
    public String isStartUpFirstTime;
    public Integer feedRequestType;
    public String musicType;
    /**
     * A Long, so it can hold values beyond the int range; it is reported under the plain key
     * duration, separate from preview_duration.
     */
    public Long duration;
    public String percentage;
    public String playlistId;
    public String volumeValue;
    public String endVolumePct;
    public String playType;
    public String isIntextOccludeTab;
    public String isIntextOccludeInteraction;
    public String isIntextOut;
    public String isIntextOccludeDesc;
    public String isBytevc1;
    public String withSurveyInfo;
    public Integer surveyVideoCount;
    public String isUseEditorProTemplate;
    public String templateUsedFunctions;
    public String ttTemplateId;
    public String ttTemplateType;
    public String itemDispatchType;
    public String isFeaturebitsSupport;
    public String unsupportFeaturebitsList;
    public String aiTemplateFuncList;
    /**
     * This field and the subscribe, follow, preview, interest and zero-comment fields after it are
     * declared here but written near the end of the map, after is_live_video, so map order does
     * not follow declaration order.
     */
    public String nuTriggerScene;
    public String subscribeState;
    public String isFollow;
    public Long previewDuration;
    public Integer previewPhotoCnt;
    public Integer nuHasInterest;
    /**
     * Another primitive int, so is_zero_comment is reported as 0 rather than null when never set.
     */
    public int isZeroComment;
    public String zeroCommentPromptType;
    public String showCmtInterMetricType;
    public Long showCmtInterMetricValue;
    public String ttTemplateAnchorStatus;
    public String isTemlateAuthor;
    public String anchorType;
    /**
     * Boolean flags, so did_is_zero and uid_is_zero come out as true, false or null rather than as
     * strings or numbers.
     */
    public Boolean didIsZero;
    public Boolean uidIsZero;
    public String cameraUseFunction;
    public Integer hasMemeSong;
    public Integer hasMemeSongSticker;
    public String memeSongStyle;
    public String promoId;
    public String recoveryReason;
    public String recoveryMethod;
    public String musicRecReason;
    public String musicStickerFrom;
    public String currentComment;
    public String currentFav;
    public String currentFwd;
    public String currentLike;
    public String currentVv;
    public String stickerTypeStr;
    public String redistributeReason;
    public String isServerHasFeedbar;
    public String isServerHasRelated;
    public String isWithSubscriptionAnchor;
    public Integer isInspirationAdded;
    public Integer isPhotoTextAdded;
    public Integer isFypCommentShow;
    /**
     * Starts at 0 instead of null, so is_video_author is reported as 0 until a caller changes it;
     * it is also the last key written.
     */
    public Integer isVideoAuthor = 0;
    public String isNote;
    public String shouldShowPaywall;
    public String isSovUrllessEnabled;
    public String isUrlNull;
    public String propList;
    public Integer pullType;
    public Integer cacheType;
    public String propResourceList;
    public String preload;
    public Integer isLiveVideo;



    /**
     * Builds a fresh map on each call by copying every field in a fixed order; the values are
     * Strings and boxed numbers captured at call time, so later field writes do not reach a map
     * already returned.
     */
    @Override
    public Map<String, Object> keyParams() {
        // A LinkedHashMap keeps insertion order, so keys iterate in the order of the put calls
        // below even though the variable is typed as HashMap; it also accepts the null values that
        // most entries here may carry.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("is_instructive", isInstructive);
        map.put("author_id", authorId);
        map.put("is_highlighted", isHighlighted);
        map.put("music_id", musicId);
        map.put("meta_song_id", metaSongId);
        map.put("full_clip_id", fullClipId);
        map.put("mvid", mvid);
        map.put("is_music", isMusic);
        map.put("order", order);
        map.put("caption_return_count", captionReturnCount);
        map.put("caption_length", captionLength);
        map.put("enable_hdr", enableHdr);
        // spammy_tag_cnt has no backing field and is put with a literal null, so every map
        // contains this key and its value is always null.
        map.put("spammy_tag_cnt", null);
        map.put("music_name", musicName);
        map.put("group_id", groupId);
        map.put("previous_page", previousPage);
        map.put("previous_page_position", previousPagePosition);
        map.put("bottom_bar_show", bottomBarShow);
        // The int is autoboxed to an Integer here, so this entry is never null.
        map.put("is_promoted", isPromoted);
        map.put("impr_type", imprType);
        map.put("is_avatar", isAvatar);
        map.put("relation_tag", relationTag);
        map.put("is_long", isLong);
        map.put("is_ad", isAd);
        map.put("has_nova_like_effect", hasNovaLikeEffect);
        map.put("is_splash", isSplash);
        map.put("aweme_type", awemeType);
        map.put("text_post_content", textPostContent);
        map.put("pic_cnt", picCnt);
        map.put("is_client_cache", isClientCache);
        map.put("photo_content_type", photoContentType);
        map.put("is_sub_only_video", isSubOnlyVideo);
        map.put("has_title", hasTitle);
        map.put("duet_mode_type", duetModeType);
        map.put("is_paid_partnership", isPaidPartnership);
        map.put("branded_content_type", brandedContentType);
        map.put("brand_organic_type", brandOrganicType);
        // Like spammy_tag_cnt, these three keys have no field and always map to null.
        map.put("is_ec_video", null);
        map.put("ec_bc_toggle_style", null);
        map.put("ec_bc_toggle_content", null);
        map.put("is_add_yours", isAddYours);
        map.put("add_yours_id", addYoursId);
        map.put("add_yours_title", addYoursTitle);
        map.put("label_text", labelText);
        map.put("is_from_push", isFromPush);
        map.put("push_id", pushId);
        map.put("feed_count", feedCount);
        map.put("can_boost_meme", canBoostMeme);
        map.put("is_meme", isMeme);
        map.put("artist_label", artistLabel);
        map.put("is_fan_spotlight", isFanSpotlight);
        map.put("bts_type", btsType);
        map.put("trans_params", transParams);
        map.put("country_name", countryName);
        map.put("is_from_trending_card", isFromTrendingCard);
        map.put("is_from_paidads", isFromPaidads);
        map.put("trending_topic", trendingTopic);
        map.put("trending_topic_id", trendingTopicId);
        map.put("topic_name", topicName);
        map.put("is_auto_rotate", isAutoRotate);
        map.put("impression_data", impressionData);
        map.put("is_photo", isPhoto);
        map.put("replace_music_content_type", replaceMusicContentType);
        map.put("is_giftable", isGiftable);
        map.put("is_on_this_day", isOnThisDay);
        map.put("has_ad", hasAd);
        map.put("is_cr", isCr);
        map.put("play_order", playOrder);
        map.put("player_type", playerType);
        map.put("ugc_to_pgc_meta", ugcToPgcMeta);
        map.put("batch_num", batchNum);
        map.put("batch_num_all", batchNumAll);
        map.put("play_num", playNum);
        map.put("play_num_all", playNumAll);
        map.put("is_pinned", isPinned);
        map.put("is_repeat_video", isRepeatVideo);
        map.put("credit_item_count", creditItemCount);
        map.put("aigc_theme_status", aigcThemeStatus);
        map.put("is_install_lv", isInstallLv);
        map.put("template_id", templateId);
        map.put("is_ic_assetinfo_dispatch", isIcAssetinfoDispatch);
        map.put("tt_template_anchor_message", ttTemplateAnchorMessage);
        map.put("tt_template_anchor_extra", ttTemplateAnchorExtra);
        map.put("capcut_edit_type_v2", capcutEditTypeV2);
        map.put("is_comment_post_video", isCommentPostVideo);
        map.put("is_music_removed", isMusicRemoved);
        map.put("music_selected_from", musicSelectedFrom);
        map.put("video_duration", videoDuration);
        map.put("is_original_and_added_sound", isOriginalAndAddedSound);
        map.put("original_sound_volume", originalSoundVolume);
        map.put("added_sound_volume", addedSoundVolume);
        map.put("is_collection_item", isCollectionItem);
        map.put("is_start_up_first_time", isStartUpFirstTime);
        map.put("feed_request_type", feedRequestType);
        map.put("music_type", musicType);
        map.put("duration", duration);
        map.put("percentage", percentage);
        map.put("playlist_id", playlistId);
        map.put("volume_value", volumeValue);
        map.put("end_volume_pct", endVolumePct);
        map.put("play_type", playType);
        map.put("is_intext_occlude_tab", isIntextOccludeTab);
        map.put("is_intext_occlude_interaction", isIntextOccludeInteraction);
        map.put("is_intext_out", isIntextOut);
        map.put("is_intext_occlude_desc", isIntextOccludeDesc);
        map.put("is_bytevc1", isBytevc1);
        map.put("with_survey_info", withSurveyInfo);
        map.put("survey_video_count", surveyVideoCount);
        map.put("is_use_editor_pro_template", isUseEditorProTemplate);
        map.put("template_used_functions", templateUsedFunctions);
        map.put("tt_template_id", ttTemplateId);
        map.put("tt_template_type", ttTemplateType);
        map.put("item_dispatch_type", itemDispatchType);
        map.put("is_featurebits_support", isFeaturebitsSupport);
        map.put("unsupport_featurebits_list", unsupportFeaturebitsList);
        map.put("ai_template_func_list", aiTemplateFuncList);
        map.put("tt_template_anchor_status", ttTemplateAnchorStatus);
        map.put("is_temlate_author", isTemlateAuthor);
        map.put("anchor_type", anchorType);
        map.put("did_is_zero", didIsZero);
        map.put("uid_is_zero", uidIsZero);
        map.put("camera_use_function", cameraUseFunction);
        map.put("has_meme_song", hasMemeSong);
        map.put("has_meme_song_sticker", hasMemeSongSticker);
        map.put("meme_song_style", memeSongStyle);
        map.put("promo_id", promoId);
        map.put("recovery_reason", recoveryReason);
        map.put("recovery_method", recoveryMethod);
        map.put("music_rec_reason", musicRecReason);
        map.put("music_sticker_from", musicStickerFrom);
        map.put("current_comment", currentComment);
        map.put("current_fav", currentFav);
        map.put("current_fwd", currentFwd);
        map.put("current_like", currentLike);
        map.put("current_vv", currentVv);
        map.put("sticker_type_str", stickerTypeStr);
        map.put("redistribute_reason", redistributeReason);
        // is_glance likewise has no field and always maps to null.
        map.put("is_glance", null);
        map.put("is_server_has_feedbar", isServerHasFeedbar);
        map.put("is_server_has_related", isServerHasRelated);
        map.put("is_with_subscription_anchor", isWithSubscriptionAnchor);
        map.put("is_inspiration_added", isInspirationAdded);
        map.put("is_photo_text_added", isPhotoTextAdded);
        map.put("is_fyp_comment_show", isFypCommentShow);
        map.put("is_note", isNote);
        map.put("should_show_paywall", shouldShowPaywall);
        map.put("is_sov_urlless_enabled", isSovUrllessEnabled);
        map.put("is_url_null", isUrlNull);
        map.put("prop_list", propList);
        map.put("pull_type", pullType);
        map.put("cache_type", cacheType);
        map.put("prop_resource_list", propResourceList);
        map.put("preload", preload);
        map.put("is_live_video", isLiveVideo);
        // These entries come after is_live_video although their fields are declared earlier;
        // moving the puts changes the key order of the returned map.
        map.put("nu_trigger_scene", nuTriggerScene);
        map.put("subscribe_state", subscribeState);
        map.put("is_follow", isFollow);
        map.put("preview_duration", previewDuration);
        map.put("preview_photo_cnt", previewPhotoCnt);
        map.put("nu_has_interest", nuHasInterest);
        // Boxed from the primitive int, so this value is never null.
        map.put("is_zero_comment", isZeroComment);
        map.put("zero_comment_prompt_type", zeroCommentPromptType);
        map.put("show_cmt_inter_metric_type", showCmtInterMetricType);
        map.put("show_cmt_inter_metric_value", showCmtInterMetricValue);
        // Written last, so is_video_author is the final key in iteration order; with its 0 default
        // it is null only if a caller assigns null.
        map.put("is_video_author", isVideoAuthor);
        return map;
    }

    /**
     * Fixed at false for every instance; no field affects it.
     */
    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    /**
     * Applies no filtering: it returns keyParams() itself, so null-valued keys stay in and each
     * call builds yet another fresh map.
     */
    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    /**
     * Extra parameters come only from ParamMaps.emptyMap(); no field of this object feeds into
     * them.
     */
    @Override
    public Map<String, Object> getExtraParam() {
        return ParamMaps.emptyMap();
    }
}
