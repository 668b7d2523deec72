/*
 * Handles feedback on a recommended search word. showWordsFeedbackSheet sends a launch event and
 * shows three feedback actions, and each action gets the same feedback id, word and tracking
 * values. openTextualMistakesFeedback opens a bottom web popup built from a configured schema.
 * reportWord hands report parameters to the compliance service. Each flow reads the search
 * position from the shared search store first and falls back to the item's own value;
 * setBlockMediaPlay sets the media-block flag on the search state view model.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.BaseSheet
import com.google.gson.n
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.config.SearchUserFeedbackSettings
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS0S4300000_9
import kotlin.jvm.internal.AwS1S4400000_9
import kotlin.jvm.internal.AwS220S0300000_9
import kotlin.jvm.internal.AwS403S0200000_9

object RecommendWordsFeedback {

    /**
     * Returns without showing anything when no host activity is found, when settings have no
     * textual_mistakes_feedback entry, or when its schema is empty; otherwise it appends the
     * item's tracking fields to the schema and opens the result in a bottom popup.
     */
    @JvmStatic
    fun openTextualMistakesFeedback(
        view: View,
        activityContext: Context,
        word: Word?,
        itemMobParam: ItemMobParam?,
        wordsSource: String?,
        feedbackId: String?,
        wordsLabel: String?
    ) {
        val hostActivity = activityContext.findHostActivity() ?: return
        val schema = SearchUserFeedbackSettings
            .getFeedback("textual_mistakes_feedback")?.schema ?: return

        if (!schema.isNotEmpty()) {
            return
        }

        // The store's search position wins; only when it is empty does the item's value take over,
        // or an empty string if the item is null.
        val searchPosition =
            (SearchContextAbilityHelper.getAbility().getSearchStore().getState() as SearchContextState)
                .searchPosition.ifEmpty { itemMobParam?.searchPosition.orEmpty() }
        // Missing values are sent as the text "null"
        val queryParams = mutableMapOf(
            "feedback_id" to feedbackId,
            "search_type" to "textual_mistakes_feedback",
            "raw_query" to itemMobParam?.rawQuery.toString(),
            "words_content" to word?.word.toString(),
            "words_position" to word?.wordPosition.toString(),
            "impr_id" to itemMobParam?.imprId.toString(),
            "group_id" to word?.id.toString(),
            "enter_group_id" to itemMobParam?.enterGroupId.toString(),
            "words_source" to wordsSource,
            "search_position" to searchPosition,
            "sug_type" to itemMobParam?.sugType.toString(),
            "query_recommend" to itemMobParam?.queryRecommend.toString()
        )
        // Added only when a label is given, so the map holds twelve or thirteen keys.
        wordsLabel?.let { queryParams["words_label"] = it }

        // Parameters already present in the schema are kept as they are
        var url: String? = null
        // For instance, if the schema's query already holds search_type, that value survives and
        // the other eleven or twelve keys are appended; url stays null when parsing fails or no
        // builder is returned.
        UriProtector.parse(schema)?.let {
            val originalQueryParams = UriProtector.getQueryParameterNames(it)
            val uriBuilder = it.buildUpon()
            if (uriBuilder != null) {
                queryParams.forEach { entry ->
                    if (!originalQueryParams.contains(entry.key)) {
                        uriBuilder.appendQueryParameter(entry.key, entry.value)
                    }
                }
                url = uriBuilder.build()?.toString()
            }
        }

        // Height chain: real display height, minus the navigation bar, reduced to usable height,
        // then 95% truncated; a usable height of 1999 px gives 1899 (1899.05 truncated).
        val displayHeight = ScreenUtils.getDisplayRealHeight(hostActivity)
        val heightWithoutNavigationBar = ScreenUtils.removeNavigationBarHeight(displayHeight, hostActivity)
        val usableHeight = ScreenUtils.getUsableHeight(heightWithoutNavigationBar, hostActivity)
        val fixedHeight = (usableHeight * 0.95f).toInt()

        val schemaUrl  = "aweme://webview_popup"
        // The feedback page's full address, query included, goes in as the single encoded url
        // parameter of the popup schema, so its own parameters stay inside that value.
        val url2 = UriProtector.parse(schemaUrl).buildUpon()
            .appendQueryParameter("url", url)
            .build().toString()
        // Popup options: anchored to the bottom, fixed to the computed height, closable by pulling
        // down, drawn over a mask with 8-radius corners, and ignoring keyboard status changes.
        val sparkContext = SparkContext().apply {
            withUrl(url2)
            withParam("gravity", "bottom")
            withParam("height", fixedHeight.toString())
            withParam("use_spark", "1")
            withParam("enable_pull_down_close", "1")
            withParam("show_mask", "1")
            withParam("mask_bg_color", "00000080") // 蒙层颜色和透明度
            withParam("radius", "8")
            withBooleanParam(true, "ignore_keyboard_status_change")
            setSparkActivityDestroyListener(
                PanelDestroyListener(
                    activityContext,
                    view
                )
            )
        }
        SparkLauncher(activityContext, sparkContext).launch()
    }

    /**
     * Sends the launch event and vibrates, then shows the three feedback actions through the
     * search action sheet when wordReportEnabled is true, or through the action sheet builder
     * otherwise; only the builder path blocks media play afterwards.
     */
    @JvmStatic
    fun showWordsFeedbackSheet(
        view: View,
        context: Context,
        itemMobParam: ItemMobParam,
        word: Word?,
        wordsSource: String?,
        onDismiss: Function0<Unit>?,
        reportType: ReportSession,
        wordsLabel: String?,
        searchSource: String?
    ) {
        // One id, taken from the current time in milliseconds, is shared by the launch event,
        // every action and the cancel handler, so all of them carry the same feedback_id.
        val feedbackId = System.currentTimeMillis().toString()
        SugReportLaunchEvent().also {
            it.putParam("raw_query", itemMobParam.rawQuery)
            it.putParam("words_content", word?.word)
            it.setWordsPosition(word?.wordPosition)
            it.putParam("impr_id", itemMobParam.imprId)
            it.putParam("group_id", word?.id)
            it.setEnterGroupId(itemMobParam.enterGroupId)
            it.putParam("words_source", wordsSource)
            it.putParam("sug_type", itemMobParam.sugType)
            wordsLabel?.let { label -> it.putNonNullParam("words_label", label) }
            // Same fallback as in the other flows: the store's search position first, and the
            // item's position only if the store's is empty.
            it.setSearchPosition(
                (SearchContextAbilityHelper.getAbility().getSearchStore().getState() as SearchContextState)
                    .searchPosition.ifEmpty { itemMobParam.searchPosition.orEmpty() })
            // Only extras with a non-null, non-empty value are copied; if getSearchExtras returns
            // null, nothing is added.
            SearchServiceDelegate.tracker.getSearchExtras(searchSource)?.forEach { entry ->
                if (entry.value.isNotNullOrEmpty()) {
                    it.putParam(entry.key, entry.value)
                }
            }
            itemMobParam.queryRecommend?.let { value -> it.putParam("query_recommend", value) }
            SearchPageFlagsHelper.addSearchPageFlags(it, itemMobParam)
            // feedback_id and design_type go in last, after the extras and page flags, through
            // putParamSafely with this policy rather than plain putParam.
            val paramPolicy: ParamPolicy = OverrideParamPolicy
            it.putParamSafely("feedback_id", feedbackId, paramPolicy)
            it.putParamSafely("design_type", itemMobParam.designType, paramPolicy)
            it.send()
        }

        VibratorHelper(context).playPattern(1)

        // The value is compared with true, so a null value takes the builder path below.
        if (SearchFeatureFlags.wordReportEnabled.value == true) {
            // If no fragment manager is found, nothing is shown, but the method still returns
            // here; this path never calls setBlockMediaPlay.
            SAFHelper.getFragmentManager(view, context.findHostActivity())
                ?.also { fragmentManager ->
                    SearchActionSheetHelper.showSearchActionSheet(
                        fragmentManager = fragmentManager,
                        list = listOf(
                            SearchActionSheetItem(
                                iconResId = R.raw.icon_flag,
                                titleResId = R.string.t_q,
                                action = AwS1S4400000_9(
                                    word,
                                    itemMobParam,
                                    wordsSource,
                                    feedbackId,
                                    wordsLabel,
                                    searchSource,
                                    context,
                                    reportType,
                                    2
                                )
                            ),
                            SearchActionSheetItem(
                                iconResId = R.raw.icon_heart_broken,
                                titleResId = R.string.qva,
                                action = AwS0S4300000_9(
                                    word,
                                    itemMobParam,
                                    wordsSource,
                                    feedbackId,
                                    wordsLabel,
                                    searchSource,
                                    context,
                                    1
                                )
                            ),
                            SearchActionSheetItem(
                                iconResId = R.raw.icon_text_stroke,
                                titleResId = R.string.qvb,
                                action = AwS1S4400000_9(
                                    word,
                                    itemMobParam,
                                    wordsSource,
                                    feedbackId,
                                    wordsLabel,
                                    searchSource,
                                    view,
                                    context,
                                    3
                                )
                            ),
                        ),
                        onItemClick = AwS403S0200000_9(
                            context,
                            view,
                            87
                        ),
                        onCancelClick = ReportCancelAction(
                            word,
                            itemMobParam,
                            wordsSource,
                            feedbackId,
                            wordsLabel,
                            searchSource
                        ),
                        onSheetDismissClick = AwS220S0300000_9(
                            context,
                            view,
                            onDismiss,
                            22
                        ),
                    )
                }
            // Stops here so the builder sheet below is not shown as well.
            return
        }

        val actionSheetBuilder = ActionSheetBuilder()
        actionSheetBuilder.addOptions(
            ActionItem().apply {
                iconResId = R.raw.icon_flag
                titleResId = R.string.t_q
                action = AwS1S4400000_9(
                    word,
                    itemMobParam,
                    wordsSource,
                    feedbackId,
                    wordsLabel,
                    searchSource,
                    context,
                    reportType,
                    0
                )
            },
            ActionItem().apply {
                iconResId = R.raw.icon_heart_broken
                titleResId = R.string.qva
                action = AwS0S4300000_9(
                    word,
                    itemMobParam,
                    wordsSource,
                    feedbackId,
                    wordsLabel,
                    searchSource,
                    context,
                    0
                )
            },
            ActionItem().apply {
                iconResId = R.raw.icon_text_stroke
                titleResId = R.string.qvb
                action = AwS1S4400000_9(
                    word,
                    itemMobParam,
                    wordsSource,
                    feedbackId,
                    wordsLabel,
                    searchSource,
                    view,
                    context,
                    1
                )
            },
        )
        // Listeners are set on the builder's sheet before build(); the cancel listener carries the
        // same word, item and feedback id as the actions.
        val cancelListener = ReportSheetCancelListener(
            word,
            itemMobParam,
            wordsSource,
            feedbackId,
            wordsLabel,
            searchSource
        )
        val sheet: BaseSheet = actionSheetBuilder.sheet
        sheet.cancelListener = cancelListener
        sheet.dismissListener = WordOnSheetDismissListener(
            context,
            view,
            onDismiss,
            1
        )
        val dialog: DialogFragment = actionSheetBuilder.build()
        // The dialog is shown only when a fragment manager is found for the view's host activity.
        SAFHelper.getFragmentManager(view, context.findHostActivity())?.also { fragmentManager ->
            dialog.show(fragmentManager, "RecommendWordsFeedbackSheet")
        }

        // Media play is blocked whenever a host activity is found, even if no fragment manager was
        // available to show the dialog.
        context.findHostActivity()?.also { activity ->
            setBlockMediaPlay(view, true, activity)
        }
    }

    /**
     * Builds report parameters for the word and passes them, with the activity, to the compliance
     * service; does nothing when the context has no activity.
     */
    @JvmStatic
    fun reportWord(
        context: Context,
        word: Word?,
        itemMobParam: ItemMobParam?,
        wordsSource: String?,
        reportType: ReportSession,
        feedbackId: String?,
        wordsLabel: String?
    ) {
        if (context.getActivity() == null) {
            return
        }

        val uriBuilder = Uri.Builder()
            .appendQueryParameter("report_type", reportType.reportType)

        // For SUG the word's text is the reported object; for every other session the word's id
        // is, and the text travels separately as sug_content. owner_id is the current user in both
        // cases.
        if (reportType == ReportSession.SUG) {
            uriBuilder.appendQueryParameter("object_id", word?.word)
                .appendQueryParameter("owner_id", ServiceLocator.getAccountService().curUserId)
        } else {
            uriBuilder.appendQueryParameter("object_id", word?.id)
                .appendQueryParameter("owner_id", ServiceLocator.getAccountService().curUserId)
                .appendQueryParameter("sug_content", word?.word)
        }

        // The store's position comes first, and the item's position is used if it is empty; this
        // one value is written as both enter_from and search_position in the extra.
        var searchSource =
            (SearchContextAbilityHelper.getAbility().getSearchStore().getState() as SearchContextState).searchPosition
        if (searchSource.isEmpty()) {
            searchSource = itemMobParam?.searchPosition.orEmpty()
        }

        val json = n()
        // If any step throws, the exception is logged and extra is sent as an empty string, and
        // attachReportParams still runs.
        val extra = try {
            json.LJJII("raw_query", itemMobParam?.rawQuery)
            json.LJJII("words_content", word?.word)
            json.LJJIFFI(word?.wordPosition, "words_position")
            json.LJJII("impr_id", itemMobParam?.imprId)
            json.LJJII("group_id", word?.id)
            json.LJJII("enter_from", searchSource)
            json.LJJII("words_source", wordsSource)
            json.LJJII("search_position", searchSource)
            // words_label is written only when given, and sug_type only when it is neither null
            // nor empty.
            wordsLabel?.let { label -> json.LJJII("words_label", label) }
            SearchPageFlagsHelper.addPageFlags(json, itemMobParam)
            val sugType = itemMobParam?.sugType
            if (sugType.isNotNullOrEmpty()) {
                json.LJJII("sug_type", sugType)
            }
            json.LJJII("feedback_id", feedbackId)
            json.toJsonString()
        } catch (e: Exception) {
            e.logException()
            ""
        }
        uriBuilder.appendQueryParameter("extra", extra)

        ComplianceServiceProvider.getService().attachReportParams(context.getActivity(), uriBuilder)
    }

    /**
     * Sets shouldBlockMediaPlay on the search state view model scoped to the view and host
     * activity; when playback progress reset is enabled, it also dispatches
     * VideoPlayProgressAction(false) to the search store, whatever blockMediaPlay is.
     */
    @JvmStatic
    fun setBlockMediaPlay(view: View, blockMediaPlay: Boolean, hostActivity: HostActivity) {
        SearchViewModelProviders.of(view, hostActivity)
            .get(SearchStateViewModel::class.java).shouldBlockMediaPlay = blockMediaPlay
        if (PlaybackProgressResetConfigHolder.isPlaybackProgressResetEnabled()) {
            SearchContextAbilityHelper.getAbility().getSearchStore().dispatch(VideoPlayProgressAction(false))
        }
    }
}
