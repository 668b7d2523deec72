/*
 * Shows a survey card for a feed item and hides the host's prompt, notice and footer views while
 * it is up. inflateOverlay first runs reset, then inflates the card from a ViewStub on first use.
 * It fills a cover strip, the title and subtitle, and a single-select option list from the first
 * survey question. When stored prompt state for the item names a valid chosen option that has a
 * follow-up question, the option area is hidden and the follow-up is shown in the submit stub
 * through a lazily created SurveyOptionCard. Later item events go to the base class while the
 * option area is visible, and to that delegate otherwise.
 */
package app.ui

import app.runnables.PanelRunnable
import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isSubAweme
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.model.survey.ReplaceInfo
import com.ss.android.ugc.aweme.feed.survey.layoutmanager.CoverLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class FeedSurveyPanel : BaseSurveyCard() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var context: Context? = null
    var rootView: View? = null
    var headerView: View? = null
    var optionsContainer: View? = null
    var backgroundView: View? = null
    var coverRecycler: RecyclerView? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var optionsRecycler: RecyclerView? = null
    var submitStub: ViewStub? = null
    var bottomNotice: View? = null
    var promptContainer: View? = null
    var feedbackView: View? = null
    var noticeView: View? = null
    var footerView: View? = null
    var optionsAdapter: SurveyOptionBaseAdapter<Option>? = null
    var surveyDelegate: SurveyOptionCard? = null
    var lastTimestamp = 0L
    /**
     * -1 means no option is selected; reset sets it back to -1, and inflateOverlay syncs it with
     * the stored prompt state for the item.
     */
    var selectedIndex = -1

    /**
     * Passed both to the option adapter as its panel type and to the delegate's show call, so both
     * render in the same style.
     */
    val displayMode = CardStyle6.FORCE_VIDEO

    /**
     * False when the card was never inflated, because a null rootView never equals VISIBLE.
     */
    override fun isShowing(): Boolean = rootView?.visibility == View.VISIBLE

    override fun inflateOverlay(
      viewStub: ViewStub?,
      context: Context?,
      aweme: Aweme?,
      promptContainer: View?,
      feedbackView: View?,
      noticeView: View?,
      footerView: View?,
      isFromClick: Boolean,
      dataHolder: SurveyDataHolder?,
    ) {
        // A null context or aweme returns before any field changes, so the previous card state
        // stays as it was.
        context ?: return
        aweme ?: return
        // survey is read only after bindAweme(aweme), so the check below runs against the state
        // left by binding this item.
        bindAweme(aweme)

        val currentSurvey = survey
        // Returning here skips reset, so a card already on screen is neither hidden nor cleared.
        if (currentSurvey?.questions == null) return

        // reset runs before the new host views are stored below, so it restores the prompt, notice
        // and footer views of the previous call.
        reset()

        this.context = context
        this.aweme = aweme
        this.promptContainer = promptContainer
        this.feedbackView = feedbackView
        this.noticeView = noticeView
        this.footerView = footerView

        // For items that are not sub items the card stays hidden and the prompt is shown; the host
        // views were stored first so a later reset can still reach them.
        if (!aweme.isSubAweme) {
            rootView?.let { ViewUtils5.setVisibility(View.GONE, it) }
            promptContainer?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
            return
        }

        val currentRoot = rootView
        // Inflation happens once; later calls only make the root visible again. If both rootView
        // and viewStub are null, every view field stays null and the safe calls below do nothing.
        if (currentRoot == null) {
            viewStub?.let { stub ->
                this.context?.let {
                    // The inflater is set before inflate() so the stub inflates through the
                    // wrapper around this context.
                    stub.layoutInflater = LayoutInflaterWrapper(it)
                }
                rootView = stub.inflate()
                headerView = rootView?.findViewById(R.id.elz)
                backgroundView = rootView?.findViewById(R.id.d5p)
                optionsContainer = rootView?.findViewById(R.id.w4h)
                coverRecycler = rootView?.findViewById(R.id.video_covers)
                titleText = rootView?.findViewById(R.id.znl)
                subtitleText = rootView?.findViewById(R.id.zkj)
                optionsRecycler = rootView?.findViewById(R.id.n9l)
                bottomNotice = rootView?.findViewById(R.id.bottom_notice)
                submitStub = rootView?.findViewById(R.id.tup)

                // Gives a 73dp bottom margin when noticeStyle is 0 and 24dp otherwise; this runs
                // only at inflation, so a later flag change does not move an existing card.
                if (FeatureFlags136.noticeStyle == 0) {
                    bottomNotice?.let {
                        val margin = MathUtils.roundToInt(DpConverter2.dpToPx(73))
                        DimensionUtils.updateBottomMargin(margin, it)
                    }
                } else {
                    bottomNotice?.let {
                        val margin = MathUtils.roundToInt(DpConverter2.dpToPx(24))
                        DimensionUtils.updateBottomMargin(margin, it)
                    }
                }
            }
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, currentRoot)
        }

        val questions = survey?.questions
        if (questions != null) {
            // Only the first question drives the title, subtitle and options.
            val questionData = questions[0]
            val ctx = this.context
            if (ctx != null) {
                // With the flag on, the cover strip height becomes 100dp rounded to pixels;
                // nothing changes if the strip has no layout params yet.
                if (FeatureFlags94.isEnabled()) {
                    coverRecycler?.let {
                        val lp = it.layoutParams
                        if (lp != null) {
                            val height = MathUtils.roundToInt(DpConverter2.dpToPx(100))
                            lp.height = height
                        }
                    }
                }

                coverRecycler?.let {
                    it.layoutManager = CoverLayoutManager()
                    // Covers come from the replacement on the item's first survey info when one
                    // exists. Otherwise load(16) is called on the prompt repository and then on
                    // the url repository, and the results are appended in that order.
                    val replaceCovers = this.aweme?.surveyInfos
                        ?.let { infos -> ListUtils17.firstOrNull(infos) }
                        ?.replacement?.covers
                    val covers = if (replaceCovers != null) {
                        replaceCovers.map { cover -> ImageUrlModel2(cover) }
                    } else {
                        ArrayList<ImageUrlModel2>().apply {
                            addAll(FeedbackSurveyManager.promptRepository.load(16).map { prompt -> prompt.toUrlModel() })
                            addAll(FeedbackSurveyManager.urlRepository.load(16))
                        }
                    }

                    // Copied so the swap further down writes into this list and not into the
                    // replacement or repository lists.
                    val coverList = ArrayList<ImageUrlModel2>(covers)
                    var displayList: List<ImageUrlModel2> = coverList
                    val currentAweme = this.aweme
                    if (currentAweme != null) {
                        val attachedCovers = currentAweme.surveyInfos
                            ?.let { infos -> ListUtils17.firstOrNull(infos) }
                            ?.replacement?.covers
                        // Runs only while the item has no replacement covers. It stores a
                        // ReplaceInfo on the first survey info, built from the resolved survey's
                        // first question (its subtitle overwritten), the current cover url lists
                        // and the parsed instruction ids. Later calls for the same item then take
                        // the replacement branch above.
                        if (attachedCovers == null) {
                            val resolvedSurvey = FeedSurveyResolver.resolveSurvey(currentAweme)
                            val surveyInfos = currentAweme.surveyInfos
                            if (surveyInfos != null) {
                                val surveyInfo = ListUtils17.firstOrNull(surveyInfos)
                                if (surveyInfo != null) {
                                    val replaceQuestion = resolvedSurvey?.questions
                                        ?.let { array -> ArrayUtils.firstOrNull(array) }
                                        ?.also { question -> question.subtitle = FeedbackSurveyManager.replaceSubtitle }
                                    val coverUrls = ArrayList<List<String>>()
                                    coverUrls.addAll(coverList.map { cover -> cover.urlList })
                                    // Non-numeric ids are dropped; if parsing fails the raw value is reported instead.
                                    val instructionIds: List<Long> = try {
                                        FeedbackSurveyManager.instructionIds.split(",")
                                            .map { id -> if (StringUtils.isNumeric(id)) CastLongProtector.parseLong(id) else -1L }
                                            .filter { id -> id != -1L }
                                    } catch (e: Exception) {
                                        val instructions = FeedbackSurveyManager.instructionIds.toString()
                                        try {
                                            val json = JSONObject()
                                            json.put("instructions", instructions)
                                            MonitorUtils.logEvent("prompt_feedback_instruction_id", json, null, null)
                                        } catch (e1: Exception) {
                                        }
                                        emptyList()
                                    }
                                    // replaceQuestion is null when the resolver returns no survey
                                    // or no questions, and the ReplaceInfo is stored anyway.
                                    surveyInfo.replacement = ReplaceInfo(replaceQuestion, null, coverUrls, instructionIds)
                                }
                            }
                            val builder = StringBuilderUtils.newBuilder()
                                .append("attachFeedbackReplaceInfo replace info:")
                            val replacement = currentAweme.surveyInfos
                                ?.let { infos -> ListUtils17.firstOrNull(infos) }
                                ?.replacement
                            StringBuilderUtils.release(builder.append(replacement))
                        }
                        // Runs for any non-null item, even when covers were already attached, and
                        // then queues the config-clearing task under a fixed name on the
                        // background executor.
                        FeedbackSurveyManager.onReplaceInfoAttached()
                        val task = ClearSurveyConfigTask(
                            0,
                            SurveyFrequencyConfig.configId,
                            FeedbackSurveyManager.feedbackType,
                            FeedbackSurveyManager.feedbackScene
                        )
                        ThreadPoolHelper.getBackgroundExecutor()
                            .execute(NamedRunnable("clear_prompt_feedback_survey_config", task))
                    }

                    // Shows only the first three covers, with the first two swapped.
                    if (coverList.size > 3) {
                        // firstThree is a view over coverList, and displayList still refers to
                        // coverList when the swap is made, so the swap shows through the view.
                        // Covers A,B,C,D are displayed as B,A,C; a list of three or fewer is shown
                        // whole and unswapped.
                        val firstThree = coverList.subList(0, 3)
                        val first = ListProtector.get(displayList, 0)
                        ListProtector.set(displayList, 0, ListProtector.get(displayList, 1))
                        ListProtector.set(displayList, 1, first)
                        displayList = firstThree
                    }
                    it.adapter = CoverAdapter(displayList)
                }

                titleText?.setText(questionData.title)
                subtitleText?.setText(questionData.subtitle)

                // The host views are hidden only once the card content is set, so a return taken
                // earlier leaves them as they were.
                promptContainer?.let { ViewUtils5.setVisibility(View.GONE, it) }
                noticeView?.let { ViewUtils5.setVisibility(View.GONE, it) }
                footerView?.let { ViewUtils5.setVisibility(View.GONE, it) }

                optionsRecycler?.let { recycler ->
                    val options = questionData.options
                    if (options != null) {
                        recycler.layoutManager =
                            SurveyOptionUtils.createLayoutManager(optionLayoutType, ctx)
                        recycler.layoutManager =
                            SurveyOptionUtils.createLayoutManager(optionLayoutType, ctx)

                        // The adapter and the click handler share this one list, so
                        // handleOptionClick receives exactly the options on screen.
                        val optionList = ArrayList<Option>(options.size)
                        optionList.addAll(options)
                        // Single-select mode; every item click is routed to handleOptionClick with
                        // the shared list and the clicked view.
                        val adapter = SurveySelectOptionAdapter(ctx, optionList).apply {
                            singleSelect = true
                            itemListener = FunctionViewClickAdapter { view ->
                                handleOptionClick(optionList, view)
                            }
                        }
                        optionsAdapter = adapter
                        adapter.panelType = displayMode
                        recycler.adapter = adapter

                        // True only when prompt state exists for this item id, its selectedIndex
                        // is 0 or more, and its items list is not empty.
                        val hasPromptMeta = this.aweme?.aid
                            ?.let { SurveyManager.instance().getPromptMeta(it) }
                            ?.let { it.selectedIndex >= 0 && it.items.size > 0 } ?: false

                        if (hasPromptMeta) {
                            val meta = this.aweme?.aid?.let { SurveyManager.instance().getPromptMeta(it) }
                            if (meta != null) {
                                val selected = meta.selectedIndex
                                if (selected >= 0) {
                                    val optionCount = survey?.questions?.get(0)?.options?.size
                                    // Bounds check before get. For example, with 3 options a
                                    // stored index of 3 is skipped, and the card stays on the
                                    // option list.
                                    if (optionCount != null && selected < optionCount) {
                                        val option = survey?.questions?.get(0)?.options?.get(selected)
                                        val question = option?.questions?.firstOrNull()
                                        if (question != null) {
                                            // Shows the chosen option's follow-up question in the
                                            // submit stub and hides the option area. That
                                            // visibility is what later routes item events to the
                                            // delegate and not to the base class.
                                            submitStub?.let { stub ->
                                                optionsContainer?.let { ViewUtils5.setVisibility(View.GONE, it) }
                                                getSurveyDelegate()?.show(
                                                    stub,
                                                    this.context,
                                                    displayMode,
                                                    survey?.submitText,
                                                    null,
                                                    survey?.id,
                                                    option,
                                                    selected,
                                                    question,
                                                    this.aweme,
                                                    actionHandler,
                                                    true,
                                                    null,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without usable prompt state, the selection is copied from the stored
                            // index, or -1 when none is stored. The adapter is redrawn only on a
                            // change. For example, a stored index of 1 with an empty items list
                            // marks option 1 as selected.
                            val previousSelection = this.aweme?.aid
                                ?.let { SurveyManager.instance().getPromptMeta(it) }
                                ?.selectedIndex ?: -1
                            if (previousSelection != selectedIndex) {
                                selectedIndex = previousSelection
                                defaultQuestion?.options
                                optionsAdapter?.let {
                                    it.selectedIndex = previousSelection
                                    it.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

                // Rounded 8dp background whose color attribute is resolved through ctx.
                backgroundView?.let { bg ->
                    val drawable = GradientDrawableBuilder().apply {
                        solidColorRes = R.attr.bm
                        cornerRadius = DpConverter2.dpToPx(8)
                    }.build(ctx)
                    bg.background = drawable
                }
            }

            // Posted to the background view's queue, so it runs after the current pass; it is
            // posted even when ctx is null.
            backgroundView?.let {
                HandlerHook.viewPost(it, PanelRunnable(this, 89))
            }
        }
    }

    override fun onCellReleased() {
        // Only sub items pass the release on to the base class, which matches inflateOverlay
        // showing the card only for them.
        if (aweme?.isSubAweme == true) {
            super.onCellReleased()
        }
    }

    /**
     * Clears the selection in both this panel and the adapter, hides the card, and shows the
     * stored host views again. It also resets the delegate, creating it first if it did not exist.
     */
    override fun reset() {
        selectedIndex = -1
        rootView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        promptContainer?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        noticeView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        footerView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }
        optionsAdapter?.let {
            it.selectedIndex = -1
            it.notifyDataSetChanged()
        }
        getSurveyDelegate()?.reset()
    }

    override fun onAwemeChanged(aweme: Aweme?, isInitial: Boolean) {
        // Returns without acting when no item is bound or the card was never inflated. While the
        // option area is visible the base class handles the change; otherwise the delegate showing
        // the follow-up does.
        if (this.aweme == null) return
        val container = optionsContainer ?: return
        if (container.visibility == View.VISIBLE) {
            super.onAwemeChanged(aweme, isInitial)
            return
        }
        getSurveyDelegate()?.onAwemeChanged(aweme, isInitial)
    }

    override fun hidePromptViews() {
        promptContainer?.let { ViewUtils5.setVisibility(View.GONE, it) }
        noticeView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        footerView?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }

    /**
     * The incoming action, aweme and shouldHide are ignored. SWIPE is always forwarded with the
     * stored item and false, to the base class or to the delegate by the same visibility rule as
     * onAwemeChanged.
     */
    override fun onAwemeBound(action: SurveyAction?, aweme: Aweme?, shouldHide: Boolean) {
        if (this.aweme == null) return
        val container = optionsContainer ?: return
        if (container.visibility == View.VISIBLE) {
            super.onAwemeBound(SurveyAction.SWIPE, this.aweme, false)
            return
        }
        getSurveyDelegate()?.onAwemeBound(SurveyAction.SWIPE, this.aweme, false)
    }

    /**
     * Does nothing when the card is hidden.
     */
    override fun onHidden() {}

    /**
     * Creates the delegate on first use and returns that same instance on each later call, so
     * reset and event routing all reach the card that show() used.
     */
    fun getSurveyDelegate(): SurveyCard? {
        if (surveyDelegate == null) {
            surveyDelegate = SurveyOptionCard()
        }
        return surveyDelegate
    }
}
