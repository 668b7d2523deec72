package app.ui

import Y.ACListenerS109S0200000_9
import Y.ARunnableS94S0100000_9
import Y.ATListenerS336S0200000_9
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.BidiFormatter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isCommentClicked
import com.ss.android.ugc.aweme.feed.model.isForwardClicked
import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo
import com.ss.android.ugc.aweme.feed.model.search.WordStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.entry.core.viewmodel.DetailFeedSearchHelper
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionUiAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.SearchRelatedSuggestionVM
import com.ss.android.ugc.aweme.service.IPostModeService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS22S0010000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS437S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9
import org.json.JSONObject

class CommentSearchWordsView(
    context: Context,
    val aweme: Aweme,
    val searchPosition: String,
    val tabName: String,
    val isCompact: Boolean,
    val isVideoPage: Boolean,
    val isFromPhoto: Boolean,
    val callback: kotlin.jvm.functions.Function0<Unit>,
    val imprPosition: Int?,
) : ConstraintLayout(context) {

    var hintText = ""

    var word = ""

    var wordId = ""

    var wordsLang = ""

    var textnetId = ""

    var isPending = true

    val minClickIntervalMs = 700L

    val sceneTag = "comment_ahead"

    val videoShrinkLazy: Lazy<Any?> = lazy<Any?>(AwS536S0100000_9(this, 1221))

    var wordStruct: WordStruct? = null

    var promotionInfo: PromotionInfo? = null

    var wordsType: String? = null

    var penetrateInfo: String? = null

    var isPersonalized: Boolean? = null

    lateinit var titleTextView: TuxTextView

    lateinit var wordTextView: TuxTextView

    lateinit var promotionView: TuxTextView

    var coinEntranceView: TuxTextView? = null

    lateinit var coinIconView: TuxIconView

    lateinit var dividerView: View

    lateinit var suggestContainer: LinearLayout

    lateinit var searchIconView: TuxIconView

    lateinit var bottomContainer: LinearLayout

    companion object {
        @JvmField
        val prefetchExecutor: Lazy<AheadPrefetchPredictor?> = lazy(AheadPrefetchPredictorProvider())
    }

    private fun getVideoShrinkAbility(): CommentPanelController? = videoShrinkLazy.value as CommentPanelController?

    fun bindSuggestionViewModel() {
        val activity = ContextUtils.findActivity(context)
        if (activity is HostActivity) {
            val fragment = FragmentFinder.findFragment(this)
            var hasShownRecord = false
            val viewModelLazy = if (isVideoPage && fragment != null &&
                pluggableSpi(IPostModeService::class.java)?.isPostModeEnabled() == true
            ) {
                val viewModelClass = SearchRelatedSuggestionVM::class
                AssemVMLazy(
                    AssemVMLazyArgs.keyOf(fragment, viewModelClass),
                    AwS536S0100000_9(viewModelClass, 1217),
                    DefaultAssemVMArgs(),
                    AssemVMLazyArgs.storeOwnerOf(fragment),
                    AssemVMLazyArgs.lifecycleOwnerOf(fragment),
                    AwS536S0100000_9(fragment, 1218),
                    AFwS231S0000000_9.`get$arr$`(399),
                )
            } else {
                val componentActivity = activity as ComponentActivity
                val viewModelClass = SearchRelatedSuggestionVM::class
                AssemVMLazy(
                    AssemVMLazyArgs.keyOf(componentActivity, viewModelClass),
                    AwS536S0100000_9(viewModelClass, 1219),
                    DefaultAssemVMArgs(),
                    AssemVMLazyArgs.storeOwnerOf(componentActivity),
                    AssemVMLazyArgs.lifecycleOwnerOf(componentActivity),
                    AwS536S0100000_9(componentActivity, 1220),
                    AFwS231S0000000_9.`get$arr$`(400),
                )
            }
            if (!isVideoPage) {
                val suggestionVM = viewModelLazy.value as SearchRelatedSuggestionVM
                SearchRelatedSuggestionUiAssem.attachedViewRef = WeakReference(this)
                SearchRelatedSuggestionUiAssem.bindWord(suggestionVM.getState().word, suggestionVM)
                SearchRelatedSuggestionUiAssem.bindWordId(suggestionVM.getState().wordId)
            }

            if (SAFHelper.isEnabled() && fragment != null) {
                fragment.onSafReady(block = AwS368S0200000_9(fragment, this, 98))
            } else {
                LifecycleRunner.runOn(
                    (activity as LifecycleOwner),
                    ActivityAction.MAIN,
                    AwS403S0200000_9(activity, this, 63),
                )
            }
            val suggestionVM = viewModelLazy.value as SearchRelatedSuggestionVM
            suggestionVM.aweme = aweme
            suggestionVM.word = word
            suggestionVM.wordId = wordId
            suggestionVM.isFromPhoto = isFromPhoto
            val operator = (suggestionVM.repositoryLazy.value as SuggestionRepository).getOperator() as SuggestionOperator
            if (operator.accountService.isLogin() && LoginFeature.isEnabled()) {
                hasShownRecord = SuggestionShowRecord.hasRecord(aweme, operator.accountService.curUserId)
            }
            // state reducer 6 when logged out or the feature is off, 5 otherwise
            if (!LoginFeature.isEnabled() || !suggestionVM.accountService.isLogin()) {
                suggestionVM.setState(AwS22S0010000_9(hasShownRecord, 6))
                return
            }
            suggestionVM.setState(AwS22S0010000_9(hasShownRecord, 5))
        }
    }

    fun isSevenSplitEnabled(): Boolean {
        val isSevenSplitSAFV1ExpEnable = (pluggableSpi(ISearchService::class.java)
            ?.isSevenSplitSAFV1ExpEnabled(
                context,
                aweme,
                searchPosition,
                SearchEntryType.SEARCH_RELATED_WORD,
                isVideoPage,
                this.getVideoShrinkAbility()?.isVideoShrunk() ?: false,
            )) ?: false
        return isSevenSplitSAFV1ExpEnable
    }

    fun onPredictScore(score: Float) {
        if (score >= PrefetchConfigHolder.get().scoreThreshold) {
            ViewUtils5.postDelayed(
                PrefetchConfigHolder.get().prefetchDelayTime,
                BPEAHandler(Looper.getMainLooper()),
                ARunnableS94S0100000_9(this, 98),
            )
        }
    }

    fun reportSuggestWordShow(aweme: Aweme, searchPosition: String) {
        val event = SearchEventBuilder()
        event.setParam("search_entrance", searchPosition)
        event.appendParam("search_position", searchPosition)
        event.setTabName(tabName)
        event.appendParam("words_source", "comment_related_search")
        event.appendParam("words_content", word)
        event.appendParam("query_lang", wordsLang)
        event.appendParam("query_category_full", textnetId)
        if (StringParser.isNotEmpty(promotionInfo?.promotionText) && !WordsTypeHelper.isPopular(
                wordsType,
            )
        ) {
            if (promotionInfo?.isMarketingLabel == true) {
                event.setLabelType("marketing")
                event.setMiconState(promotionInfo?.miconState())
            } else if (promotionInfo?.isPromotionLabel == true) {
                event.setLabelType("promotion")
            }
            event.setIconType("text")
            event.appendParam("icon_content", promotionInfo?.promotionText)
        }
        event.appendOptionalParam("words_extra_type", wordsType)
        event.appendParam("group_id", wordId)
        if (AidGroupSwitch.isEnabled()) {
            event.setGroupId(aweme.aid)
            event.setItemId(aweme.aid)
            event.appendParam(
                "last_feed_group_id",
                (SearchContext.getInstance().lastFeedStore().current() as LastFeedInfo).lastAid,
            )
        } else {
            event.setGroupId(aweme.groupId)
            event.setItemId(aweme.groupId)
            event.appendParam(
                "last_feed_group_id",
                (SearchContext.getInstance().lastFeedStore().current() as LastFeedInfo).lastGroupId,
            )
        }
        event.appendParam("change_rank", "0")
        event.appendParam("impr_id", ImprIdGenerator.generate(aweme, imprPosition))
        event.setHasEverAd(aweme.hasEverAdvertised)
        event.setIsAd(aweme.isAd)
        event.setHasCoinEntrance(
            if (!WordsTypeHelper.isPopular(wordsType)) {
                CoinHelperHolder.get().shouldShowCoinEntrance(
                    aweme,
                    "comment_related_search",
                )
            }
            else false
        )
        event.appendParam("is_ecom_search", "0")
        if (isFromPhoto) {
            event.appendParam("is_from_photo", "1")
            event.appendParam("is_from_video", DetailFeedSearchHelper.fromVideoFlag(searchPosition))
        }
        MobCommonReporter.report(event)
        val ecomParams = ServiceManager.get().getService(IEcomSearchService::class.java).buildHeaders(penetrateInfo)
        if (ecomParams != null) {
            for (entry in ecomParams.entries) {
                if (StringParser.isNotEmpty(entry.value) && entry.value != null) {
                    event.appendParam(entry.key, entry.value)
                }
            }
        }
        event.appendParam("time", System.currentTimeMillis().toString())
        if (WordsTypeHelper.isPopular(wordsType)) {
            event.appendParam("is_popular_words", "1")
        }
        if (isPersonalized != null) {
            event.appendParam("is_cache", if (isPersonalized == true) "0" else "1")
        }
        event.appendParam(
            "enable_ad_star_hub",
            if (aweme.commerceVideoAuthInfo?.isEnableAdStarHub == true) "1" else "0",
        )
        if (wordStruct?.wordRecord?.qrecJsonInfo != null) {
            event.appendParam(
                "qrec_json_info",
                (wordStruct?.wordRecord?.qrecJsonInfo ?: ""),
            )
        }
        event.post()
        if (aweme.isAd) {
            AdEventLogger6().logSearchWord(
                aweme,
                ContentOsType.COMMENTS_TOP_BAR,
                word,
            )
        }
    }

    fun getSearchParams(): Bundle {
        val bundle = Bundle()
        ViewUtils5.putString("in_single_stack", "true", bundle)
        ViewUtils5.putString("keyword", word, bundle)
        ViewUtils5.putString("group_id", aweme.aid, bundle)
        ViewUtils5.putString("is_from_comment", "1", bundle)
        ViewUtils5.putString("search_position", searchPosition, bundle)
        ViewUtils5.putString("tab_name", tabName, bundle)
        ViewUtils5.putString("set_hint_by_sug_word", "true", bundle)
        ViewUtils5.putString("enter_from", searchPosition, bundle)
        ViewUtils5.putString("enter_method", "comment_related_search", bundle)
        ViewUtils5.putString("is_feed_liked", aweme.isLike.toString(), bundle)
        ViewUtils5.putString("is_feed_collected", aweme.isCollected.toString(), bundle)
        ViewUtils5.putString(
            "is_feed_comment_clicked",
            aweme.isCommentClicked.toString(),
            bundle,
        )
        ViewUtils5.putString(
            "is_feed_forward_clicked",
            aweme.isForwardClicked.toString(),
            bundle,
        )
        promotionInfo?.let { promoteInfo ->
            val promotionText = promoteInfo.promotionText.takeIf { text ->
                StringParser.isNotEmpty(text) && !WordsTypeHelper.isPopular(wordsType)
            }
            if (promotionText != null) {
                ViewUtils5.putExtra(
                    bundle,
                    "extraLogParams",
                    ViewUtils5.jsonToString(
                        JSONObject()
                            .put("from_promotion_text", promotionText)
                            .put("from_promotion_type", promoteInfo.promotionType),
                    ),
                )
            }
        }
        wordsType?.let {
            if (StringParser.isNotEmpty(it)) it else null
        }?.run { ViewUtils5.putString("words_extra_type", this, bundle) }
        if (SearchTracker4.isVideoFixPosition(searchPosition) || "others_homepage" == searchPosition) {
            ViewUtils5.putString("is_from_video_fix", "1", bundle)
        }
        if (isFromPhoto) {
            ViewUtils5.putString("is_from_photo", "1", bundle)
        }
        if (!isVideoPage && searchPosition == EcPageName.PHOTO.tabName) {
            ViewUtils5.putString("is_from_video", "1", bundle)
        }
        ViewUtils5.putString("penetrate_info", penetrateInfo, bundle)
        if (!WordsTypeHelper.isPopular(wordsType) && CoinHelperHolder.get().shouldShowCoinEntrance(
                aweme,
                "comment_related_search",
            )
        ) {
            ViewUtils5.putString("has_coin_entrance", "1", bundle)
        }
        if (WordsTypeHelper.isPopular(wordsType)) {
            ViewUtils5.putString("is_from_sensitive_words", "1", bundle)
        }
        if (aweme.isAd) {
            ViewUtils5.putString(
                "enable_ad_star_hub",
                (aweme.commerceVideoAuthInfo?.isEnableAdStarHub ?: false)
                    .toString(),
                bundle,
            )
        }
        ViewUtils5.putString("is_display_sevensplit_screen", if (!isSevenSplitEnabled()) "0" else "1", bundle)
        val searchExtra: MutableMap<String, String?> = mutableMapOf()
        pluggableSpi(IEcomSearchService::class.java)?.buildQueryParams(penetrateInfo)
            ?.let { searchExtra.putAll(it) }
        if (searchExtra.isNotEmpty()) {
            runCatching {
                ViewUtils5.putString(
                    "suggest_word_mob_extra",
                    JsonMapUtils6.toJson(searchExtra),
                    bundle,
                )
            }
        }
        return bundle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isFromPhoto) {
            reportSuggestWordShow(aweme, searchPosition)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isVideoPage && AssemDetachSwitch.isEnabled()) {
            val activity = ContextUtils.findActivity(context)
            if (activity is HostActivity) {
                val assemClass = SearchRelatedSuggestionUiAssem::class
                val supervisor = AssemSupervisors.supervisorOf(activity)
                var safFragment: Fragment? = null
                supervisor?.removeAssem(null, assemClass)
                val fragment = FragmentFinder.findFragment(this)
                val service = pluggableSpi(IDetailFeedSafService::class.java)
                if (service != null) {
                    safFragment = service.getSafFragment(fragment)
                }
                if (SAFHelper.isEnabled() && fragment != null && (safFragment == null || safFragment.activity != null)) {
                    fragment.removeSafAssem(SearchRelatedSuggestionUiAssem::class)
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == 0) {
            bindSuggestionViewModel()
        }
    }

    init {
        aweme.commentSuggestWordList?.suggestWords?.forEach { value ->
            if (value?.scene == "comment_top") {
                wordStruct = value.words?.firstOrNull()
                word = wordStruct?.word ?: ""
                wordsLang = wordStruct?.wordRecord?.wordsLang ?: ""
                textnetId = wordStruct?.wordRecord?.textnetId ?: ""
                promotionInfo = wordStruct?.promoteInfo
                wordsType = wordStruct?.wordsType
                wordId = wordStruct?.wordId ?: ""
                hintText = value.hintText ?: ""
                penetrateInfo = wordStruct?.penetrateInfo
                isPersonalized = wordStruct?.wordRecord?.isPersonalized
            }
        }
        if (CommentLayoutSwitch.isEnabled()) {
            val preLoadView =
                ViewPreloader.createViewInto(context, context, R.layout.ae8, this, true)
            if (preLoadView == null) {
                ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.ae8, this, true)
            }
        } else {
            ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.ae8, this, true)
        }
        titleTextView = findViewById(R.id.j2r)
        wordTextView = findViewById(R.id.ll3)
        promotionView = findViewById(R.id.rml)
        coinEntranceView = findViewById(R.id.drl)
        coinIconView = findViewById(R.id.jhg)
        dividerView = findViewById(R.id.m67)
        suggestContainer = findViewById(R.id.lop)
        searchIconView = findViewById(R.id.jhf)
        bottomContainer = findViewById(R.id.fp7)
        bindSuggestionViewModel()
        if (SearchSecurityControlConfig.getConfig().disableSuggestWords) {
            ViewUtils5.setLinearLayoutVisibility(8, suggestContainer)
        } else {
            ViewUtils5.setTextViewVisibility(titleTextView, 0)
            ViewUtils5.setTextViewVisibility(wordTextView, 0)
            ViewUtils5.setTextViewVisibility(promotionView, 8)
            if (titleTextView.visibility == 0 && wordTextView.visibility == 0) {
                val hintSpannable = SpannableText(SpanTextBuilder().apply { setText(hintText) }.holder)
                hintSpannable.setTuxFont(52)
                val hintColorSpan = ForegroundColorSpan(
                    ThemeColorResolver.resolveColorAttribute(R.attr.a0u, context) ?: 0,
                )
                try {
                    hintSpannable.setSpan(hintColorSpan, 0, hintSpannable.length, 33)
                } catch (e: Throwable) {
                    // the text is shown without the colour span
                }
                titleTextView.text = hintSpannable
                wordTextView.text = SpannableText(
                    SpanTextBuilder().apply { setText(word) }.holder,
                )
                if (!WordsTypeHelper.isPopular(wordsType)) {
                    val promotionText = promotionInfo?.promotionText
                    if (StringParser.isNotEmpty(promotionText) && promotionText != null) {
                        ViewUtils5.setTextViewVisibility(promotionView, 0)
                        val promotionSpannable = SpannableText(
                            SpanTextBuilder().apply {
                                setText(
                                    StringBuilderUtils.toText(
                                        StringBuilderUtils.newBuilder().append('(').append(promotionText).append(')'),
                                    ),
                                )
                            }.holder,
                        )
                        promotionSpannable.setTuxFont(52)
                        val promotionColorSpan = ForegroundColorSpan(
                            ThemeColorResolver.resolveColorAttribute(R.attr.a0u, context) ?: 0,
                        )
                        try {
                            promotionSpannable.setSpan(promotionColorSpan, 0, promotionSpannable.length, 33)
                        } catch (e: Throwable) {
                            // the text is shown without the colour span
                        }
                        promotionView.text = promotionSpannable
                    }
                }
                if (WordsTypeHelper.isPopular(wordsType)) {
                    searchIconView.setTuxIcon(
                        IconDrawableBuilder().apply {
                            width = PixelUtils.toPixelSize(Dimens.dp(14))
                            height = PixelUtils.toPixelSize(Dimens.dp(14))
                            iconRes = R.raw.icon_arrow_broken_line_up
                        },
                    )
                    ContextResolver.setDescription(searchIconView, AFwS221S0000000_3.`get$arr$`(83))
                    ViewPaddingUtils.setPadding(
                        searchIconView,
                        start = PixelUtils.toPixelSize(Dimens.dp(4)),
                        end = PixelUtils.toPixelSize(Dimens.dp(4)),
                    )
                } else {
                    searchIconView.setTuxIcon(
                        IconDrawableBuilder().apply {
                            width = TextStyleUtils.dpToPx(10f, context).toInt()
                            height = TextStyleUtils.dpToPx(10f, context).toInt()
                            iconRes = R.raw.icon_magnifying_glass_fill
                        },
                    )
                    ContextResolver.setDescription(searchIconView, AFwS221S0000000_3.`get$arr$`(84))
                }

                if (WordsTypeHelper.isPopular(wordsType)) {
                    coinIconView.setTuxIcon(
                        IconDrawableBuilder().apply {
                            width = PixelUtils.toPixelSize(Dimens.dp(14))
                            height = PixelUtils.toPixelSize(Dimens.dp(14))
                            iconRes = R.raw.icon_arrow_broken_line_up
                        },
                    )
                    ContextResolver.setDescription(coinIconView, AFwS221S0000000_3.`get$arr$`(85))
                    ViewPaddingUtils.setPadding(
                        coinIconView,
                        start = PixelUtils.toPixelSize(Dimens.dp(4)),
                        end = PixelUtils.toPixelSize(Dimens.dp(4)),
                    )
                } else {
                    coinIconView.setTuxIcon(
                        IconDrawableBuilder().apply {
                            width = TextStyleUtils.dpToPx(10f, context).toInt()
                            height = TextStyleUtils.dpToPx(10f, context).toInt()
                            iconRes = R.raw.icon_magnifying_glass_fill
                        },
                    )
                    ContextResolver.setDescription(coinIconView, AFwS221S0000000_3.`get$arr$`(82))
                }
                var iconColor: Int? = null
                ThemeColorResolver.resolveColorAttribute(R.attr.a0x, context)?.apply {
                    iconColor = this
                    searchIconView.setTintColor(this)
                    coinIconView.setTintColor(this)
                }
                wordTextView.setTuxFont(52)
                ThemeColorResolver.resolveColorAttribute(R.attr.a0x, context)?.apply {
                    iconColor = this
                }
                if (iconColor != null) {
                    wordTextView.setTextColor(iconColor ?: 0)
                }
                if (RtlUtils.isRtl()) {
                    TextStyleUtils.setStartMargin(0, searchIconView)
                    if (!BidiFormatter.getInstance().isRtl(word)) {
                        ViewUtils5.setIconViewVisibility(searchIconView, 8)
                        ViewUtils5.setIconViewVisibility(coinIconView, 0)
                        ViewPaddingUtils.setMargins(wordTextView, 0, 0, 0, 0)
                        TextStyleUtils.setStartMargin(
                            TextStyleUtils.dpToPx(
                                4.0f,
                                context,
                            ).toInt(),
                            coinIconView,
                        )
                    } else {
                        ViewUtils5.setIconViewVisibility(coinIconView, 8)
                    }
                } else {
                    (searchIconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = 0
                    searchIconView.requestLayout()
                    if (BidiFormatter.getInstance().isRtl(word)) {
                        ViewUtils5.setIconViewVisibility(searchIconView, 8)
                        ViewUtils5.setIconViewVisibility(coinIconView, 0)
                        ViewPaddingUtils.setMargins(wordTextView, 0, 0, 0, 0)
                        val startMargin = TextStyleUtils.dpToPx(4.0f, context).toInt()
                        (coinIconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = startMargin
                        coinIconView.requestLayout()
                    } else {
                        ViewUtils5.setIconViewVisibility(coinIconView, 8)
                    }
                }
                if (CoinHelperHolder.get().shouldShowCoinEntrance(aweme, "comment_related_search") && !isVideoPage) {
                    if (promotionInfo?.promotionText == null || promotionInfo?.promotionText?.isEmpty() == true) {
                        if (!WordsTypeHelper.isPopular(wordsType)) {
                            coinEntranceView?.run {
                                ViewUtils5.setTextViewVisibility(this, 0)
                            }
                        }
                    }
                }
                if (CoinHelperHolder.get().isCoinEnabled()) {
                    val params: MutableMap<String, String> = mutableMapOf()
                    params["search_position"] = searchPosition
                    params["words_content"] =
                        word
                    params["words_source"] = "comment_related_search"
                    if (!isVideoPage) {
                        if (!WordsTypeHelper.isPopular(
                                wordsType,
                            )
                        ) {
                            if (StringParser.isNotEmpty(promotionInfo?.promotionText)) {
                                coinEntranceView?.run {
                                    ViewUtils5.setTextViewVisibility(this, 8)
                                }
                                params["avoid_type"] = "mall_component"
                                AppLogNewUtils.sendEvent("search_coin_avoid", params)
                            } else {
                                coinEntranceView?.run {
                                    ViewUtils5.setTextViewVisibility(this, 0)
                                }
                                suggestContainer.measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                        (ContextUtils.findActivity(context)?.resources?.displayMetrics?.widthPixels
                                            ?: 0),
                                        View.MeasureSpec.EXACTLY,
                                    ),
                                    View.MeasureSpec.AT_MOST,
                                )
                                wordTextView.layout?.apply {
                                    // diagnostic text, built but not logged
                                    StringBuilderUtils.toText(
                                        StringBuilderUtils.newBuilder().append("coinHintTv layout.getEllipsisCount(layout.lineCount - 1) = ").append(
                                            this.getEllipsisCount(this.lineCount - 1),
                                        ).append(
                                            " text = ",
                                        ).append(wordTextView.text),
                                    )
                                    if (this.getEllipsisCount(this.lineCount - 1) > 0) {
                                        params["avoid_type"] = "long_length_words"
                                        SearchTracker4.sendCoinAvoidEvent(params)
                                        coinEntranceView?.run {
                                            ViewUtils5.setTextViewVisibility(this, 8)
                                        }
                                    } else {
                                        CoinHelperHolder.get().reportCoinShow(aweme, "comment_related_search")
                                    }
                                }
                            }
                        } else {
                            coinEntranceView?.run {
                                ViewUtils5.setTextViewVisibility(this, 8)
                            }
                            params["avoid_type"] = "has_popular_words"
                            AppLogNewUtils.sendEvent("search_coin_avoid", params)
                        }
                    } else {
                        coinEntranceView?.run {
                            ViewUtils5.setTextViewVisibility(this, 8)
                        }
                    }
                } else {
                    coinEntranceView?.run {
                        ViewUtils5.setTextViewVisibility(this, 8)
                    }
                }
            }
            // one shared record for the click, touch and long-press handlers
            val clickTime = ElapsedTime()
            val onClickListener = ACListenerS109S0200000_9(clickTime, this, 8)
            val touchListener = ATListenerS336S0200000_9(clickTime, this, 4)
            ViewAlphaUtil.setTouchListenerWithHandler(wordTextView, AwS437S0200000_9(this, clickTime, 11))
            ViewUtils5.setClickListener(wordTextView, onClickListener)
            ViewUtils5.setTouchClickListener(searchIconView, onClickListener)
            coinEntranceView?.let { ViewUtils5.setClickListener(it, onClickListener) }
            searchIconView.setOnTouchListener(touchListener)
            ViewUtils5.setTouchClickListener(coinIconView, onClickListener)
            coinIconView.setOnTouchListener(touchListener)
            if (isCompact || isVideoPage) {
                if (isCompact) {
                    ViewPaddingUtils.setMargins(
                        bottomContainer,
                        top = PixelUtils.toPixelSize(Dimens.dp(4.5)),
                        bottom = PixelUtils.toPixelSize(Dimens.dp(4.5)),
                    )
                    ViewUtils5.setViewVisibility(8, dividerView)
                }
                if (isVideoPage) {
                    val margin = PixelUtils.toPixelSize(Dimens.dp(16))
                    val margin2 = PixelUtils.toPixelSize(Dimens.dp(1))
                    ViewPaddingUtils.setMargins(
                        bottomContainer,
                        start = margin,
                        top = margin2,
                        end = margin,
                        bottom = margin2,
                    )
                    ContextResolver.setDescription(suggestContainer, AFwS231S0000000_9.`get$arr$`(401))
                    val constraints = LayoutConstraints()
                    constraints.clone(this)
                    constraints.connect(suggestContainer.id, 6, 0, 6)
                    constraints.applyTo(this)
                    TextStyleUtils.setVisible(dividerView)
                }
            } else {
                ViewUtils5.setViewVisibility(8, dividerView)
                suggestContainer.findViewById<View?>(R.id.fp7)?.apply {
                    suggestContainer.findViewById<View?>(R.id.j2r)?.let {
                        ViewPaddingHelper2.setStartPadding(0, it)
                        ViewPaddingHelper2.setEndPadding(0, it)
                    }
                    suggestContainer.findViewById<View?>(R.id.jhg)?.let { TextStyleUtils.setTopMargin(0, it) }
                    suggestContainer.findViewById<View?>(R.id.ll3)?.let {
                        ViewPaddingHelper2.setStartPadding(0, it)
                        ViewPaddingHelper2.setEndPadding(0, it)
                    }
                    suggestContainer.findViewById<View?>(R.id.jhf)?.let { TextStyleUtils.setTopMargin(0, it) }
                    DpUtils.toPx(20)
                    val startShrinkMargin = DpUtils.toPx(8).toInt()
                    val systemWidth = DpUtils.toPx(12).toInt()
                    val verticalPadding = DpUtils.toPx(4).toInt()
                    val widthDiff = systemWidth - verticalPadding
                    layoutParams?.apply {
                        width = -2
                    }
                    ViewPaddingHelper2.setMarginStart(widthDiff, this)
                    ViewPaddingHelper2.setMarginEnd(widthDiff, this)
                    ViewPaddingHelper2.setTopPadding(verticalPadding, this)
                    ViewPaddingHelper2.setBottomPadding(verticalPadding, this)
                    TextStyleUtils.setTopMargin(DpUtils.toPx(8).toInt(), this)
                    TextStyleUtils.setBottomMargin(0, this)
                    ViewPaddingHelper2.setStartPadding(startShrinkMargin, this)
                    ViewPaddingHelper2.setEndPadding(startShrinkMargin, this)
                    ViewUtils5.setOnClickListener(onClickListener, this)
                    setOnTouchListener(touchListener)
                }
            }
        }
        if (isFromPhoto) {
            reportSuggestWordShow(aweme, searchPosition)
        }
        if (SearchAheadPrefetchOptHolder.configLazy.value.enableAheadPrefetch) {
            ViewUtils5.postDelayed(
                SearchAheadPrefetchOptHolder.configLazy.value.prefetchDelayTime,
                BPEAHandler(Looper.getMainLooper()),
                ARunnableS94S0100000_9(this, 99),
            )
        }
        if (PrefetchConfigHolder.get().enableSmartAheadPrefetch) {
            val predictInput = PredictResult2().apply {
                aweme = this@CommentSearchWordsView.aweme
            }
            prefetchExecutor.value?.runAsyncDelay(
                0L,
                predictInput,
                (ClickEventHandler(this)),
            )
        }
        id = R.id.tpt
    }
}
