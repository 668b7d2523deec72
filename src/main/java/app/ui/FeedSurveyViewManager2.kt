/*
 * Binds a survey card onto a feed item. bindSurvey checks the item and its first question, calls
 * reset, inflates the survey layout from a ViewStub the first time, and then shows or hides the
 * title, subtitle, submit button and feed containers based on surveyStyle and the panel type from
 * SurveyDispatcher. Options go into a RecyclerView whose selection comes from the SurveyManager
 * state kept for the item's aid. A saved selection that carries a follow-up question is handed to
 * a SurveyCardView, which getAnswerTracker creates lazily. onAwemeBound and onAwemeChanged go to
 * the base class or to that tracker, depending on whether the options container is visible.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS307S0300000_30

class FeedSurveyViewManager2 : BaseSurveyCard(), SurveyActionCallback {
    /**
     * Set on each bindSurvey call and used later to build the cover image request and the option
     * adapter.
     */
    var context: Context? = null

    /**
     * Inflated once from the ViewStub and reused afterwards; null means the stub has not been
     * inflated, and isShowing reads its visibility.
     */
    var surveyRootView: View? = null

    var surveyTitleView: View? = null

    /**
     * Its visibility picks the route in onAwemeBound and onAwemeChanged; it is made INVISIBLE
     * while a follow-up question is shown, and reset restores it to VISIBLE with alpha 1.
     */
    var optionsContainer: View? = null

    var videoSurveyBackground: View? = null

    var videoCoverView: SmartImageView? = null

    var titleTextView: TuxTextView? = null

    var optionsRecyclerView: RecyclerView? = null

    var subtitleTextView: TuxTextView? = null

    var submitButton: SurveyButton? = null

    var optionsViewStub: ViewStub? = null

    /**
     * Holds the cardView argument; forced panel modes hide it and reset shows it again.
     */
    var coverContainer: View? = null

    var videoContainer: View? = null

    /**
     * Holds hideView2; hidden in forced panel modes and shown again by reset, like
     * resultDetailContainer, which holds hideView3.
     */
    var resultContainer: View? = null

    var resultDetailContainer: View? = null
    var optionAdapter: SurveyOptionBaseAdapter<Option>? = null
    var selectedOption: Option? = null
    /**
     * Taken from the first question through OptionsSerializer.isVisibleFor; it gates tracker
     * creation, submit button visibility and the follow-up question path.
     */
    var isPlayingOrVisible: Boolean = false
    var answerTracker: SurveyCardView? = null
    var lastTimestamp: Long = 0
    /**
     * -1 means nothing selected; bindSurvey compares it with the saved index so the adapter
     * refreshes only when the index changes.
     */
    var selectedIndex = -1
    /**
     * Stays DEFAULT unless a sub-aweme gets a panel type from its scene, and bindSurvey stops
     * early while it is DEFAULT.
     */
    var forceMode: SurveyPanelType = SurveyPanelType.DEFAULT

    /**
     * One listener instance is attached to the submit button on every bind.
     */
    val submitClickListener: SurveySubmitClickListener = SurveySubmitClickListener(this)

    /**
     * Runs on each bind of a feed item; any failed precondition returns before views change,
     * except for the reset and root visibility steps that run before the panel type check.
     */
    public override fun bindSurvey(
        viewStub: ViewStub?,
        context: Context?,
        aweme: Aweme?,
        cardView: View?,
        hideView: View?,
        hideView2: View?,
        hideView3: View?,
        appendOptionViews: Boolean,
        superCall: FloatCallbackHolder?
    ) {
        // this.survey is read only after bindAweme(aweme) has run on the new item.
        if (context == null || aweme == null) return
        bindAweme(aweme)
        val currentSurvey = this.survey
        if (currentSurvey == null || currentSurvey.questions == null) return
        if (SurveyAvailability.isBlocked(aweme)) return
        // The questions list must hold at least one entry, since get(0) throws on an empty list.
        val firstQuestion = this.survey?.questions?.get(0)
        isPlayingOrVisible = OptionsSerializer.isVisibleFor(firstQuestion)

        // Reset state
        reset()

        // Store references
        this.context = context
        this.aweme = aweme
        // reset runs before these assignments, so it restores the containers stored by the
        // previous bind, not the ones passed in now.
        this.coverContainer = cardView
        this.videoContainer = hideView
        this.resultContainer = hideView2
        this.resultDetailContainer = hideView3

        // Determine and apply style
        if (AwemeBizExtKt.isSubAweme(aweme)) {
            // Only sub-awemes get a panel type; for other items forceMode keeps the DEFAULT set by
            // reset, so the check below returns after the feed card is shown.
            val scene = this.surveyScene
            forceMode = SurveyDispatcher.getPanelType(scene)
        } else {
            // Hide root view for regular awemes (not sub-aweme)
            surveyRootView?.setVisibility(View.GONE)
            cardView?.setVisibility(View.VISIBLE)
        }

        // Returns for every item that is not a sub-aweme and for sub-awemes whose scene maps to
        // DEFAULT.
        if (forceMode == SurveyPanelType.DEFAULT) return

        // Inflate or show survey root view
        if (surveyRootView == null) {
            // If both the root and the stub are null, every view field stays null and the
            // null-safe calls below do nothing.
            if (viewStub != null) {
                // Inflating removes the stub from the hierarchy, so this runs once; later binds
                // take the else branch and just show the root.
                val rootView = viewStub.inflate()
                surveyRootView = rootView
                surveyTitleView = rootView?.findViewById<View>(R.id.elz)
                optionsContainer = rootView?.findViewById<View>(R.id.w4h)
                videoSurveyBackground = rootView?.findViewById<View>(R.id.video_survey_bg)
                rootView?.findViewById<View>(R.id.jk7)
                videoCoverView = rootView?.findViewById<SmartImageView>(R.id.video_cover)
                titleTextView = rootView?.findViewById<TuxTextView>(R.id.znl)
                optionsRecyclerView = rootView?.findViewById<RecyclerView>(R.id.n9l)
                subtitleTextView = rootView?.findViewById<TuxTextView>(R.id.z8d)
                submitButton = rootView?.findViewById<SurveyButton>(R.id.cjn)
                rootView?.findViewById<View>(R.id.b05)
                optionsViewStub = rootView?.findViewById<ViewStub>(R.id.tup)
            }
        } else {
            // If already exists, just show it
            surveyRootView?.setVisibility(View.VISIBLE)
        }

        val survey2 = this.survey
        val surveyQuestions = survey2?.questions ?: return
        val question = surveyQuestions[0]

        // Apply style-based UI
        val surveyStyle = this.surveyStyle

        // The run block lets return@run skip the rest of the styling while still going on to bind
        // the title and the submit button.
        run {
            // Style 1 hides the subtitle and sets font 23. Styles 3 and 4 show the subtitle. Every
            // other style hides the subtitle and sets font 23 only when isPlayingOrVisible.
            if (surveyStyle != 1) {
                if (surveyStyle != 3 && surveyStyle != 4) {
                    // The button ends up VISIBLE only when isPlayingOrVisible is false. For
                    // example, a VISIBLE button with the flag true becomes INVISIBLE. A GONE
                    // button with the flag false becomes VISIBLE. In the other cases the
                    // visibility is left as it is.
                    submitButton?.let { button ->
                        if (button.visibility == View.VISIBLE && isPlayingOrVisible) {
                            button.setVisibility(View.INVISIBLE)
                        } else if (button.visibility != View.VISIBLE && !isPlayingOrVisible) {
                            button.setVisibility(View.VISIBLE)
                        }
                    }
                    subtitleTextView?.setVisibility(View.GONE)
                    if (isPlayingOrVisible) {
                        titleTextView?.setTuxFont(23)
                    }
                } else {
                    // Styles 3 and 4 put either the selected answer or the question subtitle under
                    // a smaller title.
                    subtitleTextView?.setVisibility(View.VISIBLE)
                    titleTextView?.setTuxFont(13)
                    val options = question.options
                    if (options != null) {
                        // Stops at the first selected option; foundSelected is true when any
                        // option is selected.
                        var foundSelected = false
                        val it = options.iterator()
                        while (true) {
                            if (it.hasNext()) {
                                if (it.next().isSelected) {
                                    foundSelected = true
                                    break
                                }
                            } else {
                                break
                            }
                        }
                        // With no selection the button is hidden, and the subtitle shows the
                        // question subtitle in the themed color from R.attr.e8.
                        if (!foundSelected) {
                            submitButton?.setVisibility(View.INVISIBLE)
                            subtitleTextView?.setText(question.subtitle)
                            subtitleTextView?.setTextColorRes(R.attr.e8)
                            return@run
                        }
                    }
                    // Shows the last selected option's name, or the subtitle when none matches or
                    // options is null; with options A, B(selected) and C(selected) the text is C's
                    // name.
                    subtitleTextView?.setText(
                        question.options?.findLast { it.isSelected }?.name ?: question.subtitle
                    )
                    submitButton?.setVisibility(View.VISIBLE)
                }
            } else {
                subtitleTextView?.setVisibility(View.GONE)
                titleTextView?.setTuxFont(23)
                submitButton?.let { button ->
                    if (button.visibility == View.VISIBLE && isPlayingOrVisible) {
                        button.setVisibility(View.INVISIBLE)
                    } else if (button.visibility != View.VISIBLE && !isPlayingOrVisible) {
                        button.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        // Bind title and submit button
        titleTextView?.setText(question.title)
        // The submit text and listener are set on every bind, whatever the style.
        submitButton?.let { button ->
            button.setText(this.survey?.submitText)
            button.setOnClickListener(submitClickListener)
        }

        // Apply force mode based on panel type
        when (forceMode) {
            // Hides the feed cover and the result detail with the lazily built default transition,
            // hides the result container at once, and shows the sub-aweme cover in videoCoverView.
            SurveyPanelType.FORCE_VIDEO -> {
                coverContainer?.let {
                    ViewTransitionHelper.setVisibility(it, View.GONE, ViewTransitionConfigs.defaultTransitionLazy.value)
                }
                resultContainer?.setVisibility(View.GONE)
                resultDetailContainer?.let {
                    ViewTransitionHelper.setVisibility(it, View.GONE, ViewTransitionConfigs.defaultTransitionLazy.value)
                }

                videoCoverView?.setVisibility(View.VISIBLE)

                videoCoverView?.let { coverView ->
                    val subAwemeCover = this.aweme?.let { AwemeBizExtKt.getSubAwemeCover(it) }
                    // The request is built from the sub-aweme cover, which is null if this.aweme
                    // is null, and is displayed into coverView with this.context.
                    val imageRequest = ImageRequestFactory.create(ImageModelConverter.convert(subAwemeCover))
                    imageRequest.context = this.context
                    imageRequest.callerId("FeedSurveyViewManager")
                    imageRequest.targetView = coverView
                    imageRequest.display(null)
                }

                // Top padding depends on the style: 3 gives 26 dp, 4 gives 30 dp and any other
                // style gives 18 dp, each converted to whole pixels.
                when (this.surveyStyle) {
                    3 ->
                        submitButton?.let {
                            ViewPaddingUtils.updatePadding(
                                it,
                                top = PixelUtils.toIntPx(DimenUtils.dpToPx(26))
                            )
                        }
                    4 ->
                        submitButton?.let {
                            ViewPaddingUtils.updatePadding(
                                it,
                                top = PixelUtils.toIntPx(DimenUtils.dpToPx(30))
                            )
                        }
                    else ->
                        submitButton?.let {
                            ViewPaddingUtils.updatePadding(
                                it,
                                top = PixelUtils.toIntPx(DimenUtils.dpToPx(18))
                            )
                        }
                }
            }

            // Hides the same feed containers as FORCE_VIDEO but hides the cover image instead of
            // loading it.
            SurveyPanelType.FORCE_VIDEO_NO_COVER -> {
                coverContainer?.let {
                    ViewTransitionHelper.setVisibility(it, View.GONE, ViewTransitionConfigs.defaultTransitionLazy.value)
                }
                resultContainer?.setVisibility(View.GONE)
                resultDetailContainer?.let {
                    ViewTransitionHelper.setVisibility(it, View.GONE, ViewTransitionConfigs.defaultTransitionLazy.value)
                }
                videoCoverView?.setVisibility(View.GONE)
            }

            else -> {}
        }

        // Style the option list
        SurveyOptionUtils.updateItemDecoration(this.optionsRecyclerView, this.surveyStyle)

        // Setup RecyclerView
        this.context?.let { ctx ->
            optionsRecyclerView?.let { recyclerView ->
                question.options?.let { options ->
                    recyclerView.setLayoutManager(
                        SurveyOptionUtils.createLayoutManager(
                            this.surveyStyle,
                            ctx
                        )
                    )

                    val layoutManager = SurveyOptionUtils.createLayoutManager(this.surveyStyle, ctx)
                    recyclerView.setLayoutManager(layoutManager)

                    // A new list filled from question.options is handed to both the handler and
                    // the adapter, so they share one list object that is separate from
                    // question.options.
                    val mutableOptions = ArrayList<Option>(options.size)
                    CollectionUtils.addAll(mutableOptions, options)

                    // Built from this, the question and the shared option list, and passed to the
                    // adapter as its handler.
                    val handler = AwS307S0300000_30(this, question, mutableOptions, 1)
                    val adapter = SurveyOptionUtils.createAdapter(
                        this.surveyStyle,
                        ctx,
                        mutableOptions,
                        handler
                    )
                    optionAdapter = adapter
                    // The adapter gets the same panel type that was applied to the containers
                    // above.
                    adapter.panelType = forceMode
                    recyclerView.setAdapter(adapter)

                    // Handle visible state with saved selection
                    if (isPlayingOrVisible) {
                        val state = getSelectedOptionState()
                        // The follow-up path runs only with a saved index of at least 0 and a
                        // non-empty saved option list; every branch inside it returns, so the
                        // saved-selection restore below is skipped.
                        if (state != null && state.selectedIndex >= 0 && state.optionList.size > 0) {
                            val selectedIdx = getSelectedOptionState()?.selectedIndex ?: -1
                            if (selectedIdx >= 0) {
                                val questions = this.survey?.questions
                                val questionAtZero = questions?.get(0)
                                if (questionAtZero != null) {
                                    val optionsAtZero = questionAtZero.options
                                    // The saved index must fall inside the first question's
                                    // options; with 3 options, index 3 fails here and the method
                                    // returns.
                                    if (optionsAtZero != null && selectedIdx < optionsAtZero.size) {
                                        val surveyQuestionList = this.survey?.questions
                                        val q = surveyQuestionList?.get(0)
                                        if (q != null) {
                                            val optionList = q.options
                                            if (optionList != null) {
                                                val option = optionList[selectedIdx]
                                                if (option != null) {
                                                    val optionQuestions = option.questions
                                                    val optionQuestion = optionQuestions?.firstOrNull()
                                                    // Only an option that has follow-up questions opens
                                                    // the tracker; with saved index 1 and option 1
                                                    // having no follow-ups, the method returns without
                                                    // restoring the selection.
                                                    if (optionQuestion != null) {
                                                        // Show follow-up question view
                                                        optionsViewStub?.let { stub ->
                                                            optionsContainer?.setVisibility(View.INVISIBLE)
                                                            // isPlayingOrVisible is true on this path, so
                                                            // getAnswerTracker creates the tracker if it is
                                                            // missing.
                                                            val tracker = getAnswerTracker()
                                                            if (tracker != null) {
                                                                // The tracker is bound into optionsViewStub with the
                                                                // selected option, its index and its first follow-up
                                                                // question, and gets this card as its callback.
                                                                tracker.bind(
                                                                    stub,
                                                                    this.context,
                                                                    forceMode,
                                                                    this.survey?.submitText,
                                                                    this,
                                                                    this.survey?.id,
                                                                    option,
                                                                    selectedIdx,
                                                                    optionQuestion,
                                                                    this.aweme,
                                                                    surveyPanel,
                                                                    true,
                                                                    null
                                                                )
                                                            }
                                                        }
                                                        return
                                                    }
                                                    return
                                                } else {
                                                    return
                                                }
                                            } else {
                                                return
                                            }
                                        } else {
                                            return
                                        }
                                    } else {
                                        return
                                    }
                                } else {
                                    return
                                }
                            } else {
                                return
                            }
                        }
                    }

                    // Restore saved selection
                    val state2 = getSelectedOptionState()
                    // A missing state counts as -1, the same as no selection.
                    val currentSelectedIdx = state2?.selectedIndex ?: -1

                    // reset sets selectedIndex to -1, so any saved index of 0 or more refreshes
                    // the adapter on a rebind; a saved -1 leaves everything as reset left it.
                    if (currentSelectedIdx != this.selectedIndex) {
                        val state3 = getSelectedOptionState()
                        // An answered survey keeps the button disabled, while an unanswered one
                        // with a saved selection enables it.
                        if (state3 != null && state3.hasAnswer) {
                            setSubmitDisabled(true)
                        } else {
                            enableSubmitButton()
                        }

                        this.selectedIndex = currentSelectedIdx

                        val currentQuestion = this.currentQuestion
                        // getOrNull turns -1 or an out-of-range index into a null selectedOption;
                        // the list is read from currentQuestion, not from the local question.
                        val selectedOpt = currentQuestion?.options?.getOrNull(currentSelectedIdx)
                        this.selectedOption = selectedOpt

                        optionAdapter?.selectedIndex = currentSelectedIdx
                        optionAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Forwards the SWIPE action with the stored aweme and false, not the arguments passed in. It
     * goes to the base class when the options are visible or isPlayingOrVisible is false, and to
     * the tracker otherwise. Nothing happens before inflation.
     */
    public override fun onAwemeBound(
        action: SurveyAction?,
        aweme: Aweme?,
        isPopWindow: Boolean
    ) {
        if (this.aweme == null) return

        val optionsContainer = this.optionsContainer
        if (optionsContainer != null) {
            if (optionsContainer.visibility == View.VISIBLE || !isPlayingOrVisible) {
                super.onAwemeBound(SurveyAction.SWIPE, this.aweme, false)
            } else {
                getAnswerTracker()?.onAwemeBound(SurveyAction.SWIPE, this.aweme, false)
            }
        }
    }

    /**
     * Routes like onAwemeBound but forwards its own arguments unchanged.
     */
    public override fun onAwemeChanged(aweme: Aweme?, isPopWindow: Boolean) {
        if (this.aweme == null) return

        val optionsContainer = this.optionsContainer
        if (optionsContainer != null) {
            if (optionsContainer.visibility == View.VISIBLE || !isPlayingOrVisible) {
                super.onAwemeChanged(aweme, isPopWindow)
            } else {
                getAnswerTracker()?.onAwemeChanged(aweme, isPopWindow)
            }
        }
    }

    /**
     * Hides the three feed containers at once, without a transition; videoContainer is not
     * touched.
     */
    public override fun hideFeedViews() {
        coverContainer?.setVisibility(View.GONE)
        resultContainer?.setVisibility(View.GONE)
        resultDetailContainer?.setVisibility(View.GONE)
    }

    /**
     * The base release runs only for sub-awemes; with no aweme bound nothing happens.
     */
    public override fun onCellReleased() {
        val aweme = this.aweme ?: return
        if (AwemeBizExtKt.isSubAweme(aweme)) {
            super.onCellReleased()
        }
    }

    /**
     * Does nothing for this card.
     */
    public override fun onPageIdle() {
    }

    /**
     * False until the root is inflated, and then true only while it is VISIBLE.
     */
    public override fun isShowing(): Boolean {
        val rootView = surveyRootView
        return rootView != null && rootView.visibility == View.VISIBLE
    }

    /**
     * Returns the card to its pre-bind state: root hidden, feed containers and options shown,
     * selection cleared, submit button disabled, tracker reset and panel type back to DEFAULT.
     */
    public override fun reset() {
        selectedIndex = -1

        val rootView = surveyRootView
        if (rootView != null) {
            rootView.setVisibility(View.GONE)
        }

        coverContainer?.let { it.setVisibility(View.VISIBLE) }
        resultContainer?.setVisibility(View.VISIBLE)
        resultDetailContainer?.setVisibility(View.VISIBLE)

        val container = optionsContainer
        if (container != null) {
            container.setVisibility(View.VISIBLE)
            container.setAlpha(1.0f)
        }

        selectedOption = null

        val adapter = optionAdapter
        if (adapter != null) {
            adapter.selectedIndex = -1
            adapter.notifyDataSetChanged()
        }

        setSubmitDisabled(true)

        // bindSurvey sets isPlayingOrVisible before calling reset, so this call can create the
        // tracker before it is first bound.
        getAnswerTracker()?.reset()

        forceMode = SurveyPanelType.DEFAULT
    }

    /**
     * Clears the adapter selection and fades the options container from its current alpha to 1
     * over 200 ms; it does nothing if the container is null.
     */
    public override fun showOptions() {
        val container = optionsContainer ?: return
        val optAdapter = optionAdapter
        if (optAdapter != null) {
            optAdapter.selectedIndex = -1
            optAdapter.notifyDataSetChanged()
        }
        container.setVisibility(View.VISIBLE)
        container.animate().alpha(1.0f).setDuration(200).start()
    }

    /**
     * Sets the button to not enabled, not clickable, variant 2 and the R.string.t_t text; nothing
     * happens before the layout is inflated.
     */
    fun setSubmitDisabled(disabled: Boolean) {
        submitButton?.let { button ->
            button.setEnabled(false)
            button.setClickable(false)

            val style = surveyStyle
            button.setButtonVariant(2)
            button.setText(R.string.t_t)
        }
    }

    /**
     * Styles 0 and 1 get variant 0, and styles 3 and 4 get FIVE_LEVEL. Any other style keeps its
     * current variant, so style 2 after setSubmitDisabled stays on variant 2. The button is then
     * enabled, made clickable and shown.
     */
    fun enableSubmitButton() {
        val button = submitButton ?: return
        val style = surveyStyle
        if (style == 0 || style == 1) {
            button.setButtonVariant(0)
        } else if (style == 3 || style == 4) {
            button.setButtonVariant(ButtonVariant.FIVE_LEVEL.getValue())
        }
        button.setEnabled(true)
        button.setClickable(true)
        button.setVisibility(View.VISIBLE)
    }

    /**
     * Returns null when no aweme or aid is bound; otherwise it returns the SurveyManager state
     * kept for that aid.
     */
    fun getSelectedOptionState(): SurveyState? {
        val aweme = this.aweme ?: return null
        val aid = aweme.aid ?: return null
        return SurveyManager.instance().getState(aid)
    }

    /**
     * Creates the tracker only while isPlayingOrVisible is true, and keeps it even if the flag
     * later turns false.
     */
    fun getAnswerTracker(): SurveyCardView? {
        if (answerTracker == null && isPlayingOrVisible) {
            answerTracker = SurveyCardView()
        }
        return answerTracker
    }
}
