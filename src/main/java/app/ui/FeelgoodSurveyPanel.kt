package app.ui

import Y.ACListenerS133S0200000_34
import Y.ALAdapterS0S0111000_34
import Y.AUListenerS267S0100000_34
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.model.FeedbackCardAnswerMob
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.ui.secondary.`SearchInnerFlowSecondarySurveyView$initListData$1$linearLayoutManager$1`
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS596S0100000_34

class FeelgoodSurveyPanel : SurveyListener3, SurveyInputCallback {

    val lazyValue = LazyFactory2.create(AFwS215S0000000_34.`get$arr$`(275))

    var rootView: View? = null

    var hintView: TuxTextView? = null

    var sheet: TuxSheet? = null

    var recyclerView: RecyclerView? = null

    var contentHelper: AddressInputHolder? = null

    var adapter: OptionAdapter? = null

    var context: Context? = null

    var surveyData: SurveyData2? = null

    var onOptionClick: Function1<in SearchInnerSurveyClickData, Unit>? = null

    var darkMode = false

    var lastShowIndex = -1

    override fun bind(
        darkMode: Boolean,
        stubView: ViewStub?,
        context: Context?,
        surveyData: SurveyData2?,
        onOptionClick: AwS596S0100000_34?
    ) {
        this.context = context
        this.surveyData = surveyData
        this.onOptionClick = onOptionClick
        this.darkMode = darkMode
        val currentRoot = rootView
        if (currentRoot == null && stubView != null) {
            stubView.layoutResource = R.layout.f9i
            if (stubView.parent != null) {
                rootView = stubView.inflate()
            }
            rootView?.findViewById<View>(R.id.tmn)
            hintView = rootView?.findViewById(R.id.tmp)
            recyclerView = rootView?.findViewById(R.id.tmr)
        } else {
            currentRoot?.let {
                ViewUtils5.applyVisibility(android.view.View.VISIBLE, it)
            }
            hintView?.let {
                ViewUtils5.setVisibility(it, android.view.View.GONE)
            }
        }
        this.context?.let { ctx ->
            if (contentHelper == null) {
                val themedContext =
                    if (this.darkMode) ThemeContextFactory.wrap(ctx, true) else ctx
                val holder = AddressInputHolder(this, themedContext)
                contentHelper = holder
                val contentView = holder.getContentView()
                sheet = if (contentView != null) {
                    val sheetBuilder = SheetBuilder(false, 0)
                    sheetBuilder.setStyle(0)
                    val header = SheetHeader()
                    val title = SheetTitle()
                    title.text = ctx.getString(R.string.k7d)
                    header.title = title
                    val closeAction = IconAction()
                    closeAction.useDefaultStyle()
                    closeAction.iconRes = R.raw.icon_x_mark
                    closeAction.setOnClick(AwS539S0100000_12(contentView, 1299))
                    header.setActions(arrayOf<SheetAction>(closeAction))
                    header.showDivider = true
                    sheetBuilder.sheet.apply {
                        LLJJ = header
                        LLJJI = null
                        LLJILJIL = contentView
                        LLJJJIL = false
                        LLILL = SheetDismissCallback(this@FeelgoodSurveyPanel, 1)
                    }
                } else {
                    null
                }
            }
            hintView?.let {
                ViewUtils5.setClickListener(it, ACListenerS133S0200000_34(ctx, this, 10))
            }
        }
        recyclerView?.let {
            it.layoutManager = `SearchInnerFlowSecondarySurveyView$initListData$1$linearLayoutManager$1`(this.context)
            surveyData?.let { cardData ->
                cardData.item?.surveyModel?.questionnaire?.let { questionnaire ->
                    SurveyQuestionFinder.findOptions(questionnaire, cardData.questionId)?.let { found ->
                        val options = mutableListOf<FeelgoodOptionData>()
                        options.addAll(ListUtils.take(found, 5))
                        val optionAdapter = this.context?.let { ctx -> OptionAdapter(ctx, options) }
                        adapter = optionAdapter
                        // Options stay selectable only while the survey has not been answered.
                        optionAdapter?.optionsEnabled = !(getSurveyState()?.answered ?: false)
                        val current = adapter
                        current?.itemListener = OptionItemListener(this, options, cardData)
                        it.adapter = current

                        val showIndex = getSurveyState()?.answerData?.showIndex ?: -1
                        lastShowIndex = showIndex
                        adapter?.let { selected ->
                            selected.selectedIndex = showIndex
                            selected.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        context?.let {
            val themedContext = ThemeContextFactory.wrap(it, true)
            hintView?.let { view ->
                val background = RoundedBackgroundBuilder()
                background.colorAttr = R.attr.zc
                background.cornerRadius = DpConverter2.dpToPx(10)
                view.background = background.build(themedContext)
            }
            hintView?.let { view ->
                ViewOutlineUtils.clipToRoundRect(view, DpConverter2.dpToPx(10))
            }
            setHintText(themedContext.getString(R.string.k7c) + "...", true)
        }
        val event = SurveyEventLogger2().apply {
            addParam(
                "option_info", runCatching {
                    JsonUtils.toJson(
                        FeedbackCardAnswerMob(
                            surveyData?.index.toString(),
                            surveyData?.item?.surveyModel?.questionnaire
                                ?.let { SurveyOptionsFinder.getOptionList(it, surveyData?.questionId)
                                }.orEmpty().map { it.text.orEmpty() }
                        )
                    )
                }.getOrNull() as String?
            )
            setSurveyInfo(surveyData?.item?.surveyModel?.questionnaire, QuestionKey(surveyData?.questionId.orEmpty()))
            addLogParams(this, surveyData?.item?.aweme)
            AwemeMobHelper.appendAwemeParams(surveyData?.item?.aweme, this)
        }
        event.post()
    }

    fun addLogParams(logger: BaseSurveyEvent, aweme: Aweme?) {
        with(logger) {
            val searchContext =
                SearchServiceProvider.get().getSearchContextProvider().getCurrent() as SearchContext
            addParam("search_id", searchContext.searchId)
            addParam("search_type", SearchTypeMapper.toTypeName(searchContext.searchType))
            addParam("search_keyword", searchContext.keyword)
            addSearchParams(searchContext.getLogParams())
            addParam("feedback_id", surveyData?.item?.surveyModel?.questionnaire?.surveyID)
            setPhotoModeInfo(true, aweme?.isPhotoMode == true)
            addExtraParam("search_result_id", surveyData?.item?.surveyModel?.questionnaire?.submitID)
            addParam("card_type", if (aweme?.isPhotoMode == true) "survey_article" else "survey_doc")
            setFromCache(false)
            addClickParams(ClickSearchExpConfig.clickParams)
            addParam(
                "group_id",
                GroupIdHelper.getGroupId(surveyData?.item?.aweme?.aid)
            )
            AwemeMobHelper.appendAwemeParams(aweme, logger)
        }
    }

    override fun onSearchTextChanged(text: String) {
        if (text.isEmpty()) {
            context?.let {
                setHintText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(it.getString(R.string.k7c)).append("...")), true)
            }
            ClickSearchExpConfig.surveyInputText = ""
        } else {
            setHintText(text, false)
            ClickSearchExpConfig.surveyInputText = text
        }
    }

    override fun onDismiss() {}

    fun getSurveyState(): SurveyAnswerState? {
        val aid = surveyData?.item?.aweme?.aid ?: return null
        return SurveyAnswerServiceProvider.getInstance().getAnswerState(aid)
    }

    fun animateVisibility(visible: Boolean) {
        val from = if (visible) 1f else 0f
        val to = if (visible) 0f else 1f
        hintView?.let {
            val viewHeight = it.height
            val startHeight = if (visible) viewHeight else 0
            val endHeight = if (visible) 0 else DimensionUtils2.roundToInt(DpConverter2.dpToPx(42))
            val hintAnim = ObjectAnimator.ofFloat(it, View.ALPHA, from, to).apply {
                duration = 200L
                addUpdateListener(AUListenerS267S0100000_34(it, 39))
            }
            val countAnim = ValueAnimator.ofInt(startHeight, endHeight).apply {
                duration = 200L
                addUpdateListener(AUListenerS267S0100000_34(it, 40))
            }
            AnimatorSet().apply {
                playTogether(countAnim, hintAnim)
                addListener(ALAdapterS0S0111000_34(viewHeight, it, visible, 0))
            }.start()
        }
    }

    fun setHintText(text: String, animate: Boolean) {
        context?.let { ctx ->
            hintView?.let { view ->
                val textColor = ThemeColorUtils.getColor(R.attr.a0r, ThemeContextFactory.wrap(ctx, true))
                view.setTextColor(textColor ?: R.attr.a0r)
            }

            val hintBuilder = SpannableStringBuilder("  ")
            val drawablePen = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_pen
                iconWidth = StartEndDimens.START_SPACING
                iconHeight = iconWidth
                tintAttr = R.attr.z_
            }.build(0, ThemeContextFactory.wrap(ctx, true))
            try {
                hintBuilder.setSpan(drawablePen, 0, 1, 17)
            } catch (e: Throwable) {
            }

            val spaceBuilder = SpannableStringBuilder(" ")
            val drawableSpace = IconDrawableBuilder().apply {
                iconWidth = StartEndDimens.END_SPACING
            }.build(0, ctx)
            try {
                spaceBuilder.setSpan(drawableSpace, 0, 1, 17)
            } catch (e: Throwable) {
            }

            // Typed text goes first in RTL layouts; the placeholder always starts with the pen icon.
            val finalText = SpannableStringBuilder().apply {
                if (!animate && RtlUtils.isRtl(ctx)) {
                    append(text)
                    append(spaceBuilder)
                    append(hintBuilder)
                } else {
                    append(hintBuilder)
                    append(spaceBuilder)
                    append(text)
                }
            }
            hintView?.text = finalText
        }
    }
}
