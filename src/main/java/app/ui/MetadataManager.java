/*
 * Holds the built-in read allowlist and reacts to metadata entries that fail a check.
 * BaseMetadataActivity reads and sets the static isInitialized flag, then passes
 * getReadMetadataAllowlist() to VEUtils together with ReadMetadataCallback, which calls
 * handleCheckResult with MetadataOperation.READ. handleCheckResult reads the rejected entry from
 * its json string and logs its key and built-in-list status. It shows a hint dialog when the
 * setting for that operation is on. The flag is the only state kept between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.metadata.MetadataCheckResponse;
import com.ss.android.ugc.aweme.service.IToolsOfflineService;

public final class MetadataManager {

    /**
     * Every member that the shown code calls is static, so callers use the class directly rather
     * than this eagerly created object.
     */
    public static final MetadataManager INSTANCE = new MetadataManager();
    /**
     * This flag is false until the first BaseMetadataActivity.onCreate sets it. After that, no
     * later creation configures either allowlist again, so setup repeats only if the flag goes
     * back to false.
     */
    public static boolean isInitialized;

    /**
     * Builds a new string from a constant array on each call, so repeated calls give equal
     * results. BaseMetadataActivity calls it twice: once for its length() > 0 guard and once for
     * the value it passes to VEUtils.setVEMetadataReadAllowlistConfig. Changing the allowed read
     * keys means editing this array.
     */
    public static String getReadMetadataAllowlist() {
        // Each entry is a top-level name, optionally followed by ':' and a path whose levels are
        // split by '|'; some levels are the literal <idx>. For example,
        // "description:<idx>|videoResolution|width" has the top name description and the levels
        // <idx>, videoResolution and width. A bare name such as "comment" and prefixed ones such
        // as "comment:detection" are separate entries. The same path can repeat under another top
        // name, as draftInfo|filterId does, so each copy must be edited on its own. No entry
        // contains a comma, the string handed to ListUtils17.joinToString.
        return ListUtils17.joinToString(ListUtils16.asList(new String[]{
                "LvMetaInfo:data|appVersion",
                "LvMetaInfo:data|capabilityName",
                "LvMetaInfo:data|ccTtVid",
                "LvMetaInfo:data|did",
                "LvMetaInfo:data|draftInfo|adjust",
                "LvMetaInfo:data|draftInfo|aiMatting",
                "LvMetaInfo:data|draftInfo|audioToText",
                "LvMetaInfo:data|draftInfo|chroma",
                "LvMetaInfo:data|draftInfo|coverTemplateId",
                "LvMetaInfo:data|draftInfo|curveSpeed",
                "LvMetaInfo:data|draftInfo|faceEffectId",
                "LvMetaInfo:data|draftInfo|filterId",
                "LvMetaInfo:data|draftInfo|gameplayAlgorithm",
                "LvMetaInfo:data|draftInfo|graphs",
                "LvMetaInfo:data|draftInfo|keyframe",
                "LvMetaInfo:data|draftInfo|mask",
                "LvMetaInfo:data|draftInfo|mixMode",
                "LvMetaInfo:data|draftInfo|motion_blur_cnt",
                "LvMetaInfo:data|draftInfo|normalSpeed",
                "LvMetaInfo:data|draftInfo|pip",
                "LvMetaInfo:data|draftInfo|reverse",
                "LvMetaInfo:data|draftInfo|slowMotion",
                "LvMetaInfo:data|draftInfo|soundId",
                "LvMetaInfo:data|draftInfo|stickerId",
                "LvMetaInfo:data|draftInfo|textAnimationId",
                "LvMetaInfo:data|draftInfo|textEffectId",
                "LvMetaInfo:data|draftInfo|textShapeId",
                "LvMetaInfo:data|draftInfo|textTemplateId",
                "LvMetaInfo:data|draftInfo|textToAudio",
                "LvMetaInfo:data|draftInfo|transitionId",
                "LvMetaInfo:data|draftInfo|videoAnimationId",
                "LvMetaInfo:data|draftInfo|videoEffectId",
                "LvMetaInfo:data|draftInfo|videoMaterialId",
                "LvMetaInfo:data|draftInfo|videoTracking",
                "LvMetaInfo:data|editSource",
                "LvMetaInfo:data|editType",
                "LvMetaInfo:data|enterFrom",
                "LvMetaInfo:data|exportType",
                "LvMetaInfo:data|filterId",
                "LvMetaInfo:data|infoStickerId",
                "LvMetaInfo:data|launchMode",
                "LvMetaInfo:data|musicId",
                "LvMetaInfo:data|os",
                "LvMetaInfo:data|product",
                "LvMetaInfo:data|region",
                "LvMetaInfo:data|resourceTypeApplied",
                "LvMetaInfo:data|slowMotion",
                "LvMetaInfo:data|stickerId",
                "LvMetaInfo:data|taskId",
                "LvMetaInfo:data|taskName",
                "LvMetaInfo:data|templateId",
                "LvMetaInfo:data|textSpecialEffect",
                "LvMetaInfo:data|tiktokAnchorConfig|shareId",
                "LvMetaInfo:data|transferMethod",
                "LvMetaInfo:data|transitions",
                "LvMetaInfo:data|videoAnimation",
                "LvMetaInfo:data|videoEffectId",
                "LvMetaInfo:data|videoId",
                "LvMetaInfo:data|videoParams|be",
                "LvMetaInfo:data|videoParams|ef",
                "LvMetaInfo:data|videoParams|ft",
                "LvMetaInfo:data|videoParams|ma",
                "LvMetaInfo:data|videoParams|me",
                "LvMetaInfo:data|videoParams|mu",
                "LvMetaInfo:data|videoParams|re",
                "LvMetaInfo:data|videoParams|sp",
                "LvMetaInfo:data|videoParams|st",
                "LvMetaInfo:data|videoParams|te",
                "LvMetaInfo:data|videoParams|tx",
                "LvMetaInfo:data|videoParams|v",
                "LvMetaInfo:data|videoParams|vs",
                "LvMetaInfo:source_type",
                "LvMetaInfo:data|draftInfo|objectLocked",
                "LvMetaInfo:data|businessTemplateId",
                "LvMetaInfo:data|templateAddTextCnt",
                "LvMetaInfo:data|adsTemplateId",
                "LvMetaInfo:data|businessComponentId",
                "LvMetaInfo:data|greenscreenLayoutType",
                "description:<idx>|appRecord",
                "description:<idx>|creationDate",
                "description:<idx>|deviceResolution|<idx>",
                "description:<idx>|deviceResolution|<idx>|height",
                "description:<idx>|deviceResolution|<idx>|width",
                "description:<idx>|importPath",
                "description:<idx>|isCropped",
                "description:<idx>|isRecord",
                "description:<idx>|make",
                "description:<idx>|MD5",
                "description:<idx>|reaction_info|<idx>|e",
                "description:<idx>|reaction_info|<idx>|h",
                "description:<idx>|reaction_info|<idx>|s",
                "description:<idx>|reaction_info|<idx>|w",
                "description:<idx>|reaction_info|<idx>|x",
                "description:<idx>|reaction_info|<idx>|y",
                "description:<idx>|record|bite_rate",
                "description:<idx>|record|is_hardcode",
                "description:<idx>|record|video_quality",
                "description:<idx>|system",
                "description:<idx>|userDevice",
                "description:<idx>|userSystem",
                "description:<idx>|videoDevice",
                "description:<idx>|videoDuration",
                "description:<idx>|videoIndex",
                "description:<idx>|videoResolution|height",
                "description:<idx>|videoResolution|width",
                "comment",
                "comment:detect_confidence",
                "comment:detection",
                "comment:face_id",
                "comment:mask_confidence",
                "comment:neighbors",
                "comment:overlap",
                "comment:size",
                "comment:top_left|<idx>",
                "com.android.information:com.bytedance.info|is_km_video",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|text_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|add_anchor_time",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|comment_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|donation_name",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|donation_url",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|duet_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|duet_sticker_tab_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|hashtag_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|livecd_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|livecd_sticker_tab_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|mention_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|mission_hashtag_name",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|poll_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|poll_sticker_tab_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|qa_sticker_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|attr|qa_sticker_tab_id",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|auto_video_caption_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|countdown_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|duet_with_me",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|hashtag_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|index",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|mention_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|question_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|text_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|text_sticker_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|type",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|video_share_info",
                "com.android.information:com.bytedance.info|interaction_stickers|<idx>|vote_info",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|brand_extra",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|did_finish",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|enable_shake",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|enable_tap",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|ibe_type",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|lynx_schema",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|prop_data",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|sticker_id",
                "com.android.information:com.bytedance.info|interactive_branded_effect_infos|<idx>|video_interval",
                "copyright",
                "com.apple.quicktime.artwork:data|motion_blur_cnt",
                "com.apple.quicktime.artwork:data|adsTemplateId",
                "com.apple.quicktime.artwork:data|provider",
                "com.apple.quicktime.artwork:data|draftInfo|adjust",
                "com.apple.quicktime.artwork:data|draftInfo|aiMatting",
                "com.apple.quicktime.artwork:data|draftInfo|audioToText",
                "com.apple.quicktime.artwork:data|draftInfo|chroma",
                "com.apple.quicktime.artwork:data|draftInfo|coverTemplateId",
                "com.apple.quicktime.artwork:data|draftInfo|curveSpeed",
                "com.apple.quicktime.artwork:data|draftInfo|faceEffectId",
                "com.apple.quicktime.artwork:data|draftInfo|filterId",
                "com.apple.quicktime.artwork:data|draftInfo|gameplayAlgorithm",
                "com.apple.quicktime.artwork:data|draftInfo|graphs",
                "com.apple.quicktime.artwork:data|draftInfo|keyframe",
                "com.apple.quicktime.artwork:data|draftInfo|mask",
                "com.apple.quicktime.artwork:data|draftInfo|mixMode",
                "com.apple.quicktime.artwork:data|draftInfo|normalSpeed",
                "com.apple.quicktime.artwork:data|draftInfo|motion_blur_cnt",
                "com.apple.quicktime.artwork:data|draftInfo|pip",
                "com.apple.quicktime.artwork:data|draftInfo|reverse",
                "com.apple.quicktime.artwork:data|draftInfo|slowMotion",
                "com.apple.quicktime.artwork:data|draftInfo|soundId",
                "com.apple.quicktime.artwork:data|draftInfo|stickerId",
                "com.apple.quicktime.artwork:data|draftInfo|textAnimationId",
                "com.apple.quicktime.artwork:data|draftInfo|textEffectId",
                "com.apple.quicktime.artwork:data|draftInfo|textShapeId",
                "com.apple.quicktime.artwork:data|draftInfo|textTemplateId",
                "com.apple.quicktime.artwork:data|draftInfo|textToAudio",
                "com.apple.quicktime.artwork:data|draftInfo|transitionId",
                "com.apple.quicktime.artwork:data|draftInfo|videoAnimationId",
                "com.apple.quicktime.artwork:data|draftInfo|videoEffectId",
                "com.apple.quicktime.artwork:data|draftInfo|videoMaterialId",
                "com.apple.quicktime.artwork:data|draftInfo|videoTracking",
                "com.apple.quicktime.artwork:data|ccTtVid",
                "com.apple.quicktime.artwork:data|businessComponentId",
                "com.apple.quicktime.artwork:data|businessTemplateId",
                "com.apple.quicktime.artwork:data|templateAddTextCnt",
                "com.apple.quicktime.artwork:data|greenscreenLayoutType",
                "com.apple.quicktime.artwork:data|greenscreen_layout_type",
                "com.apple.quicktime.artwork:has_cover",
                "com.apple.quicktime.information:data|make_by_mae",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|adaptorPlayer",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|clickable_open_url",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|clickable_web_url",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|interaction_icon",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|interaction_text",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|interaction_type",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|interaction_url",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|attr|interaction_extra|sticker_id",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|donationInfo",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|index",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|stickerID",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|text_info",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|end_time",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|h",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|p",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|r",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|s",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|start_time",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|w",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|x",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|track_info|<idx>|y",
                "com.apple.quicktime.information:com.bytedance.info|interactive_branded_effect_infos",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|type",
                "com.apple.quicktime.information:com.bytedance.info|interaction_stickers|<idx>|vote_id",
                "com.apple.quicktime.information:com.bytedance.info|is_km_video",
                "com.apple.quicktime.software:isFastImport",
                "com.apple.quicktime.software:transType",
                "com.apple.quicktime.software:te_is_reencode",
                "com.apple.quicktime.software:source",
                "com.apple.quicktime.software:publicMode",
                "com.apple.quicktime.software:TEEditor",
                "com.apple.quicktime.software:EHDRNet",
                "com.apple.quicktime.software",
                "major_brand",
                "aigc_info:aigc_label_type",
                "aigc_info:source_info",
                "live_info:live_room_ids",
                "AIGC"
        }), ",", null, null, null, 62);
    }

    /**
     * Handles one failed check of kind metadataOperation, described by json. metadataOperation
     * must not be null, since its name() is always called. A null json, or one whose parsing
     * throws, still produces a log line with a null key and 0 instead of an exception.
     */
    public static void handleCheckResult(MetadataOperation metadataOperation, String json) {
        // Holds the key, the value and the built-in-list flag, so the success and failure paths
        // below meet in one set of reads.
        ValueTriple valueTriple;
        try {
            // A null json becomes "" before it reaches LJI with the MetadataCheckResponse class.
            // If LJI returns null, reading key throws NullPointerException, which the catch below
            // also handles.
            MetadataCheckResponse metadataCheckResponse = (MetadataCheckResponse) GsonProviderHolder.getGson().getGson().LJI(json == null ? "" : json, MetadataCheckResponse.class);
            // isInBuiltInList goes through Integer.valueOf, so this slot holds an Integer on both
            // paths, which the Number cast below relies on.
            valueTriple = new ValueTriple(metadataCheckResponse.key, metadataCheckResponse.value, Integer.valueOf(metadataCheckResponse.isInBuiltInList));
        } catch (Exception e) {
            // Any Exception during parsing or field access falls back to a null key and value and
            // 0, so the logging and the dialog check still run.
            valueTriple = new ValueTriple(null, null, 0);
        }
        // A null key or value passes through these casts and is appended below as the text null.
        String key = (String) valueTriple.getFirst();
        String value = (String) valueTriple.getSecond();
        int intValue = ((Number) valueTriple.getThird()).intValue();
        // Builds the log line from the operation's enum name. For example, WRITE with key
        // aigc_info and isInBuiltInList 1 gives "MetadataManagement Failed to WRITE metadata:
        // isInBuiltInList = 1, metadataKey = aigc_info". The fallback path gives "isInBuiltInList
        // = 0, metadataKey = null". The value does not appear in this line.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("MetadataManagement Failed to ").append(metadataOperation.name());
        sb.append(" metadata: isInBuiltInList = ");
        // The flag is printed as received; this method never interprets its number.
        sb.append(intValue);
        sb.append(", metadataKey = ");
        sb.append(key);
        // This line is logged on every call, whether or not a dialog follows.
        ToolsLog.info(StringBuilderUtils.buildString(sb));
        StringBuilder sb2 = StringBuilderUtils.newBuilder().append("Security risk!!\n");
        sb2.append("This metadata should not be ");
        sb2.append(metadataOperation == MetadataOperation.WRITE ? "added to" : "readed from");
        sb2.append(" video:\n");
        sb2.append("Key = ");
        sb2.append(key);
        sb2.append(", Value = ");
        sb2.append(value);
        sb2.append(", isInBuiltInList = ");
        sb2.append(intValue);
        sb2.append("\n");
        sb2.append("Please consult @jdoe for help.");
        StringBuilderUtils.buildString(sb2);
        // Each operation has its own dialog setting, queried on every call: WRITE looks only at
        // enable_metadata_hint_dialog and READ only at enable_read_metadata_hint_dialog. For
        // example, a READ failure with the write setting true and the read setting false shows no
        // dialog.
        if ((SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_metadata_hint_dialog", true, false) && metadataOperation == MetadataOperation.WRITE) || (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_read_metadata_hint_dialog", true, false) && metadataOperation == MetadataOperation.READ)) {
            // The dialog comes from the IToolsOfflineService looked up through ServiceManager each
            // time. This method passes it none of the failure details.
            ServiceManager.get().getService(IToolsOfflineService.class).showMetadataHintDialog();
        }
    }
}
