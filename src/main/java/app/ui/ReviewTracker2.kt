/*
 * Builds analytics payloads for the review screens of a place (POI) and sends them through
 * EventTracker17. Every event method fills a fresh insertion-ordered LinkedHashMap from String to
 * String?. Most methods start with module fields from CommonEventParamsHelper, then add fixed and
 * caller-supplied fields, with ParamUtils2 merging extra, common or default fields. Each method
 * then passes the event name, the map and a PageFinderCallback wrapping the caller's page finder
 * to the tracker. Where a nullable value is turned into text with toString, a null is sent as the
 * text "null" unless the method maps it to "" or a default first. The post-entrance show event
 * also advances a per-POI show counter through PoiReviewFrequencyControl before reporting it.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.tiktok.location_api.service.experiment.PoiReviewFrequencyControl
import java.util.LinkedHashMap
import java.util.Locale

object ReviewTracker2 {

    /**
     * Shared by the review-item events below, such as like, dislike, report, translate,
     * see-original, item show and more-menu. It stamps the device's default locale, turned into a
     * language tag by LocaleHelper, under app_lang.
     */
    @JvmStatic
    fun putAppLang(params: MutableMap<String, String?>) {
        // A plain assignment, so any app_lang already in the map is replaced. Callers invoke this
        // right after putExtraParams, so the locale value wins over an app_lang the extras may
        // have added. The locale is read at call time, so a locale change between two events shows
        // up in the later one.
        params["app_lang"] = LocaleHelper.getLanguageTag(Locale.getDefault())
    }

    /**
     * ttls_show_poi_review_pics
     */
    @JvmStatic
    fun showReviewPics(
        finder: com.bytedance.android.btm.api.model.PageFinder?,
        module: AbilityHost?,
        enterMethod: String?
    ) {
        // Module fields go in first. A later put to the same key replaces the value, but a
        // LinkedHashMap keeps that key at its first insertion position, so key order reflects the
        // first writer.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // enter_method goes through putParam rather than a direct set, so how a null enterMethod
        // is stored is left to ParamUtils2.
        ParamUtils2.putParam("enter_method", enterMethod, params)
        // This is one of only two methods here that call trackEvent instead of
        // trackEventWithCallback; the page finder is still wrapped in a PageFinderCallback.
        EventTracker17.trackEvent("ttls_show_poi_review_pics", params, PageFinderCallback(finder))
    }

    /**
     * poi_reviews_read_entrance_show
     */
    @JvmStatic
    fun showReviewsReadEntrance(
        finder: PageFinder?,
        module: AbilityHost?,
        entranceName: String?
    ) {
        // The read and write entrance events build exactly the same payload, module fields plus
        // entrance_name, and differ only in the event name.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // Set directly, so a null entranceName is stored as a null value under entrance_name
        // rather than being left out.
        params["entrance_name"] = entranceName
        EventTracker17.trackEventWithCallback("poi_reviews_read_entrance_show", params, PageFinderCallback(finder))
    }

    /**
     * poi_reviews_write_entrance_show
     */
    @JvmStatic
    fun showReviewsWriteEntrance(
        finder: PageFinder?,
        module: AbilityHost?,
        entranceName: String?
    ) {
        // Mirrors showReviewsReadEntrance field for field; a field added to one should be added to
        // the other.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["entrance_name"] = entranceName
        EventTracker17.trackEventWithCallback("poi_reviews_write_entrance_show", params, PageFinderCallback(finder))
    }

    /**
     * ttls_review_btn_touch_duration
     */
    @JvmStatic
    fun trackReviewButtonTouchDuration(
        scene: String?,
        action: String?,
        duration: Long?,
        pageFinder: com.bytedance.android.btm.api.model.PageFinder?
    ) {
        // No module fields are added for this event; it carries only the timing, scene and action.
        val params = LinkedHashMap<String, String?>()
        // duration?.toString() keeps a null duration as null instead of the text "null"; for
        // example 1500L becomes "1500".
        ParamUtils2.putParam("duration", duration?.toString(), params)
        ParamUtils2.putParam("scene", scene, params)
        ParamUtils2.putParam("action", action, params)
        EventTracker17.trackEventWithCallback("ttls_review_btn_touch_duration", params, PageFinderCallback(pageFinder))
    }

    /**
     * reviews_center_entrance_show/click
     */
    @JvmStatic
    fun reportReviewsCenterEntrance(
        showEvent: Boolean,
        unreadCount: Int?,
        tooltipType: Int,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // One builder serves both show and click, so the two events carry the same fields and
        // differ only in the name chosen by showEvent.
        val eventName = if (showEvent) "reviews_center_entrance_show" else "reviews_center_entrance_click"
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // enter_from and enter_method are fixed here, whatever screen calls this.
        params["enter_from"] = "poi_reviews"
        params["enter_method"] = "icon"
        // badge_review_cnt is left out entirely when the count is null, while a count of 0 is
        // still sent as "0".
        if (unreadCount != null) {
            params["badge_review_cnt"] = unreadCount.toString()
        }
        // Maps the tooltip code to a label: 1 gives "find_reviews", 2 gives "review_here", and any
        // other value, for example 0 or -1, gives "no_tooltip". The tooltip key is therefore
        // always present.
        params["tooltip"] = when (tooltipType) {
            1 -> "find_reviews"
            2 -> "review_here"
            else -> "no_tooltip"
        }
        EventTracker17.trackEventWithCallback(eventName, params, PageFinderCallback(pageFinder))
    }

    /**
     * ttls_image_show
     */
    @JvmStatic
    fun showReviewImage(
        finder: com.bytedance.android.btm.api.model.PageFinder?,
        module: AbilityHost?,
        reviewId: String?,
        picId: String?,
        mode: String?
    ) {
        // Module fields first, then review_id, an optional picture_id and current_page.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // reviewId.toString() on a null id gives the text "null". picture_id below is treated
        // differently: it is skipped when null.
        params["review_id"] = reviewId.toString()
        if (picId != null) {
            params["picture_id"] = picId
        }
        // current_page takes mode as given, so a null mode is stored as a null value.
        params["current_page"] = mode
        // Like showReviewPics, this sends through trackEvent rather than trackEventWithCallback.
        EventTracker17.trackEvent("ttls_image_show", params, PageFinderCallback(finder))
    }

    /**
     * ttls_poi_rating_rules_prompt
     */
    @JvmStatic
    fun showPoiRatingRulesPrompt(
        poiId: String?,
        poiType: String?,
        score: Double?,
        actionType: String?,
        finder: com.bytedance.android.btm.api.model.PageFinder?
    ) {
        // No module fields are added. enter_from is fixed to "poi_reviews", and a null poiId
        // becomes "".
        val params = LinkedHashMap<String, String?>()
        params["enter_from"] = "poi_reviews"
        params["poi_id"] = poiId ?: ""
        // poiType is the string handed to putExtraParams. Whatever fields that call adds land
        // after poi_id and before rating in key order.
        ParamUtils2.putExtraParams(poiType, params)
        // score is a Double?, so a null score is sent as "null", and 4.0 is sent as "4.0".
        params["rating"] = score.toString()
        // A null actionType is stored as a null value.
        params["action_type"] = actionType
        EventTracker17.trackEventWithCallback("ttls_poi_rating_rules_prompt", params, PageFinderCallback(finder))
    }

    /**
     * show_reviews_section
     */
    @JvmStatic
    fun showReviewsSection(
        finder: PageFinder?,
        module: AbilityHost?,
        reviewCount: Int?,
        poiId: String?,
        extra: String?,
        moduleType: String?
    ) {
        // enter_from is fixed to "poi_detail". poi_id, review_cnt and the extra fields are added
        // only when their inputs are non-null, so a missing input leaves no key at all.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = "poi_detail"
        if (poiId != null) params["poi_id"] = poiId
        // A reviewCount of 0 is non-null and is still sent as "0".
        if (reviewCount != null) params["review_cnt"] = reviewCount.toString()
        if (extra != null) ParamUtils2.putExtraParams(extra, params)
        // module_type goes through putParam, so null handling for it is left to ParamUtils2.
        ParamUtils2.putParam("module_type", moduleType, params)
        EventTracker17.trackEventWithCallback("show_reviews_section", params, PageFinderCallback(finder))
    }

    /**
     * review_head_pendant_click
     */
    @JvmStatic
    fun clickReviewHeadPendant(
        finder: PageFinder?,
        module: AbilityHost?,
        pendantLevel: Int?,
        enterFrom: String?,
        poiId: String?,
        reviewId: String?,
        authorId: String?
    ) {
        // The click and show events for the head pendant build identical payloads through
        // putParam, differing only in the event name; the two should be kept aligned.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        ParamUtils2.putParam("enter_from", enterFrom, params)
        ParamUtils2.putParam("poi_id", poiId, params)
        ParamUtils2.putParam("review_id", reviewId, params)
        ParamUtils2.putParam("author_id", authorId, params)
        // pendantLevel?.toString() passes a null level through as null, while a level of 3 becomes
        // "3".
        ParamUtils2.putParam("pendant_level", pendantLevel?.toString(), params)
        EventTracker17.trackEventWithCallback("review_head_pendant_click", params, PageFinderCallback(finder))
    }

    /**
     * review_head_pendant_show
     */
    @JvmStatic
    fun showReviewHeadPendant(
        finder: PageFinder?,
        module: AbilityHost?,
        pendantLevel: Int?,
        enterFrom: String?,
        poiId: String?,
        reviewId: String?,
        authorId: String?
    ) {
        // Same field sequence as clickReviewHeadPendant.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        ParamUtils2.putParam("enter_from", enterFrom, params)
        ParamUtils2.putParam("poi_id", poiId, params)
        ParamUtils2.putParam("review_id", reviewId, params)
        ParamUtils2.putParam("author_id", authorId, params)
        ParamUtils2.putParam("pendant_level", pendantLevel?.toString(), params)
        EventTracker17.trackEventWithCallback("review_head_pendant_show", params, PageFinderCallback(finder))
    }

    /**
     * show_reviews_summary
     */
    @JvmStatic
    fun showReviewsSummary(
        poiId: String?,
        extra: String?,
        rating: Float,
        reviewCount: Int,
        source: Int?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // poi_id and the extras are written even when null here, unlike showReviewsSection, which
        // skips them.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = "poi_detail"
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // rating is a non-null Float, so 4.5f is sent as "4.5" and 4f as "4.0".
        params["rating"] = rating.toString()
        ParamUtils2.putParam("review_cnt", reviewCount.toString(), params)
        // source is an Int?, so a null source reaches putParam as the text "null" rather than as
        // null.
        ParamUtils2.putParam("source", source.toString(), params)
        EventTracker17.trackEventWithCallback("show_reviews_summary", params, PageFinderCallback(pageFinder))
    }

    /**
     * ttls_local_explorer_level_consum_popup_click
     */
    @JvmStatic
    fun clickLocalExplorerLevelPopup(
        actionType: String?,
        poiId: String?,
        reviewId: String?,
        authorId: String?,
        localExplorerLevel: String?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Each id and the explorer level fall back to "" when null, while action_type keeps a null
        // as a null value. enter_from is fixed to "poi_reviews".
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = "poi_reviews"
        params["action_type"] = actionType
        params["poi_id"] = poiId ?: ""
        params["review_id"] = reviewId ?: ""
        params["author_id"] = authorId ?: ""
        params["local_explorer_level"] = localExplorerLevel ?: ""
        EventTracker17.trackEventWithCallback("ttls_local_explorer_level_consum_popup_click", params, PageFinderCallback(pageFinder))
    }

    /**
     * show/click_single_reviews_summary
     */
    @JvmStatic
    fun showSingleReviewsSummary(
        enterFrom: String?,
        poiId: String?,
        extra: String?,
        rating: Double?,
        reviewCount: Long,
        source: Int,
        isShow: Boolean,
        bcmChain: String?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // isShow picks between the show and click event names; both events share the same fields.
        val eventName = if (isShow) "show_single_reviews_summary" else "click_single_reviews_summary"
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // enterFrom comes from the caller here, unlike showReviewsSummary, which fixes it to
        // "poi_detail".
        params["enter_from"] = enterFrom
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // rating is a Double?, so a null rating is sent as "null", while 3.5 gives "3.5".
        params["rating"] = rating.toString()
        // reviewCount is a Long and source an Int, both non-null, so they always carry digits, for
        // example 120L gives "120".
        params["review_cnt"] = reviewCount.toString()
        params["source"] = source.toString()
        // bcm_chain appears only when it is supplied.
        if (bcmChain != null) params["bcm_chain"] = bcmChain
        EventTracker17.trackEventWithCallback(eventName, params, PageFinderCallback(pageFinder))
    }

    /**
     * show_review_filter_label
     */
    @JvmStatic
    fun showReviewFilterLabel(
        enterFrom: String?,
        poiId: String?,
        extra: String?,
        labelName: String?,
        labelNameTranslate: String?,
        reviewCount: Int,
        labelType: String?,
        labelRank: Int?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // The show and click filter-label events share their fields, except that click adds
        // click_type between the extras and label_name.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // The label name and its translation are stored as given, nulls included.
        params["label_name"] = labelName
        params["label_name_translate"] = labelNameTranslate
        params["review_cnt"] = reviewCount.toString()
        params["label_type"] = labelType
        // labelRank is nullable, so a null rank is sent as "null", while rank 1 becomes "1".
        params["label_rank"] = labelRank.toString()
        EventTracker17.trackEventWithCallback("show_review_filter_label", params, PageFinderCallback(pageFinder))
    }

    /**
     * click_review_filter_label
     */
    @JvmStatic
    fun clickReviewFilterLabel(
        enterFrom: String?,
        poiId: String?,
        extra: String?,
        clickType: String?,
        labelName: String?,
        labelNameTranslate: String?,
        reviewCount: Int,
        labelType: String?,
        labelRank: Int?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Same layout as showReviewFilterLabel, plus click_type.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // click_type is stored as given, null included.
        params["click_type"] = clickType
        params["label_name"] = labelName
        params["label_name_translate"] = labelNameTranslate
        params["review_cnt"] = reviewCount.toString()
        params["label_type"] = labelType
        params["label_rank"] = labelRank.toString()
        EventTracker17.trackEventWithCallback("click_review_filter_label", params, PageFinderCallback(pageFinder))
    }

    /**
     * enter_personal_detail
     */
    @JvmStatic
    fun enterPersonalDetail(
        enterFrom: String?,
        enterMethod: String?,
        toUserId: String?,
        reviewId: String?,
        logId: String?,
        source: Int?,
        extra: String?,
        fromGroupId: String?,
        poiId: String?,
        enterPosition: String?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Builds the payload for opening a user's profile from a review. It mixes skip-if-null
        // fields, ""-fallback fields and a timestamp id.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // enter_from, to_user_id and review_id are skipped when null, but enter_method is stored
        // even when it is null.
        if (enterFrom != null) params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        if (toUserId != null) params["to_user_id"] = toUserId
        if (reviewId != null) params["review_id"] = reviewId
        // The state object may be absent; its keys then fall back to ""
        val translationState = TranslationState4.instance
        // The value is isConnected() rendered with toString, so a missing state object stores the
        // text "null".
        params[translationState?.key() ?: ""] = translationState?.isConnected().toString()
        // If the state is missing, both keys are "", so this put replaces the entry just written.
        // One "" key then remains, holding the value() fallback "".
        params[translationState?.valueKey() ?: ""] = translationState?.value() ?: ""
        // log_id, from_group_id, poi_id and enter_position all fall back to "" when null, so those
        // keys are always present.
        params["log_id"] = logId ?: ""
        // source is an Int?, so a null source is sent as "null".
        params["source"] = source.toString()
        params["from_group_id"] = fromGroupId ?: ""
        params["poi_id"] = poiId ?: ""
        // The extras are merged after poi_id, so on any key both write, the extras replace the
        // earlier value. enter_position and profile_entrance_id, set afterwards, take precedence
        // over the extras.
        ParamUtils2.putExtraParams(extra, params)
        params["enter_position"] = enterPosition ?: ""
        // profile_entrance_id is the wall-clock time in milliseconds at the moment of the call.
        // Two calls within the same millisecond get the same id.
        params["profile_entrance_id"] = System.currentTimeMillis().toString()
        EventTracker17.trackEventWithCallback("enter_personal_detail", params, PageFinderCallback(pageFinder))
    }

    /**
     * click_reviews_summary
     */
    @JvmStatic
    fun clickReviewsSummary(
        initialPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterMethod: String?,
        poiDetailEnterFrom: String?,
        enterMethod: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        reviewCount: Int,
        source: Int,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Defaults are fetched with a null argument before the map is built.
        val defParams = DefaultParams.getDefaultParams(null)
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        // putAll after the module fields lets any default key replace the module value for that
        // key. The fixed enter_from below then replaces whatever either source put there with
        // "poi_detail".
        params.putAll(defParams)
        // The initial_poi_* and poi_detail_* fields describe how the user reached the POI and the
        // detail page. They go through putParam, so their null handling is left to ParamUtils2.
        ParamUtils2.putParam("initial_poi_id", initialPoiId, params)
        ParamUtils2.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        ParamUtils2.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        params["enter_from"] = "poi_detail"
        // enterMethod is set directly, so a null replaces any enter_method from the defaults with
        // a null value.
        params["enter_method"] = enterMethod
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // rating, reviewCount and source are all non-null here, so each is sent as digits, for
        // example 4.2f gives "4.2".
        params["rating"] = rating.toString()
        params["review_cnt"] = reviewCount.toString()
        params["source"] = source.toString()
        EventTracker17.trackEventWithCallback("click_reviews_summary", params, PageFinderCallback(pageFinder))
    }

    /**
     * delete_poi_review
     */
    @JvmStatic
    fun deletePoiReview(
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Every review metric is a non-null primitive rendered with toString, for example
        // likeCount 12 gives "12". The ids and enter_from are stored as given, nulls included.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        params["rating"] = rating.toString()
        // has_text is an Int flag passed through as digits, not as a boolean label.
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        EventTracker17.trackEventWithCallback("delete_poi_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * ttls_reviews_folding_entrance_click
     */
    @JvmStatic
    fun clickReviewsFoldingEntrance(
        enterFrom: String?,
        isTop: Int?,
        reviewId: String?,
        source: Int,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float?,
        hasText: Int?,
        order: Int?,
        likeCount: Int?,
        imageCount: Int?,
        charLen: Int?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // The folding-entrance click and show events share one payload. Here the metric counts and
        // rating are nullable, so any missing one is sent as the text "null".
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        // isTop is an Int?, so null gives "null" and 1 gives "1".
        params["is_top"] = isTop.toString()
        params["review_id"] = reviewId
        // source is a non-null Int, so it always carries digits.
        params["source"] = source.toString()
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        EventTracker17.trackEventWithCallback("ttls_reviews_folding_entrance_click", params, PageFinderCallback(pageFinder))
    }

    /**
     * ttls_reviews_folding_entrance_show
     */
    @JvmStatic
    fun showReviewsFoldingEntrance(
        enterFrom: String?,
        isTop: Int?,
        reviewId: String?,
        source: Int,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float?,
        hasText: Int?,
        order: Int?,
        likeCount: Int?,
        imageCount: Int?,
        charLen: Int?,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Same field sequence as clickReviewsFoldingEntrance; only the event name differs.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["is_top"] = isTop.toString()
        params["review_id"] = reviewId
        params["source"] = source.toString()
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        EventTracker17.trackEventWithCallback("ttls_reviews_folding_entrance_show", params, PageFinderCallback(pageFinder))
    }

    /**
     * cancel_dislike_poi_review
     */
    @JvmStatic
    fun cancelDislikePoiReview(
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        pageFinder: PageFinder?,
        module: AbilityHost?,
        source: Int?,
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        logId: String?,
        reviewLang: String?,
        fromGroupId: String?,
        translateStatus: Boolean
    ) {
        // Dislike and cancel-dislike build the same payload with the same fallbacks and should be
        // kept in step.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        // app_lang is inserted right after the extras, so it replaces an app_lang they may carry.
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        // log_id, review_lang and from_group_id fall back to "" when null.
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // The boolean becomes a label: true gives "translated" and false gives "original".
        params["translate_status"] = if (translateStatus) "translated" else "original"
        // A null source falls back to the value of the named PoiReviewSource constant, so source
        // is never "null" for this event.
        params["source"] = (source ?: PoiReviewSource.PoiReviewSource_TikTok.value).toString()
        params["from_group_id"] = fromGroupId ?: ""
        EventTracker17.trackEventWithCallback("cancel_dislike_poi_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * dislike_poi_review
     */
    @JvmStatic
    fun dislikePoiReview(
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        pageFinder: PageFinder?,
        module: AbilityHost?,
        source: Int?,
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        logId: String?,
        reviewLang: String?,
        fromGroupId: String?,
        translateStatus: Boolean
    ) {
        // Same fields, order and fallbacks as cancelDislikePoiReview.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        params["translate_status"] = if (translateStatus) "translated" else "original"
        // Same source fallback as in cancelDislikePoiReview.
        params["source"] = (source ?: PoiReviewSource.PoiReviewSource_TikTok.value).toString()
        params["from_group_id"] = fromGroupId ?: ""
        EventTracker17.trackEventWithCallback("dislike_poi_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * click_poi_review_media
     */
    @JvmStatic
    fun clickPoiReviewMedia(
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        logId: String?,
        source: Int,
        fromGroupId: String?,
        enterPosition: String?,
        isAnonymous: Int,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        pageFinder: PageFinder?
    ) {
        // Media click on a review: the full set of review metrics plus anonymity, pin and status
        // fields.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        // media_type is fixed to "image" whatever the caller passes.
        params["media_type"] = "image"
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["log_id"] = logId ?: ""
        // source is a non-null Int here, so no fallback is needed.
        params["source"] = source.toString()
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["is_anonymous"] = isAnonymous.toString()
        // is_top and review_status are nullable and rendered with toString, so missing values are
        // sent as "null".
        params["is_top"] = isTop.toString()
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("click_poi_review_media", params, PageFinderCallback(pageFinder))
    }

    /**
     * poi_review_post_entrance_click
     */
    @JvmStatic
    fun clickPoiReviewPostEntrance(
        initialPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterMethod: String?,
        poiDetailEnterFrom: String?,
        commonParams: String?,
        enterFrom: String?,
        enterMethod: String?,
        poiId: String?,
        extra: String?,
        displayInfo: String? = null,
        userShowCount7d: Int? = null,
        userShowCount1d: Int? = null,
        poiData: PoiData? = null,
        fromGroupId: String? = null,
        module: AbilityHost? = null,
        incentiveType: String? = null,
        pageFinder: PageFinder?
    ) {
        // Layers the payload: module fields, then defaults, then the common-params string, then
        // the entry-path fields. On a shared key, a later layer replaces an earlier one.
        val defParams = DefaultParams.getDefaultParams(null)
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params.putAll(defParams)
        // The commonParams string is merged by ParamUtils2 after the defaults, so keys it writes
        // win over the default values.
        ParamUtils2.putCommonParams(commonParams, params)
        ParamUtils2.putParam("initial_poi_id", initialPoiId, params)
        ParamUtils2.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        ParamUtils2.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        // enter_from and enter_method are set only when non-null here, so a null leaves any value
        // from the defaults or common params in place.
        if (enterFrom != null) params["enter_from"] = enterFrom
        if (enterMethod != null) params["enter_method"] = enterMethod
        // show_index and time_int are reported only when a POI id is present.
        if (poiId != null) {
            params["poi_id"] = poiId
            // The click only reads the stored show index and time interval for the POI; unlike the
            // show event, it does not advance the counter.
            val showIndex = PoiReviewFrequencyControl.getShowIndex(poiId)
            val timeInterval = PoiReviewFrequencyControl.getTimeInterval(poiId)
            params["show_index"] = showIndex.toString()
            params["time_int"] = timeInterval.toString()
        }
        if (extra != null) ParamUtils2.putExtraParams(extra, params)
        // display_info and the 7-day and 1-day show counts are added after the extras, so on a key
        // both write, these values win.
        ParamUtils2.putParam("display_info", displayInfo, params)
        ParamUtils2.putParam("user_show_cnt_7d", userShowCount7d?.toString(), params)
        ParamUtils2.putParam("user_show_cnt_1d", userShowCount1d?.toString(), params)
        // is_enter is always "1" on click; the show event writes no is_enter key.
        params["is_enter"] = 1.toString()
        // poi_log_id comes from poiData; a null poiData passes null to putParam.
        ParamUtils2.putParam("poi_log_id", poiData?.logId, params)
        ParamUtils2.putParam("from_group_id", fromGroupId, params)
        ParamUtils2.putParam("incentive_type", incentiveType, params)
        EventTracker17.trackEventWithCallback("poi_review_post_entrance_click", params, PageFinderCallback(pageFinder))
    }

    /**
     * poi_review_post_entrance_show
     */
    @JvmStatic
    fun showPoiReviewPostEntrance(
        initialPoiId: String?,
        initialPoiEnterFrom: String?,
        initialPoiEnterMethod: String?,
        poiDetailEnterMethod: String?,
        poiDetailEnterFrom: String?,
        commonParams: String?,
        enterFrom: String?,
        enterMethod: String?,
        poiId: String?,
        extra: String?,
        displayInfo: String? = null,
        userShowCount7d: Int? = null,
        userShowCount1d: Int? = null,
        poiData: PoiData? = null,
        fromGroupId: String? = null,
        module: AbilityHost? = null,
        incentiveType: String? = null,
        pageFinder: PageFinder?
    ) {
        // Same layers as the click event. The show event differs in two ways: it advances the
        // per-POI counter, and it writes enter_method even when the method is null.
        val defParams = DefaultParams.getDefaultParams(null)
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params.putAll(defParams)
        ParamUtils2.putCommonParams(commonParams, params)
        ParamUtils2.putParam("initial_poi_id", initialPoiId, params)
        ParamUtils2.putParam("initial_poi_enter_from", initialPoiEnterFrom, params)
        ParamUtils2.putParam("initial_poi_enter_method", initialPoiEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_method", poiDetailEnterMethod, params)
        ParamUtils2.putParam("poi_detail_enter_from", poiDetailEnterFrom, params)
        if (enterFrom != null) params["enter_from"] = enterFrom
        // Set unconditionally, so a null enterMethod replaces any enter_method from the defaults
        // or common params with null, unlike the click event.
        params["enter_method"] = enterMethod
        if (poiId != null) {
            params["poi_id"] = poiId
            // Each show bumps the stored show index for this POI before it is reported
            PoiReviewFrequencyControl.refreshShowRecord(poiId)
            val previousIndex = PoiReviewFrequencyControl.getShowIndex(poiId)
            val indexKey = PoiReviewFrequencyControl.buildKey("ts_poi_review_post_entrance_show_index", poiId)
            // previousIndex + 1L is stored under the key built from the fixed prefix and poiId;
            // for example, a read of 2 stores 3.
            PoiReviewFrequencyControl.storage.storeLong(indexKey, previousIndex + 1L)
            // show_index comes from a fresh getShowIndex call after the store, rather than from
            // previousIndex + 1, so it reports what that call returns after the write.
            val showIndex = PoiReviewFrequencyControl.getShowIndex(poiId)
            val timeInterval = PoiReviewFrequencyControl.getTimeInterval(poiId)
            params["show_index"] = showIndex.toString()
            params["time_int"] = timeInterval.toString()
        }
        ParamUtils2.putParam("display_info", displayInfo, params)
        ParamUtils2.putParam("user_show_cnt_7d", userShowCount7d?.toString(), params)
        ParamUtils2.putParam("user_show_cnt_1d", userShowCount1d?.toString(), params)
        // The extras are merged after the display and count fields here, the reverse of the click
        // event. On a key both write, the extras win in the show event and lose in the click
        // event.
        if (extra != null) ParamUtils2.putExtraParams(extra, params)
        ParamUtils2.putParam("poi_log_id", poiData?.logId, params)
        // The remaining fields go through putParam, as in the click event.
        ParamUtils2.putParam("from_group_id", fromGroupId, params)
        ParamUtils2.putParam("incentive_type", incentiveType, params)
        EventTracker17.trackEventWithCallback("poi_review_post_entrance_show", params, PageFinderCallback(pageFinder))
    }

    /**
     * report_review
     */
    @JvmStatic
    fun reportReview(
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        authorStatus: String?,
        source: Int,
        logId: String?,
        reviewLang: String?,
        translateStatus: Boolean,
        fromGroupId: String?,
        enterPosition: String?,
        isAnonymous: Int,
        module: AbilityHost?,
        pageFinder: PageFinder?
    ) {
        // Report event. It carries author_status, the translation label and anonymity, and uses ""
        // fallbacks for the optional ids.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        // A null authorStatus is reported as "normal".
        params["author_status"] = authorStatus ?: "normal"
        params["source"] = source.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // Same translated/original labelling as the dislike events.
        params["translate_status"] = if (translateStatus) "translated" else "original"
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["is_anonymous"] = isAnonymous.toString()
        EventTracker17.trackEventWithCallback("report_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * see_original_review
     */
    @JvmStatic
    fun seeOriginalReview(
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        source: Int,
        isAnonymous: Int,
        pageFinder: PageFinder?,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        authorStatus: String?,
        logId: String?,
        reviewLang: String?,
        fromGroupId: String?,
        enterPosition: String?,
        isLongPress: Boolean
    ) {
        // The see-original and translate events send the same keys; only the position of source in
        // the key order differs.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["author_status"] = authorStatus ?: "normal"
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // enter_method is derived from isLongPress: true gives "long_press" and false gives
        // "click_text". This event sends no translate_status.
        params["enter_method"] = if (isLongPress) "long_press" else "click_text"
        params["source"] = source.toString()
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["is_anonymous"] = isAnonymous.toString()
        // Both are nullable, so missing values are sent as "null".
        params["is_top"] = isTop.toString()
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("see_original_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * translate_review
     */
    @JvmStatic
    fun translateReview(
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        source: Int,
        isAnonymous: Int,
        pageFinder: PageFinder?,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        authorStatus: String?,
        logId: String?,
        reviewLang: String?,
        fromGroupId: String?,
        enterPosition: String?,
        isLongPress: Boolean
    ) {
        // Same keys and fallbacks as seeOriginalReview; the caller's isLongPress again decides
        // enter_method.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["author_status"] = authorStatus ?: "normal"
        params["source"] = source.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // Same long-press mapping as seeOriginalReview.
        params["enter_method"] = if (isLongPress) "long_press" else "click_text"
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["is_anonymous"] = isAnonymous.toString()
        params["is_top"] = isTop.toString()
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("translate_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * show_poi_review_item
     */
    @JvmStatic
    fun showPoiReviewItem(
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        source: Int,
        isAnonymous: Int,
        pageFinder: PageFinder?,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        enterFrom: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        authorStatus: String?,
        logId: String?,
        reviewLang: String?,
        fromGroupId: String?,
        enterPosition: String?,
        translateStatus: Boolean
    ) {
        // Item impression. It has the same keys as the translate event, but translate_status takes
        // the place of enter_method.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["author_status"] = authorStatus ?: "normal"
        params["source"] = source.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // true gives "translated" and false gives "original".
        params["translate_status"] = if (translateStatus) "translated" else "original"
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["is_anonymous"] = isAnonymous.toString()
        params["is_top"] = isTop.toString()
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("show_poi_review_item", params, PageFinderCallback(pageFinder))
    }

    /**
     * cancel_like_poi_review
     */
    @JvmStatic
    fun cancelLikePoiReview(
        enterFrom: String?,
        enterMethod: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        logId: String?,
        reviewLang: String?,
        translateStatus: Boolean?,
        fromGroupId: String?,
        enterPosition: String?,
        section: String?,
        source: String?,
        isAnonymous: Int,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        pageFinder: PageFinder?
    ) {
        // Cancel-like accepts translateStatus and source in looser forms than likePoiReview: a
        // nullable Boolean and a String.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // Only true counts as translated; both false and null give "original".
        params["translate_status"] = if (translateStatus == true) "translated" else "original"
        // source is a String? here, so a null is sent as "null", and a value such as "2" passes
        // through unchanged.
        params["source"] = source.toString()
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        // section is stored as given, null included.
        params["section"] = section
        params["is_anonymous"] = isAnonymous.toString()
        params["is_top"] = isTop.toString()
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("cancel_like_poi_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * like_poi_review
     */
    @JvmStatic
    fun likePoiReview(
        enterFrom: String?,
        enterMethod: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        logId: String?,
        reviewLang: String?,
        translateStatus: Boolean,
        source: Int?,
        fromGroupId: String?,
        enterPosition: String?,
        section: String?,
        isAnonymous: Int,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        pageFinder: PageFinder?
    ) {
        // Like event. It has the same keys as cancelLikePoiReview, with source as an Int? and a
        // different null rule for review_status.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        params["order"] = order.toString()
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        // A null source is sent as "null"; there is no fallback here, unlike the dislike events.
        params["source"] = source.toString()
        params["translate_status"] = if (translateStatus) "translated" else "original"
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["section"] = section
        params["is_anonymous"] = isAnonymous.toString()
        params["is_top"] = isTop.toString()
        // A null reviewStatus becomes "" here instead of "null", unlike the other review events in
        // this object.
        params["review_status"] = reviewStatus?.toString() ?: ""
        EventTracker17.trackEventWithCallback("like_poi_review", params, PageFinderCallback(pageFinder))
    }

    /**
     * review_click_more
     */
    @JvmStatic
    fun clickReviewMore(
        enterFrom: String?,
        enterMethod: String?,
        reviewId: String?,
        authorId: String?,
        poiId: String?,
        extra: String?,
        rating: Float,
        hasText: Int,
        order: Int?,
        likeCount: Int,
        imageCount: Int,
        charLen: Int,
        authorStatus: String?,
        source: Int,
        logId: String?,
        reviewLang: String?,
        translateStatus: Boolean,
        fromGroupId: String?,
        enterPosition: String?,
        section: String?,
        isAnonymous: Int,
        module: AbilityHost?,
        isTop: Int?,
        reviewStatus: Int?,
        pageFinder: PageFinder?
    ) {
        // More-menu click on a review. It has the widest payload here, carrying author_status, the
        // translation label, section, anonymity, pin and status.
        val params = LinkedHashMap<String, String?>()
        CommonEventParamsHelper.addModuleParams(params, module)
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["review_id"] = reviewId
        params["author_id"] = authorId
        params["poi_id"] = poiId
        ParamUtils2.putExtraParams(extra, params)
        putAppLang(params)
        params["rating"] = rating.toString()
        params["has_text"] = hasText.toString()
        // order is nullable and a null becomes "", unlike the folding-entrance events, where a
        // null order is sent as "null"; 0 still gives "0".
        params["order"] = order?.toString() ?: ""
        params["like_cnt"] = likeCount.toString()
        params["image_cnt"] = imageCount.toString()
        params["char_len"] = charLen.toString()
        // A null authorStatus is reported as "normal", as in the report and translate events.
        params["author_status"] = authorStatus ?: "normal"
        params["source"] = source.toString()
        params["log_id"] = logId ?: ""
        params["review_lang"] = reviewLang ?: ""
        params["translate_status"] = if (translateStatus) "translated" else "original"
        params["from_group_id"] = fromGroupId ?: ""
        params["enter_position"] = enterPosition ?: ""
        params["section"] = section
        params["is_anonymous"] = isAnonymous.toString()
        params["is_top"] = isTop.toString()
        // Nullable and rendered with toString, so a missing status is sent as "null".
        params["review_status"] = reviewStatus.toString()
        EventTracker17.trackEventWithCallback("review_click_more", params, PageFinderCallback(pageFinder))
    }
}
