/*
 * Builds the string-to-string parameter maps sent with three playback events for a feed item:
 * video play, play time and play finish. Each builder method gathers values from many helper
 * services into one LinkedHashMap in a fixed order, so that when two sources write the same key
 * the later write wins. It then copies the entries into a fresh ExtraParamsStore2, dropping any
 * entry whose key or value is an empty string unless the key is on that method's keep-list. The
 * two companion helpers supply the POI sticker flags and hashtag fields that all three builders
 * share. Besides returning a map, the builders mark the carousel start track key consumed and hand
 * POI params to LocalServicePassThroughDelegate, so calling one is not free of side effects.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonObject
import com.google.gson.s
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesCommonETServiceImpl
import com.ss.android.ugc.aweme.service.ISeriesCommonETService
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import kotlin.text.u
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements MobParamsProvider and keeps no fields, so nothing carries over between calls except
 * what the called services hold themselves.
 */
class FeedParamBuilder : MobParamsProvider {

    /**
     * Builds the video_play map. Sources are merged in this order: series paid-content, anchor,
     * author, music, survey, place collect info, inbox log, from-group, carousel key, cover-info
     * extra log, aweme log, POI, context, location, event, LS content, ids, AB test, feed context,
     * BTM and hashtag params. The empty-entry filter runs last.
     */
    override fun buildParams(ctx: FeedParamContext): EventParam3 {
        val aweme = ctx.aweme
        // A null page context ends the build at once with an empty store, before any service is
        // called or the carousel key is marked consumed.
        val pageCtx = ctx.pageContext ?: return ExtraParamsStore2()
        val pageType = pageCtx.pageType
        val feedParam = ctx.provider?.param
        // Cover info may be null; in that case the extra log JSON and the AB-test step below are
        // both skipped.
        val variant = ctx.coverInfo

        // paid content params of the series service
        val seriesParams = ParamsBuilder()
        // The service may be absent, and then seriesParams stays empty; its params map is also
        // null-checked before merging.
        val seriesService: ISeriesCommonETService? = SeriesCommonETServiceImpl.getInstance()
        seriesService?.appendPaidContentParamForVideoPlay(aweme, seriesParams)

        val extraStore = ExtraParamsStore2()
        // Insertion-ordered, so the output keeps first-insertion order; putting an existing key
        // again replaces its value but keeps its original position.
        val merged = LinkedHashMap<String, String>()

        seriesParams.params?.let { merged.putAll(it) }

        // anchor logExtra or movie fallback
        val anchorList = aweme?.anchors
        // Only the first anchor is used, and only when the list is non-empty and the u.LJIJ check
        // of pageType against anchor_detail passes.
        if (anchorList != null && anchorList.size > 0 && u.LJIJ(pageType, "anchor_detail", true)) {
            val anchor = ListProtector.get(anchorList, 0)
            if (!TextUtils.isEmpty(anchor.logExtra)) {
                val logExtra = anchor.logExtra
                try {
                    // Only top-level String values are copied; numbers, booleans and nested
                    // objects in the log extra are skipped. Malformed JSON throws in the
                    // constructor, so it is logged and adds nothing.
                    val jo = JSONObject(logExtra)
                    jo.keys().forEach { key ->
                        val value = jo.get(key)
                        if (value is String) merged[key] = value
                    }
                } catch (e: JSONException) {
                    ViewUtils5.logException(e)
                }
            } else {
                // With no log extra the anchor is reported as a movie anchor. A null keyword gives
                // an empty anchor_entry, and the final filter then drops it because that key is
                // not on the keep-list.
                merged["anchor_type"] = "movie"
                merged["anchor_entry"] = anchor.getKeyword() ?: ""
            }
        }

        if (aweme != null) {
            // author social info → prefix social_info_
            val author = aweme.author
            if (author != null) {
                // The author is serialized to JSON and parsed back as a Gson JsonObject; every
                // top-level field f becomes an entry social_info_f holding its string form.
                val authorInfoJson = AuthorInfoSerializer.serializeAuthor(author)
                try {
                    val authorInfo: JsonObject? = JsonParser2.fromJson(authorInfoJson, JsonObject::class.java)
                    authorInfo?.entrySet()?.forEach { merged["social_info_${it.key}"] = it.value.asString }
                } catch (e: s) {
                    // unparsable author info is skipped
                }
            }

            // music logExtra
            aweme.music?.let { music ->
                music.logExtraMap?.forEach { (k, v) -> merged[k] = v }
            }

            // author social info → prefix social_info_
            val author1 = aweme.author
            // Writes the same social_info_ keys as the block above. Because it runs after the
            // music log extra, author values replace any music entry that has one of those keys.
            if (author1 != null) {
                val authorInfoJson = AuthorInfoSerializer.serializeAuthor(author1)
                try {
                    val authorInfo: JsonObject? = JsonParser2.fromJson(authorInfoJson, JsonObject::class.java)
                    authorInfo?.entrySet()?.forEach { merged["social_info_${it.key}"] = it.value.asString }
                } catch (e: s) {
                    // unparsable author info is skipped
                }
            }
        }

        // with_survey_info
        if (aweme != null && aweme.surveyInfos != null) {
            val surveyInfos = aweme.surveyInfos
            // Yields 1 only for a non-null, non-empty survey list. An empty list, a null list or a
            // null aweme all yield 0.
            merged["with_survey_info"] = if (surveyInfos != null && surveyInfos.isEmpty()) "0" else "1"
        } else {
            merged["with_survey_info"] = "0"
        }

        // collect info for place pages
        if ("places_discover" == pageType || "poi_detail" == pageType) {
            feedParam?.let { fp ->
                fp.poiCollectInfo?.let { collectInfo ->
                    merged["collect_info"] = collectInfo
                    try {
                        val obj = JSONObject(collectInfo)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) merged[key] = value
                        }
                    } catch (e: JSONException) {}
                }
                fp.pageCollectInfo?.let { pageCollect ->
                    merged["page_collect_info"] = pageCollect
                    try {
                        val obj = JSONObject(pageCollect)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) merged["page_$key"] = value
                        }
                    } catch (e: JSONException) {}
                }
                // POI extras are copied as they are and can overwrite collect fields written just
                // before.
                fp.poiExtras?.forEach { (k, v) -> merged[k] = v }
            }
            // Page-type params from ContextParamsFiller come last in this block and override any
            // same-named keys.
            merged.putAll(ContextParamsFiller.instance.getString(pageCtx.pageType))
        }

        // inbox log
        InboxLogFiller.fillInboxLog(merged, "video_play", feedParam?.inboxLogExtra, MapPutAction())

        // from group params
        merged.putAll(FromGroupHelper2.buildFromGroupParams(feedParam?.previousPage, feedParam?.fromGroupId))

        // carousel start track key
        ctx.feedPanel?.let { panel ->
            panel.getCarouselStartTrackKey()?.let {
                // The panel is marked consumed as soon as a key is read. The entry's value is
                // empty, so it survives the final filter only if that key is on the keep-list.
                panel.markConsumed()
                merged[it] = ""
            }
        }

        // extra log params carried by the cover info
        variant?.extraLogJson?.let { json ->
            val extraLogParams = LinkedHashMap<String, String>()
            // Values are stringified with toString, so numbers and nested JSON are kept as text. A
            // key that fails is logged and skipped without ending the loop; the collected entries
            // are merged only after the loop.
            val keys = json.keys()
            while (keys.hasNext()) {
                try {
                    val key = keys.next()
                    extraLogParams[key] = json.get(key).toString()
                } catch (e: JSONException) {
                    ViewUtils5.logException(e)
                }
            }
            merged.putAll(extraLogParams)
        }

        // aweme log params
        val fromProfileUid = ctx.provider?.param?.fromProfileUid
        val awemeLogParams = ParamsBuilder()
        // fromProfileUid comes from the provider's param and may be null.
        AwemeLogger2.appendLogParams(awemeLogParams, aweme, fromProfileUid)
        merged.putAll(awemeLogParams.params)

        // poi params
        if (PoiServiceHolder.holder != null && PoiServiceHolder.service() != null) {
            // The page-POI params are copied into a new LinkedHashMap, which appendPoiParams then
            // receives together with the feed param.
            val poiParams = PoiServiceHolder.service().getPoiParams(aweme, feedParam?.pagePoiId)
            val pl = LinkedHashMap(poiParams)
            PoiServiceHolder.service().appendPoiParams(aweme, feedParam, pl)
            merged.putAll(pl)
        }

        // Everything in this block needs a non-null aweme.
        if (aweme != null) {
            val mp = HashMap<String, String>()
            ContextParamsFiller.instance.fillContextParams(pageType, mp, aweme, false)
            merged.putAll(mp)
            val poiMP = HashMap<String, String>()
            PoiServiceHolder.service().appendPoiTagParamsIfHave(pageType, poiMP, aweme)
            merged.putAll(poiMP)

            // poi params of this aweme
            val pmap = PoiServiceHolder.service().getPoiParams(aweme, PoiServiceHolder.service().getPoiIdByAid(aweme.aid))
            // This pass uses the POI id looked up from the aweme's aid. It merges after the
            // page-POI pass, so its values win for shared keys.
            val pmultiMap = LinkedHashMap(pmap)
            PoiServiceHolder.service().appendPoiParams(aweme, feedParam, pmultiMap)
            // The same map is handed to the delegate under the video_play event name before it is
            // merged.
            LocalServicePassThroughDelegate.instance
                .updatePageParams(PageFinder.via(ctx.feedPanel?.fragment), "video_play", pmultiMap, null)
            merged.putAll(pmultiMap)

            // Sticker flags are compared against the poi_id from this aweme's own POI params.
            merged.putAll(buildPoiStickerParams(aweme, pmultiMap["poi_id"]))

            // location params
            val locationParams = ServiceManager.get()
                .getService(ILocationService::class.java)
                .getLocationParams()
            // Location params overwrite any earlier keys of the same name.
            for ((k, v) in locationParams) {
                merged[k] = v
            }

            merged.putAll(
                AwemeEventFactory.instance.createEvent(aweme, ParamsBuilder()).params
            )

            // is_ls_content
            var isLsContent = "0"
            // is_ls_content defaults to 0. It takes the formatted value only when the local
            // service info, its LS flag and the formatted result are all non-null.
            val localServiceInfo = aweme.localServiceInfo
            if (localServiceInfo != null) {
                val lsContent = localServiceInfo.isLSContent
                if (lsContent != null) {
                    val formatted = AutoEnhanceFormatter.formatLsContent(lsContent)
                    if (formatted != null) {
                        isLsContent = formatted
                    }
                }
            }
            merged["is_ls_content"] = isLsContent
        }

        // aweme id params
        merged.putAll(AwemeIdUtils.awemeIdParams(aweme))

        // AB-test params are added only when cover info reports Gaussian blur support as TRUE; a
        // null flag counts as unsupported.
        if (variant != null && java.lang.Boolean.TRUE == variant.isGaussianBlurSupported) {
            AbTestParamsFiller.fillABTestParams(merged)
        }

        val feedContext = ParamsBuilder()
        // The last argument is false in all three builders.
        ContextUtils3.fillParams(feedContext, feedParam, aweme, ctx.feedPanel?.context, false)
        merged.putAll(feedContext.params)

        // BTM report params — c0.d0
        BtmSDK.createReportParams("c0.d0", PageFinder.via(ctx.feedPanel?.fragment))
            .entries.forEach { (k, v) -> merged[k] = v.toString() }

        // hashtag params from nav arg
        merged.putAll(getHashTagParams(aweme, feedParam?.navArgModel))

        // drop empty keys and values, except for the listed keys
        val filtered = LinkedHashMap<String, String>()
        for (entry in merged.entries) {
            val key: String? = entry.key
            val value: String? = entry.value
            // An entry is kept when both its key and value are non-empty, or when its key is on
            // the keep-list. For example, group_id="" survives while anchor_entry="" is dropped. A
            // null key or value passes the first test.
            if ((key == null || key.length != 0) && (value == null || value.length != 0) ||
                entry.key in linkedSetOf("meta_song_matched_type", "ttm_matched_type", "ttm_track_id",
                    "from_group_id", "group_id", "preview_status", "play_video_type", "series_enter_entrance")
            ) {
                filtered[entry.key] = entry.value
            }
        }

        // The filtered map replaces the store's extraParams as a whole.
        extraStore.extraParams = filtered
        return extraStore
    }

    /**
     * Builds the play_time map in the same way but with its own source set and order. The carousel
     * key and author info come early; POI params go to the delegate under play_time; tracker JSON
     * adds supplier_id, product_id and previous_page; no anchor, music, survey or event params are
     * added.
     */
    override fun buildPlayTimeParams(ctx: FeedParamContext): EventParam3 {
        val aweme = ctx.aweme
        // Same early return with an empty store as in buildParams when the page context is
        // missing.
        val pageCtx = ctx.pageContext ?: return ExtraParamsStore2()
        val pageType = pageCtx.pageType
        val feedParam = ctx.provider?.param
        val variant = ctx.coverInfo

        val seriesParams = ParamsBuilder()
        // Series params here come from SeriesCommonETServiceProxy, not from the paid-content call
        // used for video_play.
        SeriesCommonETServiceProxy.appendSeriesParams(seriesParams, aweme)

        val extraStore = ExtraParamsStore2()
        val a3 = LinkedHashMap<String, String>()

        seriesParams.params?.let { a3.putAll(it) }

        // carousel start track key
        ctx.feedPanel?.let { panel ->
            panel.getCarouselStartTrackKey()?.let {
                panel.markConsumed()
                a3[it] = ""
            }
        }

        // social info from aweme.author
        if (aweme != null) {
            // The author is added once, before POI and tracker params, so those later sources can
            // overwrite a social_info_ key.
            val author = aweme.author
            if (author != null) {
                val authorInfoJson = AuthorInfoSerializer.serializeAuthor(author)
                try {
                    val authorInfo: JsonObject? = JsonParser2.fromJson(authorInfoJson, JsonObject::class.java)
                    authorInfo?.entrySet()?.forEach { a3["social_info_${it.key}"] = it.value.asString }
                } catch (e: s) {
                    // unparsable author info is skipped
                }
            }
        }

        // poi params
        if (PoiServiceHolder.holder != null && PoiServiceHolder.service() != null) {
            // Only the page-POI params are passed to the delegate here, and the sticker flags use
            // their poi_id.
            val poiMap = PoiServiceHolder.service().getPoiParams(aweme, feedParam?.pagePoiId)
            val multiMap = LinkedHashMap(poiMap)
            PoiServiceHolder.service().appendPoiParams(aweme, feedParam, multiMap)
            LocalServicePassThroughDelegate.instance.updatePageParams(PageFinder.via(ctx.feedPanel?.fragment),
                "play_time", multiMap, null)
            a3.putAll(multiMap)
            // append poi sticker params
            if (aweme != null) {
                a3.putAll(buildPoiStickerParams(aweme, multiMap["poi_id"]))
            }
        }

        // inbox log
        InboxLogFiller.fillInboxLog(a3, "play_time", feedParam?.inboxLogExtra, MapPutAction())

        // previous page from the cover info takes precedence
        val previousPage: String?
        val fromGroupId: String?
        val previousPageOverride = variant?.previousPageOverride
        // A cover-info override wins for the previous page but keeps the feed param's from-group
        // id. With no override and no feed param, both are null; otherwise both come from the feed
        // param. For example, override x with fromGroupId 123 gives previous page x and from-group
        // id 123.
        if (previousPageOverride != null) {
            previousPage = previousPageOverride
            fromGroupId = feedParam?.fromGroupId
        } else if (feedParam == null) {
            previousPage = null
            fromGroupId = null
        } else {
            previousPage = feedParam.getPreviousPage()
            fromGroupId = feedParam.getFromGroupId()
        }
        a3.putAll(FromGroupHelper2.buildFromGroupParams(previousPage, fromGroupId))

        // tracker extra params (supplier_id, product_id, previous_page)
        val trackerExtra = LinkedHashMap<String, String>()
        val trackerJson = ctx.provider?.tracker
        // Only three known keys are read. Since they merge after the from-group params, a tracker
        // previous_page replaces the one from FromGroupHelper2.
        if (!TextUtils.isEmpty(trackerJson)) {
            try {
                val jo = JSONObject(trackerJson)
                if (jo.has("supplier_id")) trackerExtra["supplier_id"] = JSONObjectProtectorUtils.getString(jo, "supplier_id")
                if (jo.has("product_id")) trackerExtra["product_id"] = JSONObjectProtectorUtils.getString(jo, "product_id")
                if (jo.has("previous_page")) trackerExtra["previous_page"] = JSONObjectProtectorUtils.getString(jo, "previous_page")
            } catch (e: JSONException) {
                // Malformed tracker JSON is logged and adds no tracker entries.
                ViewUtils5.logException(e)
            }
        }
        a3.putAll(trackerExtra)

        // collect info for place pages
        if ("places_discover" == pageType || "poi_detail" == pageType) {
            // Same collect-info handling as for video_play: raw strings plus plain and
            // page_-prefixed fields.
            feedParam?.let { fp ->
                fp.poiCollectInfo?.let { collectInfo ->
                    a3["collect_info"] = collectInfo
                    try {
                        val obj = JSONObject(collectInfo)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) a3[key] = value
                        }
                    } catch (e: JSONException) {}
                }
                fp.pageCollectInfo?.let { pageCollect ->
                    a3["page_collect_info"] = pageCollect
                    try {
                        val obj = JSONObject(pageCollect)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) a3["page_$key"] = value
                        }
                    } catch (e: JSONException) {}
                }
                fp.poiExtras?.forEach { (k, v) -> a3[k] = v }
            }
            a3.putAll(ContextParamsFiller.instance.getString(pageCtx.pageType))
        }

        // location params
        if (aweme != null) {
            // Location params are added only for a non-null aweme.
            ServiceManager.get().getService(ILocationService::class.java)
                .getLocationParams().forEach { (k, v) -> a3[k] = v }
        }

        val fillContxt = HashMap<String, String>()
        // Unlike buildParams, context params are filled even when the aweme is null.
        ContextParamsFiller.instance.fillContextParams(pageType, fillContxt, aweme, false)
        a3.putAll(fillContxt)

        // aweme log params
        val awemeLogParams = ParamsBuilder()
        // navArgModel is always null. It only serves as the fallback passed to getHashTagParams
        // when feedParam is null.
        val navArgModel: DetailNavArgModel? = null
        // No profile uid is passed for play_time.
        AwemeLogger2.appendLogParams(awemeLogParams, aweme, null as String?)
        a3.putAll(awemeLogParams.params)

        a3.putAll(AwemeIdUtils.awemeIdParams(aweme))

        if (variant != null && java.lang.Boolean.TRUE == variant.isGaussianBlurSupported) {
            AbTestParamsFiller.fillABTestParams(a3)
        }

        val feedContext = ParamsBuilder()
        ContextUtils3.fillParams(feedContext, feedParam, aweme, ctx.feedPanel?.context, false)
        a3.putAll(feedContext.params)

        // BTM report params — c0.d0
        BtmSDK.createReportParams("c0.d0", PageFinder.via(ctx.feedPanel?.fragment))
            .entries.forEach { (k, v) -> a3[k] = v.toString() }

        // hashtag params
        a3.putAll(getHashTagParams(aweme, if (feedParam != null) feedParam.navArgModel else navArgModel))

        // drop empty keys and values, except for the listed keys
        val filtered = LinkedHashMap<String, String>()
        for (entry in a3.entries) {
            val key: String? = entry.key
            val value: String? = entry.value
            // This keep-list adds rec_type and leaves out the matched-type and track-id keys kept
            // for video_play.
            if ((key == null || key.length != 0) && (value == null || value.length != 0) ||
                entry.key in linkedSetOf("from_group_id", "rec_type", "preview_status", "group_id",
                    "play_video_type", "series_enter_entrance")
            ) {
                filtered[entry.key] = entry.value
            }
        }

        extraStore.extraParams = filtered
        return extraStore
    }

    /**
     * Builds the video_play_finish map. It does not stop on a missing page context: pageType is
     * then null, the place-page block is skipped and null goes to fillContextParams. The carousel
     * key is read from the provider, not from the feed panel, and no inbox log or tracker params
     * are added.
     */
    override fun buildPlayFinishParams(ctx: FeedParamContext): EventParam3 {
        val aweme = ctx.aweme
        val variant = ctx.coverInfo
        val pageCtx = ctx.pageContext
        val navArgModel: DetailNavArgModel? = null
        // May be null when the page context is missing; the string comparisons below then simply
        // fail.
        val pageType = pageCtx?.pageType
        val provider = ctx.provider
        val feedParam = provider?.param

        val extraStore = ExtraParamsStore2()
        val a3 = LinkedHashMap<String, String>()

        val seriesParams = ParamsBuilder()
        SeriesCommonETServiceProxy.appendSeriesParams(seriesParams, aweme)
        seriesParams.params?.let { a3.putAll(it) }

        // carousel start track key
        if (provider != null) {
            // The provider, not the panel, is marked consumed after its key is read.
            provider.getCarouselStartTrackKey()?.let {
                provider.markConsumed()
                a3[it] = ""
            }
        }

        // aweme author social info
        if (aweme != null) {
            val author = aweme.author
            if (author != null) {
                val authorInfoJson = AuthorInfoSerializer.serializeAuthor(author)
                try {
                    val authorInfo: JsonObject? = JsonParser2.fromJson(authorInfoJson, JsonObject::class.java)
                    authorInfo?.entrySet()?.forEach { a3["social_info_${it.key}"] = it.value.asString }
                } catch (e: s) {
                    // unparsable author info is skipped
                }
            }
        }

        // from group params
        a3.putAll(FromGroupHelper2.buildFromGroupParams(feedParam?.previousPage, feedParam?.fromGroupId))

        if ("places_discover" == pageType || "poi_detail" == pageType) {
            feedParam?.let { fp ->
                fp.poiCollectInfo?.let { collectInfo ->
                    a3["collect_info"] = collectInfo
                    try {
                        val obj = JSONObject(collectInfo)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) a3[key] = value
                        }
                    } catch (e: JSONException) {}
                }
                fp.pageCollectInfo?.let { pageCollect ->
                    a3["page_collect_info"] = pageCollect
                    try {
                        val obj = JSONObject(pageCollect)
                        obj.keys().forEach { key ->
                            val value = JSONObjectProtectorUtils.getString(obj, key)
                            if (key != null && value != null) a3["page_$key"] = value
                        }
                    } catch (e: JSONException) {}
                }
                fp.poiExtras?.forEach { (k, v) -> a3[k] = v }
            }
            a3.putAll(ContextParamsFiller.instance.getString(pageCtx?.pageType))
        }

        // poi params
        if (PoiServiceHolder.holder != null && PoiServiceHolder.service() != null) {
            // Page-POI params are merged here but not passed to the delegate, unlike in
            // buildPlayTimeParams.
            val poiMap = PoiServiceHolder.service().getPoiParams(aweme, feedParam?.pagePoiId)
            val multiMap = LinkedHashMap(poiMap)
            PoiServiceHolder.service().appendPoiParams(aweme, feedParam, multiMap)
            a3.putAll(multiMap)
        }

        // Context, aweme-POI, sticker and location params all need a non-null aweme here.
        if (aweme != null) {
            val mp = HashMap<String, String>()
            ContextParamsFiller.instance.fillContextParams(pageType, mp, aweme, false)
            a3.putAll(mp)

            // poi params of this aweme
            val pmap2 = PoiServiceHolder.service().getPoiParams(aweme, PoiServiceHolder.service().getPoiIdByAid(aweme.aid))
            val multiMap2 = LinkedHashMap(pmap2)
            PoiServiceHolder.service().appendPoiParams(aweme, feedParam, multiMap2)
            // The aweme's own POI params go to the delegate under video_play_finish and then
            // override the page-POI values.
            LocalServicePassThroughDelegate.instance.updatePageParams(PageFinder.via(ctx.feedPanel?.fragment),
                "video_play_finish", multiMap2, null)
            a3.putAll(multiMap2)
            a3.putAll(buildPoiStickerParams(aweme, multiMap2["poi_id"]))

            // location params
            ServiceManager.get().getService(ILocationService::class.java)
                .getLocationParams().forEach { (k, v) -> a3[k] = v }
        }

        // Same TRUE-only AB-test condition as in the other two builders.
        if (variant != null && java.lang.Boolean.TRUE == variant.isGaussianBlurSupported) {
            AbTestParamsFiller.fillABTestParams(a3)
        }

        val feedCtx = ParamsBuilder()
        ContextUtils3.fillParams(feedCtx, feedParam, aweme, ctx.feedPanel?.context, false)
        a3.putAll(feedCtx.params)

        // BTM report params — c0.d0
        BtmSDK.createReportParams("c0.d0", PageFinder.via(ctx.feedPanel?.fragment))
            .entries.forEach { (k, v) -> a3[k] = v.toString() }

        // hashtag params
        a3.putAll(getHashTagParams(aweme, if (feedParam != null) feedParam.navArgModel else navArgModel))

        // drop empty keys and values, except for the listed keys
        val filtered = LinkedHashMap<String, String>()
        for (entry in a3.entries) {
            val key: String? = entry.key
            val value: String? = entry.value
            // This is the shortest keep-list of the three; it has neither rec_type nor the
            // matched-type keys.
            if ((key == null || key.length != 0) && (value == null || value.length != 0) ||
                entry.key in linkedSetOf("from_group_id", "group_id", "preview_status",
                    "play_video_type", "series_enter_entrance")
            ) {
                filtered[entry.key] = entry.value
            }
        }

        extraStore.extraParams = filtered
        return extraStore
    }

    companion object {

        /**
         * Returns is_poi_sticker and is_sticker_poi as 0 or 1 strings. Only the first interact
         * sticker carrying a POI sticker struct counts: is_poi_sticker is 1 when one exists, and
         * is_sticker_poi is 1 when its POI id equals poiId. For example, sticker POI id 42 with
         * poiId 42 gives 1 and 1; two null ids also match. Both values are always non-empty, so
         * they pass the filter.
         */
        @JvmStatic
        fun buildPoiStickerParams(aweme: Aweme, poiId: String?): Map<String, String> {
            var isPoiSticker = 0
            var isStickerPoi = 0
            val stickers = aweme.interactStickerStructs
            if (stickers != null && stickers.isNotEmpty()) {
                val poiSticker = stickers.firstOrNull { it.poiStickerStruct != null }
                if (poiSticker != null) {
                    isPoiSticker = 1
                    if (TextUtils.equals(poiSticker.poiStickerStruct.poiId, poiId)) {
                        isStickerPoi = 1
                    }
                }
            }
            return mapOf(
                "is_poi_sticker" to isPoiSticker.toString(),
                "is_sticker_poi" to isStickerPoi.toString()
            )
        }

        /**
         * Hashtags are the aweme's text extras of type 1. Their cid and hashTagName values are
         * joined with commas in matching order, so two tags give ids like a,b. Any field that ends
         * up empty is removed by filterValues, such as with no aweme, no matching tags or a null
         * trending flag. Callers may therefore get fewer than three keys.
         */
        @JvmStatic
        fun getHashTagParams(aweme: Aweme?, args: DetailNavArgModel?): Map<String, String> {
            val tags = aweme?.textExtra
            val hashTags = if (aweme != null && tags != null) {
                tags.filter { it.type == 1 }
            } else null

            return mapOf(
                "is_from_trending_hashtag" to (args?.isFromTrendingHashtag?.toString() ?: ""),
                "hash_tag_id" to (hashTags?.joinToString(",") { it.cid } ?: ""),
                "hash_tag" to (hashTags?.joinToString(",") { it.hashTagName } ?: "")
            ).filterValues { it.isNotEmpty() }
        }
    }
}
