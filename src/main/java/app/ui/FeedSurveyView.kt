package app.ui

import android.content.Context
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.tiktok.lite.R
import lambdas.DelayedDismissRunnable
import lambdas.OptionSelectCallback
import lambdas.SurveyClickListener

/**
 * Survey card shown over a feed item: the first inflateOverlay inflates its layout from a
 * ViewStub, and later calls reuse the found views. resetViews returns it to an unanswered state,
 * and showResultPanel fades the panel in with the submit button disabled. In grid mode, bind and
 * change events go to a lazily created SurveyCardView while the result panel is hidden.
 */
class FeedSurveyView : BaseSurveyCard(), ActionCallback50 {

    var surveyRoot: View? = null
    var headerView: View? = null
    var resultPanel: View? = null
    var closeIcon: TuxIconView? = null
    var titleText: TuxTextView? = null
    var optionList: RecyclerView? = null
    var submitButton: VariantButton? = null
    var extraStub: ViewStub? = null
    var introView: View? = null
    var placeholderView: View? = null
    var progressView: View? = null
    var completeView: View? = null
    var context: Context? = null
    /**
     * Shared by the submit button, close icon, result panel and header, which are all wired to it
     * in inflateOverlay.
     */
    val clickListener = SurveyClickListener(this, 161)
    var optionAdapter: SurveyOptionBaseAdapter<Option>? = null
    var selectedOption: Option? = null
    /**
     * When positive, resetViews gives the result panel this fixed height; at 0 the panel wraps its
     * content.
     */
    var collapsedHeight = 0
    /**
     * Chosen from the first question's style; it selects the layout manager, adapter type and top
     * padding, and decides whether getDelegate creates a delegate.
     */
    var useGrid = false
    var delegate: SurveyCardView? = null
    var startTime = 0L

    val cardStyle: CardStyle6 = CardStyle6.GREY_CARD

    override fun inflateOverlay(
        stub: ViewStub?,
        ctx: Context?,
        aweme: Aweme?,
        introView: View?,
        placeholderView: View?,
        progressView: View?,
        completeView: View?,
        shouldAutoShow: Boolean,
        floatCallbackHolder: FloatCallbackHolder,
    ) {
        // These early returns leave every view and field as the previous call left them.
        if (ctx == null) return
        if (aweme == null) return
        if (CcTemplateHelper.isBlocked(aweme)) return

        // This must run before feedSurvey is read on the next line.
        bindAweme(aweme)

        // Only the first question is shown. With no question the method returns after binding,
        // before any view is reset.
        val question = feedSurvey?.getQuestions()?.firstOrNull() ?: return
        // Zeroed before resetViews so the result panel goes back to wrap-content height.
        collapsedHeight = 0
        useGrid = SurveyStyleHelper.shouldUseGrid(feedSurvey?.getQuestions()?.get(0))
        // This runs before introView, progressView and the other references are replaced below, so
        // it acts on the views from the previous call.
        resetViews()

        context = ctx
        this.aweme = aweme
        this.introView = introView
        this.placeholderView = placeholderView
        this.progressView = progressView
        this.completeView = completeView

        surveyRoot?.let { ViewUtils5.setVisibility(8, it) }
        introView?.let { ViewUtils5.setVisibility(0, it) }

        // A ViewStub can be inflated only once, so the child views are looked up only on the first
        // inflation.
        if (surveyRoot == null && stub != null) {
            val inflatedRoot = stub.inflate()
            surveyRoot = inflatedRoot
            headerView = inflatedRoot?.findViewById(R.id.elz)
            resultPanel = inflatedRoot?.findViewById(R.id.d5p)
            closeIcon = inflatedRoot?.findViewById(R.id.jk7)
            titleText = inflatedRoot?.findViewById(R.id.znl)
            optionList = inflatedRoot?.findViewById(R.id.n9l)
            submitButton = inflatedRoot?.findViewById(R.id.cjn)
            extraStub = inflatedRoot?.findViewById(R.id.tup)
        }

        titleText?.text = question.getTitle()

        submitButton?.let { button ->
            button.text = feedSurvey?.getSubmitText()
            // The submit button starts hidden (8 is View.GONE).
            ViewUtils5.setButtonVisibility(button, 8)
        }

        submitButton?.let { ViewUtils5.setButtonClickListener(it, clickListener) }
        closeIcon?.let { ViewUtils5.setIconClickListener(it, clickListener) }
        resultPanel?.let { ViewUtils5.bindClick(clickListener, it) }
        headerView?.let { ViewUtils5.bindClick(clickListener, it) }

        // The placeholder leaves the layout here; resetViews makes it visible again at full alpha.
        placeholderView?.let {
            it.animate().alpha(0f).setDuration(150L).start()
            ViewUtils5.setVisibility(8, it)
        }

        surveyRoot?.let { ViewUtils5.setVisibility(0, it) }
        // resetViews left the panel at alpha 0, so it fades in over 200 ms after a 100 ms delay.
        resultPanel?.let {
            ViewUtils5.setVisibility(0, it)
            it.animate()
                .alpha(1f)
                .setDuration(200L)
                .setStartDelay(100L)
                .start()
        }

        if (surveyType != SurveyType.LIVE_TYPE) {
            SurveyPopupHelper.deferUntilPlaybackIdle()
        }

        // The return inside these inline lambdas leaves inflateOverlay itself when the question
        // has no options, keeping any adapter from an earlier call.
        this.context?.let { context ->
            optionList?.let { list ->
                val options = question.getOptions() ?: return

                // The option list factory takes 1 for the grid layout and 0 for the linear one
                val layoutType = if (useGrid) 1 else 0
                list.layoutManager = SurveyOptionListFactory.createLayoutManager(layoutType, context)
                // Grid mode gets a 4 dp top padding converted to pixels; the linear layout gets
                // none.
                PaddingUtils.updatePadding(
                    list,
                    start = 0,
                    top = if (useGrid) DimensionUtils2.toPx(DpConverter2.toPx(4)) else 0,
                    end = 0,
                    relative = false,
                )

                // The adapter gets this copy, and the select callback receives both the original
                // list and the copy.
                val optionsCopy = ArrayList<Option>(options.size)
                ListUtils14.addAll(optionsCopy, options)

                optionAdapter = SurveyOptionListFactory.createAdapter(
                    layoutType,
                    context,
                    optionsCopy,
                    OptionSelectCallback(options, this, optionsCopy, 2)
                ).apply {
                    cardStyle = CardStyle6.GREY_CARD
                }
                list.adapter = optionAdapter
            }
        }
    }

    override fun resetViews() {
        surveyRoot?.let { ViewUtils5.setVisibility(8, it) }
        introView?.let { ViewUtils5.setVisibility(0, it) }
        progressView?.let { ViewUtils5.setVisibility(0, it) }
        completeView?.let { ViewUtils5.setVisibility(0, it) }
        resultPanel?.let { panel ->
            ViewUtils5.setVisibility(8, panel)
            ViewUtils5.setAlpha(panel, 0f)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            panel.layoutParams.height = if (collapsedHeight > 0) collapsedHeight else -2
        }
        selectedOption = null
        optionAdapter?.apply {
            // -1 clears the highlighted option before the adapter redraws every row.
            selectedIndex = -1
            notifyDataSetChanged()
        }
        submitButton?.let { button ->
            ViewUtils5.setButtonVisibility(button, 8)
            ViewUtils5.setTranslationX(button, 0f)
            submitButton?.let {
                it.isEnabled = false
                it.isClickable = false
                it.setButtonVariant(2)
            }
        }
        placeholderView?.let { ViewUtils5.setVisibility(0, it) }
        placeholderView?.let { ViewUtils5.setAlpha(it, 1f) }
        // In grid mode this can create the delegate just to reset it.
        getDelegate()?.resetViews()
    }

    /**
     * Nothing is posted unless the survey root is visible. The dismissal itself runs later on the
     * handler.
     */
    override fun dismissDelayed() {
        if (isShowing()) {
            val handler = BPEAHandler()
            ViewUtils5.postRunnable(handler, DelayedDismissRunnable(this, 144))
        }
    }

    /**
     * Hides the three views that resetViews makes visible.
     */
    override fun hideLoadingViews() {
        introView?.let { ViewUtils5.setVisibility(8, it) }
        progressView?.let { ViewUtils5.setVisibility(8, it) }
        completeView?.let { ViewUtils5.setVisibility(8, it) }
    }

    override fun onAwemeBound(aweme: Aweme?, loading: Boolean) {
        // Without an inflated result panel the event is dropped, neither delegated nor passed to
        // the base class.
        val panel = resultPanel ?: return
        // While the result panel is hidden in grid mode, the delegate card takes the event
        if (panel.visibility != 0 && useGrid) {
            getDelegate()?.onAwemeBound(aweme, loading)
            return
        }
        super.onAwemeBound(aweme, loading)
    }

    override fun onAwemeChanged(action: SurveyAction?, aweme: Aweme?, loading: Boolean) {
        val panel = resultPanel ?: return
        // While the result panel is hidden in grid mode, the delegate card takes the event
        if (panel.visibility != 0 && useGrid) {
            getDelegate()?.onAwemeChanged(action, aweme, loading)
            return
        }
        super.onAwemeChanged(action, aweme, loading)
    }

    /**
     * Returns false until the root has been inflated, and also whenever it is not View.VISIBLE
     * (0).
     */
    override fun isShowing(): Boolean {
        return surveyRoot?.visibility == 0
    }

    /**
     * Clears any selection and leaves submit disabled, so another choice is needed before
     * submitting.
     */
    override fun showResultPanel() {
        val panel = resultPanel ?: return
        optionAdapter?.apply {
            selectedIndex = -1
            notifyDataSetChanged()
        }
        ViewUtils5.setVisibility(0, panel)
        panel.animate()
            .alpha(1f)
            .setDuration(200L)
            .start()
        submitButton?.let { button ->
            button.isEnabled = false
            button.isClickable = false
            button.setButtonVariant(2)
        }
    }

    /**
     * The delegate is created only in grid mode and then kept. If grid mode is later turned off,
     * an existing delegate is still returned.
     */
    fun getDelegate(): SurveyCardView? {
        if (delegate == null && useGrid) {
            delegate = SurveyCardView()
        }
        return delegate
    }
}
