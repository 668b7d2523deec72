/*
 * Builds and sends one "multi_photo_slide" event for a slide to a photo in a photo-mode post, as a
 * Runnable meant to run off the caller's path. logPhotoSlide gathers base fields, then adds
 * search, graphic-detail, POI, text-mode, explore, topic, translation, recommendation, ad and
 * friends-tab parameters. Each set is added only when its condition holds. run wraps that in trace
 * markers and lets a filter decide which throwables to swallow.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFriendsTabV3Service
import org.json.JSONObject

class PhotoSlideLogTask(
    val enterFrom: String,
    val enterMethod: String,
    val aweme: Aweme,
    val position: Int,
    val actionType: String,
    val hasTitle: Int?,
    val isGraphicDetail: Boolean,
    val extraParams: Map<String, String>?,
    val hashParams: HashMap<String, String>?,
    val isRestart: Boolean,
    val source: String,
    val firstClickDuration: Long?,
    val photoCoverage: Int,
    val durationMs: Long?,
    val previousPage: String,
    val extraSource: String,
    val friendsTabSource: String?,
    val slideDuration: Long?
) : Runnable {

    fun logPhotoSlide() {
        // Slides at or beyond the photo count produce no event.
        if (position < AdTrafficHelper.photoCountOf(aweme)) {
            val paramsBuilder = ParamsBuilder()

            paramsBuilder.putSanitized("enter_from", enterFrom)
            paramsBuilder.putSanitized("enter_method", enterMethod)
            paramsBuilder.putInt(aweme.awemeType, "aweme_type")
            paramsBuilder.putSanitized("group_id", aweme.aid)
            paramsBuilder.putSanitized("author_id", getAuthorUid(aweme))
            paramsBuilder.putInt(
                aweme.photoModeImageInfo?.imageList?.size ?: 0, "pic_cnt"
            )
            // Reported 1-based, so position 0 is sent as 1.
            paramsBuilder.putInt(position + 1, "pic_location")
            paramsBuilder.putSanitized("action_type", actionType)
            paramsBuilder.putInt(if (isRestart) 1 else 0, "is_restart")
            paramsBuilder.putSanitized("request_id", AwemeIdUtils.requestIdOf(aweme))
            paramsBuilder.putSanitized(
                "log_pb", aweme.logPbString
            )
            // A null duration is sent as the text "null", since toString is called on the nullable
            // Long.
            paramsBuilder.putSanitized(
                "first_manual_click_duration", firstClickDuration.toString()
            )
            paramsBuilder.putInt(photoCoverage, "photo_coverage")

            // has_title is left out entirely when unknown rather than sent as 0.
            if (hasTitle != null) {
                paramsBuilder.putInt(hasTitle, "has_title")
            }

            // from_page is always present, either graphic_detail or empty.
            if (isGraphicDetail) {
                paramsBuilder.putString("from_page", "graphic_detail")
            } else {
                paramsBuilder.putString("from_page", "")
            }

            // Search-only block: it adds the search params stored for enterFrom, then the caller's
            // extras, then per-aweme search params with empty values dropped, and finally
            // slide_duration.
            if (SearchServiceDelegate.isSearchFrom(enterFrom)) {
                SearchParamsReporter.reportSearchParams(
                    paramsBuilder,
                    SearchServiceDelegate.fetchSearchParams(enterFrom, "")
                )

                if (extraParams != null) {
                    SearchParamsReporter.reportSearchParams(paramsBuilder, extraParams)
                }

                val searchParams = SearchServiceDelegate.getSearchParams(aweme, enterFrom)
                paramsBuilder.putAllMap(searchParams.filter { it.value.isNotEmpty() })

                if (slideDuration != null) {
                    paramsBuilder.putLong(slideDuration, "slide_duration")
                }
            }

            // In graphic detail the extras are also copied key by key as plain strings, so in a
            // search that is also graphic detail they go in twice.
            if (isGraphicDetail && extraParams != null) {
                for ((key, value) in extraParams) {
                    paramsBuilder.putString(key, value)
                }
            }

            // The content type is looked up twice, once for the check and once for the value.
            if (StringParser.isNotEmpty(MusicSourceHelper.getContentType(aweme))) {
                paramsBuilder.putString(
                    "photo_content_type", MusicSourceHelper.getContentType(aweme)
                )
            }

            // collect_info is written only if it parses as a JSON object. Each non-empty top-level
            // key is then also flattened as a string, so {"a":1} adds collect_info and a="1".
            // runCatching drops parse failures without logging.
            val anchor = PoiAnchorResolver.resolvePoiAnchor(aweme, "photo_util")
            anchor?.let { poiInfo ->
                poiInfo.collectInfo?.let { collectInfo ->
                    runCatching {
                        val json = JSONObject(collectInfo)
                        paramsBuilder.putString("collect_info", collectInfo)
                        for (key in json.keys()) {
                            if (StringParser.isNotEmpty(key)) {
                                json.opt(key)?.let { paramsBuilder.putString(key, it.toString()) }
                            }
                        }
                    }
                }
                // poi_id is added even when collect_info is absent or fails to parse.
                poiInfo.poiId?.let { paramsBuilder.putString("poi_id", it) }
            }

            if (PhotoModeImageUtils.isConvertedText(aweme)) {
                paramsBuilder.putString("is_text_mode", "1")
            }
            // Text-to-image posts also set is_text_mode, the same key as the converted-text case.
            if (PhotoModeImageUtils.isText2Image(aweme)) {
                paramsBuilder.putString("is_text_trans_pic", "1")
                paramsBuilder.putString("is_text_mode", "1")
            }
            if (PhotoModeImageUtils.isComment2Post(aweme)) {
                paramsBuilder.putString("is_comment_to_post", "1")
            }

            // attach explore params
            ExploreFeedServiceDelegate.attachExploreParams(
                paramsBuilder, enterFrom, source, aweme.aid
            )
            // Per-aweme extra params go in first, then the caller's hashParams.
            paramsBuilder.putAllHashMap(AwemeIdUtils.extraParamsOf(aweme))
            if (hashParams != null) {
                paramsBuilder.putAllHashMap(hashParams)
            }
            ExploreFeedServiceDelegate.attachTopicParams(
                paramsBuilder, enterFrom, durationMs, previousPage, extraSource
            )

            // Translation fields describe only the photo at the current position. getOrNull leaves
            // ocrLanguage null when the list is shorter, and has_photo_text is then 0.
            if (TranslatePhotoHolder.isEnabled()) {
                val imageInfo = aweme.photoModeImageInfo?.imageList
                    ?.getOrNull(position)
                val ocrLanguage = imageInfo?.ocrLanguage

                val translatabilityService = PreloadDecider.translatabilityService
                val isTranslatable =
                    translatabilityService.isTranslatablePosition(position, aweme)
                val isTranslated =
                    translatabilityService.isTranslatableAt(position, aweme, null)

                paramsBuilder.putInt(
                    if (isTranslatable) 1 else 0, "is_photo_text_translatable_currentphoto"
                )
                paramsBuilder.putInt(
                    if (isTranslated) 1 else 0, "is_photo_text_translated_currentphoto"
                )
                paramsBuilder.putSanitized(
                    "photo_text_source_lang_currentphoto", ocrLanguage
                )
                paramsBuilder.putInt(
                    if (StringParser.isNotEmpty(ocrLanguage)) 1 else 0, "has_photo_text_currentphoto"
                )
                paramsBuilder.putString("target_lang", DntServiceHolder.service().targetLang())
            }

            // Recommendation-reason params are merged only when the provider returns a map.
            val contentRecParams = CommentServiceProvider.provide()
                .getContentRecReasonParams(aweme, enterFrom)
            if (contentRecParams != null) {
                paramsBuilder.putAllMap(contentRecParams)
            }

            FeatureFlagHolder12.applyAdParams(aweme, paramsBuilder)

            // For friends-tab traffic, the SPI adds its track params and log_pb is written again
            // from the request id.
            if (StringParser.isNotEmpty(friendsTabSource)) {
                pluggableSpi(IFriendsTabV3Service::class.java)?.attachTrackParams(
                    paramsBuilder, TrackSceneParams(friendsTabSource)
                )
                paramsBuilder.putString("log_pb", ServiceHolder2.parseLogPb(aweme.requestId))
            }

            // Sent once with everything accumulated above.
            EventTracker43.trackEventAll("multi_photo_slide", paramsBuilder.params)
        }
    }

    /**
     * Wraps logPhotoSlide in named trace markers for profiling.
     */
    override fun run() {
        TraceLogger.begin("PhotoModeLogUtil@3033.logPhotoSlide\$1")
        try {
            logPhotoSlide()
        } catch (th: Throwable) {
            // Throwables the filter ignores are swallowed so the end marker still runs; all others
            // propagate.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th
            }
        }
        TraceLogger.end("PhotoModeLogUtil@3033.logPhotoSlide\$1")
    }
}
