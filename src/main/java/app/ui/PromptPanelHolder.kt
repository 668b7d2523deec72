/*
 * Drives a survey prompt panel that is inflated lazily from a ViewStub, filled with one question's
 * options, and animated in and out. bind() resets the views, restores cached answers on re-entry,
 * wires every control to one shared click handler, and installs an option adapter. The
 * selectedOptions map is shared state: bind() fills it from the cache, updateSubmitState() reads
 * it to enable submit, saveSelections() writes it back, and buildAnswerOptions() turns it into the
 * payload. trackAction() maps a user action to a submit or cancel type, dispatches it, logs it,
 * and clears the pending survey flags.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.Gson
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.aweme.feed.model.survey.Question
import com.ss.android.ugc.aweme.feed.survey.layoutmanager.SurveyFlexLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS458S0200000_30
import lambdas.HideViewRunnable
import lambdas.PanelAnimationListener
import lambdas.SelectionOrderComparator

/**
 * Holder for one survey card; the same instance can be bound again, so the views inflated on the
 * first bind are reused by later binds.
 */
class PromptPanelHolder : BaseSurveyCard2(), TextCallback3 {
    var panelContext: Context? = null
    var callback: ActionCallback50? = null
    var selectedOption: Option? = null
    /**
     * Adapter position of the card; stays at -1 until bind() runs, and saveSelections() stores it
     * as the cached selectedIndex.
     */
    var position: Int = -1
    var contentView: View? = null
    /**
     * Root of the inflated stub; null means bind() has not inflated the layout yet.
     */
    var inflatedView: View? = null
    var closeIcon: TuxIconView? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var optionList: RecyclerView? = null
    var inputContainer: View? = null
    var inputView: TuxTextView? = null
    var footerIcon: TuxIconView? = null
    var submitButton: TuxButton? = null
    var footerText: TuxTextView? = null
    var bottomPanel: View? = null
    var coverView: View? = null
    var pageState: VideoScaleCard? = null
    var adapter: SurveyOptionBaseAdapter<Option>? = null
    var sourceId: String? = null
    var isSubmitting: Boolean = false
    /**
     * Options the user has chosen, keyed by option id so each id appears once, kept in insertion
     * order. This order is what saveSelections() caches and what buildAnswerOptions() sorts.
     */
    val selectedOptions = LinkedHashMap<Int, Option>()
    var panelType: CardStyle6 = CardStyle6.DEFAULT
    var buttonText: String = ""
    var pageName: String = ""
    /**
     * One handler instance is bound to the close icon, footer icon, footer text, input container,
     * cover and submit button.
     */
    val clickHandler = CardClickHandler(this)

    /**
     * Text callback entry point that writes the received string straight into the input field.
     */
    override fun accept(s: String) {
        inputView?.setText(s)
    }

    /**
     * Returns the panel to a hidden, empty state: the root becomes GONE and transparent, the
     * selections are cleared, the input is hidden and blanked, and the submit button is disabled.
     */
    override fun resetViews() {
        val root = inflatedView
        if (root != null) {
            ViewUtils5.setVisibility(8, root)
            ViewUtils5.setAlpha(root, 0.0f)
        }
        val panelAdapter = adapter
        if (panelAdapter != null) {
            // Selections are only cleared when an adapter exists, so the adapter is redrawn right
            // after to drop the selected marks.
            selectedOptions.clear()
            panelAdapter.notifyDataSetChanged()
        }
        val input = inputContainer
        // When the input row was open in force-video style, the 56 dp it added to the bottom panel
        // is taken back. The height > 100 check stops this from shrinking a panel that has not
        // been enlarged.
        if (input != null && input.visibility == View.VISIBLE && CardStyleHelper.isForceVideoStyle(panelType)) {
            val panel = bottomPanel
            if (panel != null) {
                val lp = panel.layoutParams
                if (lp != null && lp.height > 100) {
                    lp.height -= DensityUtils9.dp(56.0)
                }
            }
        }
        val input2 = inputContainer
        if (input2 != null) {
            ViewUtils5.setVisibility(8, input2)
            ViewUtils5.setAlpha(input2, 0.0f)
        }
        val textInput = inputView
        textInput?.setText("")
        // Passing false disables the button but re-enables the input container, footer icon and
        // footer text.
        setSubmitEnabled(false)
        val panel2 = bottomPanel
        if (panel2 != null) {
            ViewCountUtils.setLayoutSize(panel2, -1, -2)
            panel2.requestLayout()
        }
    }

    override fun bind(
        stub: ViewStub,
        context: Context?,
        type: CardStyle6,
        buttonText: String,
        callback: ActionCallback50?,
        pageName: String,
        selectedOption: Option?,
        position: Int,
        question: Question?,
        aweme: Aweme?,
        surveyType: SurveyType?,
        isReentry: Boolean,
        pageState: VideoScaleCard?
    ) {
        // A null context aborts the bind before any state changes, so the previous binding stays
        // in place.
        val safeContext = context ?: return

        // Runs before any new state is stored, so selections left over from the last bind never
        // carry into this one.
        resetViews()
        this.panelContext = safeContext
        this.callback = callback
        this.panelType = type
        this.buttonText = buttonText
        this.pageName = pageName
        this.selectedOption = selectedOption
        this.position = position
        this.question = question
        this.aweme = aweme
        this.surveyType = surveyType
        this.pageState = pageState

        // On re-entry, cached selections for this video id are merged into the map, and each
        // question option's isSelected flag is rebuilt from it. An option whose id is absent is
        // explicitly deselected.
        if (isReentry) {
            val awemeId = aweme?.aid
            if (awemeId != null) {
                val cached = SurveyManager.cache().getState(awemeId)
                val cachedOptions = cached?.options
                if (cachedOptions != null && cachedOptions.isNotEmpty()) {
                    selectedOptions.putAll(cachedOptions.associateBy { it.id })
                }
            }

            val options = this.question?.options
            options?.forEach { option ->
                if (selectedOptions.containsKey(option.id)) {
                    option.isSelected = true
                    // Only options that take free text get their typed content back from the
                    // cached copy; a missing value becomes an empty string.
                    if (option.type == OptionType.WITH_INPUT.type) {
                        option.additional_content = (selectedOptions[option.id])?.additional_content ?: ""
                    }
                } else {
                    option.isSelected = false
                }
            }
        }

        // The stub is inflated only once. It starts GONE so nothing shows before the fade-in
        // below, and all child view lookups happen only at this point.
        if (inflatedView == null) {
            inflatedView = stub.inflate()
            
            inflatedView?.let {
                ViewUtils5.setVisibility(View.GONE, it)
            }

            contentView = inflatedView?.findViewById(R.id.elz)
            closeIcon = inflatedView?.findViewById(R.id.jk7)
            titleView = inflatedView?.findViewById(R.id.znl)
            subtitleView = inflatedView?.findViewById(R.id.zka)
            optionList = inflatedView?.findViewById(R.id.n9l)
            inputContainer = inflatedView?.findViewById(R.id.kdh)
            inputView = inflatedView?.findViewById(R.id.ke8)
            footerIcon = inflatedView?.findViewById(R.id.doa)
            submitButton = inflatedView?.findViewById(R.id.cjn)
            footerText = inflatedView?.findViewById(R.id.ink)
            bottomPanel = inflatedView?.findViewById(R.id.d5p)
            coverView = inflatedView?.findViewById(R.id.h5k)
        }

        inflatedView?.let { rootView ->
            ViewUtils5.setVisibility(View.VISIBLE, rootView)
            // Re-entry shows the panel at full opacity at once, and a fresh bind fades it in over
            // 200 ms from the alpha 0 that resetViews() set.
            if (isReentry) {
                ViewUtils5.setAlpha(rootView, 1.0f)
            } else {
                rootView.animate().alpha(1.0f).setDuration(200L).start()
            }
        }

        updateQuestion(aweme, question)

        // The close icon is wired only for the GREY_CARD style; in other styles it gets no click
        // handler from this method.
        if (this.panelType == CardStyle6.GREY_CARD) {
            closeIcon?.let { icon ->
                ViewUtils5.bindClick(icon, clickHandler)
            }
        }

        titleView?.text = this.question?.title
        
        titleView?.let { view ->
            RtlUtils4.applyPadding(view, null, null, null, 0, 23)
        }

        if (SurveyTypeUtils.isFlexType(this.question?.type)) {
            subtitleView?.let { ViewUtils5.applyVisibility(it, View.VISIBLE) }
        } else {
            subtitleView?.let { ViewUtils5.applyVisibility(it, View.GONE) }
        }

        // An empty or null subtitle falls back to a fixed string resource.
        if (TextUtils.isEmpty(this.question?.subtitle)) {
            subtitleView?.text = safeContext.resources.getString(R.string.k7a)
        } else {
            subtitleView?.text = this.question?.subtitle
        }
        
        // A new watcher is added on each bind; it forwards text edits to this holder.
        inputView?.addTextChangedListener(SurveyInputWatcher(this))
        
        footerIcon?.let { ViewUtils5.bindClick(it, clickHandler) }
        inputContainer?.let { ViewUtils5.bindTouch(clickHandler, it) }
        
        val finalSubmitBtn = submitButton
        if (finalSubmitBtn != null) {
            finalSubmitBtn.text = this.buttonText
            ViewUtils5.bindButtonClick(finalSubmitBtn, clickHandler)
        }
        
        footerText?.let { view ->
            view.setText(R.string.k7_)
            ViewUtils5.bindLongClick(view, clickHandler)
        }

        // The BACKGROUND style resizes the cover and submit button, sizing them smaller on fold
        // screens. It also clears the expanded layout flag and the content top margin, and makes
        // the cover clickable.
        when (this.panelType) {
            CardStyle6.BACKGROUND -> {
                 if (ScreenInfo.isFoldScreen()) {
                     coverView?.let { cover ->
                         cover.layoutParams.height = DimensionUtils2.toPx(DpConverter2.dp(108))
                         cover.layoutParams.width = DimensionUtils2.toPx(DpConverter2.dp(80))
                     }
                     submitButton?.let { btn ->
                         btn.setTuxFont(42)
                         btn.layoutParams.height = DimensionUtils2.toPx(DpConverter2.dp(36))
                     }
                 } else {
                     coverView?.let { cover ->
                         cover.layoutParams.height = DimensionUtils2.toPx(DpConverter2.dp(160))
                         cover.layoutParams.width = DimensionUtils2.toPx(DpConverter2.dp(120))
                     }
                     submitButton?.setTuxFont(42)
                 }

                 this.pageState?.isExpandedLayout = false

                 contentView?.let { view ->
                     val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                     lp.topMargin = 0
                     ViewUtils5.setLayoutParams(view, lp)
                 }

                coverView?.let { cover ->
                    ViewUtils5.bindTouch(clickHandler, cover)
                }
            }
            else -> {}
        }

        // An adapter is built only when the list, the view type and the question options are all
        // present; otherwise the list keeps its previous adapter.
        val currentOptionList = optionList
        if (currentOptionList != null) {
            val viewTypeInt = viewType
            if (viewTypeInt != null) {
                val questionOptions = this.question?.options
                if (questionOptions != null) {
                    currentOptionList.layoutManager = if (SurveyTypeUtils.isFlexType(this.question?.type)) {
                        SurveyFlexLayoutManager()
                    } else {
                        SurveyOptionUtils.createLayoutManager(viewTypeInt, safeContext)
                    }

                    // The adapter gets its own list, so later changes to the list do not reorder
                    // the question's array.
                    val optionsCopy = ArrayList<Option>(questionOptions.size)
                    CollectionUtils.fillList(optionsCopy, questionOptions)

                    val optionAdapter: SurveyOptionBaseAdapter<Option>
                    if (SurveyTypeUtils.isFlexType(this.question?.type)) {
                        val onItemClick = AwS458S0200000_30(this, optionsCopy, 8)
                        val flexAdapter = SurveyTextOptionAdapter2(safeContext, optionsCopy)
                        flexAdapter.itemListener = ClickActionAdapter(onItemClick)
                        optionAdapter = flexAdapter
                    } else {
                        optionAdapter = SurveyOptionUtils.createAdapter(viewTypeInt, safeContext, optionsCopy, AwS458S0200000_30(this, optionsCopy, 9))
                    }
                    adapter = optionAdapter

                    // The first option marked selected becomes the adapter's selectedIndex. With
                    // none selected, selOpt stays null and indexOf returns -1.
                    var selOpt: Option? = null
                    for (o in optionsCopy) {
                        if (o.isSelected) {
                            selOpt = o
                            break
                        }
                    }
                    optionAdapter.selectedIndex = optionsCopy.indexOf(selOpt)
                    adapter?.panelType = panelType
                    currentOptionList.adapter = adapter
                }
            }
        }
        
        // Second re-entry pass, after the adapter exists: it decides the submit button state and
        // reopens the input row.
        if (isReentry) {
            val awemeId = this.aweme?.aid
            var cached: SurveyState? = null
            
            if (awemeId != null) {
                val wh = SurveyManager.cache()
                cached = wh.getState(awemeId)
            }
            
            bottomPanel?.let { panel ->
                 if (cached != null && cached.answered) {
                     setSubmitEnabled(true)
                     adapter?.readOnly = false
                     adapter?.notifyDataSetChanged()
                 } else if (selectedOptions.isNotEmpty()) {
                      submitButton?.let { btn ->
                          btn.isEnabled = true
                          btn.isClickable = true
                          btn.buttonVariant = 0
                      }
                 }
                 
                 // For each selected option that takes text while the input row is hidden, a
                 // global layout listener on the bottom panel is added and also registered. The
                 // input is therefore restored only after the panel has been laid out.
                 this.question?.options?.forEach { option ->
                     if (option.isSelected && option.type == OptionType.WITH_INPUT.type) {
                         inputContainer?.takeIf { it.visibility == View.GONE }?.let { _ ->
                             val observer = panel.viewTreeObserver
                             if (observer != null) {
                                 // Restores the input panel for the selected option once the panel is laid out
                                 val listener = OptionLayoutListener(panel, this, option, 1)
                                 observer.addOnGlobalLayoutListener(listener)
                                 ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                             }
                         }
                     }
                 }
            }
        }
        
        refreshPanel()
    }

    /**
     * Builds the answer payload: a Gson deep copy of selectedOption, whose first question is
     * replaced by a copy that carries only the chosen options. It returns null when selectedOption
     * is null or the copy fails.
     */
    fun buildAnswerOptions(): Array<Option>? {
        // Round-tripping through JSON yields a separate object, so the edits below never touch
        // selectedOption itself.
        val templateOption = try {
            Gson().fromJson(Gson().toJson(selectedOption), Option::class.java)
        } catch (ignored: Exception) {
            null
        } ?: return null
        
        val selectedList = mutableListOf<Option>()
        for ((_, value) in selectedOptions) {
            selectedList.add(value)
        }
        
        // The chosen options are reordered by the comparator, not left in map insertion order.
        val sortedList = CollectionSorter.sortList(SelectionOrderComparator(5), selectedList)
        
        val optionsCopy = ArrayList(sortedList)
        val questions = templateOption.questions
        if (questions != null) {
            val firstQuestion = questions[0]
            if (firstQuestion != null) {
                // The first question is also copied through JSON, and only that copy is written
                // back. If the copy fails, the template keeps its original question.
                val clonedQuestion = try {
                    Gson().fromJson(Gson().toJson(firstQuestion), Question::class.java)
                } catch (ignored: Exception) {
                    null
                }
                if (clonedQuestion != null) {
                    clonedQuestion.options = optionsCopy.toTypedArray()
                    val currentQuestions = templateOption.questions
                    if (currentQuestions != null) {
                        currentQuestions[0] = clonedQuestion
                    }
                }
            }
        }
        
        // The result always holds exactly one option, the modified template.
        return arrayOf(templateOption)
    }

    /**
     * Caches the current choices for this video as not yet answered, together with the card
     * position. bind() reads this entry back when isReentry is true.
     */
    fun saveSelections() {
        val options = ArrayList<Option>()
        for ((_, v) in selectedOptions) {
            options.add(v)
        }
        val survey = SurveyState().apply {
            answered = false
            selectedIndex = position
            this.options = options
        }
        SurveyManager.cache().putMeta(aweme?.aid, survey)
    }

    /**
     * Called after a selection changes. Any selection enables submit and shows the input row if
     * the first option of type 1 is selected. No selection disables submit and hides the row.
     */
    fun updateSubmitState() {
        if (selectedOptions.isNotEmpty()) {
            submitButton?.let { btn ->
                btn.isEnabled = true
                btn.isClickable = true
                btn.buttonVariant = 0
            }
            val currentQuestion = question
            var showInput = false
            
            if (currentQuestion != null) {
                val options = currentQuestion.options
                if (options != null) {
                    // Only the first option of type 1 is checked; any later options of that type
                    // are ignored.
                    for (option in options) {
                        if (option.type == 1) {
                            showInput = option.isSelected
                            break
                        }
                    }
                }
            }
            
            animateInputPanel(showInput)
        } else {
            setSubmitEnabled(false)
            animateInputPanel(false)
        }
    }

    /**
     * The button is always disabled and set to variant 2, whatever the argument. The argument only
     * picks between a loading label with the input controls disabled (true) and the input controls
     * enabled again (false).
     */
    fun setSubmitEnabled(showLoading: Boolean) {
        val btn = submitButton ?: return
        btn.isEnabled = false
        btn.isClickable = false
        btn.buttonVariant = 2
        if (showLoading) {
            btn.setText(R.string.t_t)
            inputContainer?.isEnabled = false
            footerIcon?.isEnabled = false
            footerText?.isEnabled = false
        } else {
            inputContainer?.isEnabled = true
            footerIcon?.isEnabled = true
            footerText?.isEnabled = true
        }
    }

    /**
     * Blank clicks and swipes are handed off before any payload is built. Every other action
     * builds the answer options, dispatches a submit type and optionally logs the action.
     */
    fun trackAction(type: SurveyAction, shouldTrack: Boolean) {
        if (type == SurveyAction.CLICK_BLANK) {
            handleBlankClick(type)
            return
        }
        
        if (type == SurveyAction.SWIPE) {
            finishWith(SurveyAction.SWIPE, aweme, false)
            return
        }
        
        val eventName = pageName
        val currentAweme = aweme
        
        // Read before building the payload; null when no option was bound.
        val optId: Int? = selectedOption?.id
        val finalOptions = buildAnswerOptions()
        val localSourceId = sourceId
        val currentSurveyType = surveyType
        
        // Live and photo surveys go through one manager and every other type goes through the
        // popup helper. The two branches differ in where state is kept and in the eighth logging
        // argument.
        when (currentSurveyType) {
            SurveyType.LIVE_TYPE, SurveyType.PHOTO_TYPE -> {
                SurveyManager4.selectedOptionId = OptionsSerializer.serialize(finalOptions)
                
                val actionType = type.type
                // BACK and CLICK_VIDEO map to SECONDARY_CANCEL, SUBMIT maps to SECONDARY_SUBMIT,
                // and any other action passes its own type through. SWIPE and CLICK_BLANK never
                // reach this point because of the early returns.
                val submitType = if (actionType != SurveyAction.SWIPE.type && actionType != SurveyAction.CLICK_BLANK.type &&
                    actionType != SurveyAction.BACK.type && actionType != SurveyAction.CLICK_VIDEO.type) {
                    if (actionType == SurveyAction.SUBMIT.type) {
                        SurveyAction.SECONDARY_SUBMIT.type
                    } else {
                        type.type
                    }
                } else {
                    SurveyAction.SECONDARY_CANCEL.type
                }

                // A cancel is not dispatched for background-type cards; every other case is
                // dispatched.
                if (SurveyCardTypeUtils.getCardType(currentAweme) != SurveyCardType.BACKGROUND.type ||
                    submitType != SurveyAction.SECONDARY_CANCEL.type) {
                    SurveyManager4.submitWithOptions(submitType, currentAweme, finalOptions)
                }
                
                if (shouldTrack) {
                    val actionName = type.name.lowercase(Locale.ENGLISH)
                    // The selected content and source id go into the log only for the submit
                    // action; for other actions both are empty strings.
                    val selectedContent = if (TextUtils.equals(actionName, "SUBMIT".lowercase(Locale.ENGLISH))) {
                        SurveyManager4.selectedOptionId
                    } else ""
                    
                    val additionalInfo = if (TextUtils.equals(actionName, "SUBMIT".lowercase(Locale.ENGLISH))) {
                        localSourceId
                    } else ""

                    SurveyEventLogger.logSurveyAction(
                        currentAweme,
                        actionName,
                        optId,
                        selectedContent,
                        additionalInfo,
                        eventName,
                        currentAweme?.aid,
                        SurveyManager4.surveyId,
                        "MULTIPLE_CHOICE_INPUT".lowercase(Locale.ENGLISH),
                        currentSurveyType,
                        currentAweme?.requestId,
                        finalOptions
                    )
                }
                
                // Clears the pending flags after dispatch so the same survey is not submitted a
                // second time.
                SurveyManager4.needsSubmit = false
                SurveyManager4.pendingResult = null
                return
            }
            else -> {
                SurveyPopupHelper.pendingOptions = OptionsSerializer.serialize(finalOptions)
                
                val actionType = type.type
                val submitType = if (actionType != SurveyAction.SWIPE.type && actionType != SurveyAction.CLICK_BLANK.type &&
                    actionType != SurveyAction.BACK.type && actionType != SurveyAction.CLICK_VIDEO.type) {
                    if (actionType == SurveyAction.SUBMIT.type) {
                        SurveyAction.SECONDARY_SUBMIT.type
                    } else {
                        type.type
                    }
                } else {
                    SurveyAction.SECONDARY_CANCEL.type
                }
                
                // Same rule as the other branch: a background video's cancel is not dispatched.
                if (!BackgroundAwemeChecker.isBackgroundAweme(currentAweme) || submitType != SurveyAction.SECONDARY_CANCEL.type) {
                    SurveyPopupHelper.dispatchActionWithOptions(submitType, currentAweme, finalOptions)
                }
                
                if (shouldTrack) {
                    val actionName = type.name.lowercase(Locale.ENGLISH)
                    val selectedContent = if (TextUtils.equals(actionName, "SUBMIT".lowercase(Locale.ENGLISH))) {
                        SurveyPopupHelper.pendingOptions
                    } else ""
                    
                    val additionalInfo = if (TextUtils.equals(actionName, "SUBMIT".lowercase(Locale.ENGLISH))) {
                        localSourceId
                    } else ""
                    
                    val pageId = currentAweme?.aid
                    val requestId = currentAweme?.requestId
                    val typeKey = "MULTIPLE_CHOICE_INPUT".lowercase(Locale.ENGLISH)
                    
                    SurveyEventLogger.logSurveyAction(
                        currentAweme,
                        actionName,
                        optId,
                        selectedContent,
                        additionalInfo,
                        eventName,
                        pageId,
                        currentAweme?.authorUid,
                        typeKey,
                        currentSurveyType,
                        requestId,
                        finalOptions
                    )
                }
                
                // Resets the popup state after handling, matching the flag reset in the other
                // branch.
                SurveyPopupHelper.popupShown = false
                SurveyPopupHelper.pendingAction = null
            }
        }
    }

    /**
     * Shows or hides the input row and grows or shrinks the bottom panel by the same amount. It
     * returns early when the row is already in the requested state, so repeated calls do not stack
     * height changes.
     */
    fun animateInputPanel(isVisible: Boolean) {
        val input = inputContainer
        
        if (isVisible && input != null && input.visibility == View.VISIBLE) return
        if (!isVisible && input != null && input.visibility == View.GONE) return
        
        if (input != null) {
            if (isVisible) {
                ViewUtils5.setVisibility(View.VISIBLE, input)
                // Fading in waits 100 ms. Hiding fades out first and then lets the end action
                // finish the hide.
                input.animate().alpha(1.0f).setDuration(200L).setStartDelay(100L).start()
            } else {
                input.animate().alpha(0.0f).setDuration(200L).withEndAction(HideViewRunnable(input, 99)).start()
            }
        }
        
        bottomPanel?.let { panel ->
            val currentHeight = panel.height
            // The height step is 56 dp in force-video style and 41 dp otherwise; this matches the
            // 56 dp that resetViews() subtracts.
            val dp = DensityUtils9.dp(if (CardStyleHelper.isForceVideoStyle(panelType)) 56.0 else 41.0)
            
            if (isVisible) {
                // Opening animates the height from h to h + step over 300 ms. For example, a 400
                // px panel with a 112 px step ends at 512 px.
                ValueAnimator.ofInt(currentHeight, currentHeight + dp).apply {
                    addUpdateListener(HeightAnimationListener3(panel, this@PromptPanelHolder, currentHeight))
                    duration = 300L
                    interpolator = InterpolatorFactory.create(0.33f, 0.86f, 0.2f, 1.0f)
                    addListener(PanelAnimationListener(this@PromptPanelHolder, 18))
                    start()
                }
            } else {
                // Closing animates from h down to h - step over 250 ms after a 100 ms delay, which
                // lines up with the input's fade-out.
                ValueAnimator.ofInt(currentHeight, currentHeight - dp).apply {
                    addUpdateListener(OffsetHeightAnimationListener(panel, this@PromptPanelHolder, currentHeight, dp))
                    duration = 250L
                    interpolator = InterpolatorFactory.create(0.33f, 0.86f, 0.2f, 1.0f)
                    setStartDelay(100L)
                    addListener(PanelAnimationListener(this@PromptPanelHolder, 19))
                    start()
                }
            }
        }
    }

    /**
     * Records a card appearance only while the page state reports video scaling; with no page
     * state, nothing is tracked.
     */
    fun onPageVisible() {
        val currentPageState = pageState
        if (currentPageState != null) {
             if (currentPageState.isVideoScaling) {
                  val currentAweme = aweme
                  CardInsertTracker.trackCardAppear(currentAweme)
              }
        }
    }
}
