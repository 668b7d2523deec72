/*
 * Drives a bottom sheet where the user types a prompt, picks tags from a list and presses a
 * generate button. Views and helpers come from lazy holders that resolve on first access.
 * onViewCreated registers handlers that receive state from the fragment's state holder through
 * five selectors. selectedTags is shared: loadTagList hands it to the tag list callback, and the
 * fragment observes it. The root is inflated hidden and becomes visible only in animateSheet,
 * which can also slide the sheet up from below.
 */
package app.ui

import lambdas.PromptClickListener
import lambdas.TagsObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30

class PromptInputFragment : BaseFragment2<ReportPanelState, BioLimitViewModel>() {

    // Views and helpers, resolved lazily on first access
    val sheetLayout = LazyFactory.create(AwS557S0100000_30(this, 1156))
    val titleView = LazyFactory.create(AwS557S0100000_30(this, 1157))
    val promptInput = LazyFactory.create(AwS557S0100000_30(this, 1158))
    val bottomLayout = LazyFactory.create(AwS557S0100000_30(this, 1159))
    val imageLayout = LazyFactory.create(AwS557S0100000_30(this, 1164))
    val referenceView = LazyFactory.create(AwS557S0100000_30(this, 1161))
    val tipView = LazyFactory.create(AwS557S0100000_30(this, 1162))
    val hintView = LazyFactory.create(AwS557S0100000_30(this, 1163))
    val generateButton = LazyFactory.create(AwS557S0100000_30(this, 1165))
    val wordListViewModel = LazyFactory.create(AwS557S0100000_30(this, 1166))
    val helpLayout = LazyFactory.create(AwS557S0100000_30(this, 1167))
    val footerLayout = LazyFactory.create(AwS557S0100000_30(this, 1160))
    val promptContainer = LazyFactory.create(AwS557S0100000_30(this, 1168))
    /**
     * Reset to an empty set each time loadTagList runs. This same LiveData object is given to the
     * list callback and observed in onViewCreated.
     */
    val selectedTags = MutableLiveData<Set<String>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        val view = ViewUtils5.inflate(inflater, R.layout.c0v, container, false)
        // The root starts with visibility 8 and keeps it until animateSheet sets it to 0.
        ViewUtils5.setVisibility(8, view)
        return view as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel selector is collected only while the lifecycle is at least STARTED. The other
        // four selectors are attached through bindState.
        collectState(
            getStateHolder(),
            PanelStateSelector.INSTANCE,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 421)
        )
        BaseFragment2.bindState(
            this,
            getStateHolder(),
            ImageStateSelector.INSTANCE,
            AwS592S0100000_30(this, 414)
        )
        BaseFragment2.bindState(
            this,
            getStateHolder(),
            InputStateSelector.INSTANCE,
            AwS592S0100000_30(this, 418)
        )
        BaseFragment2.bindState(
            this,
            getStateHolder(),
            TagStateSelector.INSTANCE,
            AwS592S0100000_30(this, 419)
        )
        BaseFragment2.bindState(
            this,
            getStateHolder(),
            GenerateStateSelector.INSTANCE,
            AwS592S0100000_30(this, 420)
        )

        // The fragment is the lifecycle owner of this observer, so updates follow its lifecycle.
        selectedTags.observe(this, TagsObserver(this, 107))

        ViewUtils5.setConstraintLayoutClick(helpLayout.value as ConstraintLayout, PromptClickListener(this, 233))
        ViewUtils5.setConstraintLayoutClick(imageLayout.value as ConstraintLayout, PromptClickListener(this, 234))
        ViewUtils5.setLinearLayoutClick(bottomLayout.value as LinearLayout, PromptClickListener(this, 235))
        ViewUtils5.setLinearLayoutClick(footerLayout.value as LinearLayout, PromptClickListener(this, 236))
        ViewUtils5.setConstraintLayoutClick(promptContainer.value as ConstraintLayout, PromptClickListener(this, 237))

        val sheet = sheetLayout.value as View
        val context = getSceneContext()
        // Without a scene context, the sheet's background is set to null. Otherwise it gets a
        // themed fill with 14dp rounding on the two top corners only.
        val background = if (context != null) {
            GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0l
                topLeftRadius = DpConverter2.dpToPx(14)
                topRightRadius = DpConverter2.dpToPx(14)
            }.build(context)
        } else {
            null
        }
        sheet.background = background

        loadTagList()

        ViewUtils5.setButtonClick(generateButton.value as LoadingButton, PromptClickListener(this, 238))

        (generateButton.value as LoadingButton).let { btn ->
            btn.setLoading(false)
            // Clickable is set true and then overwritten: both enabled and clickable end up equal
            // to isInputValid at this moment.
            btn.isClickable = true
            val valid = isInputValid()
            btn.isEnabled = valid
            btn.isClickable = valid
        }

        val container = sheetLayout.value as ConstraintLayout
        WindowInsetsHelper3.setInsetsListener(container, InsetsListener(SheetInsetsCallback(this, container)))

        val editText = getPromptEditText()
        // 6 is EditorInfo.IME_ACTION_DONE and 1 is InputType.TYPE_CLASS_TEXT. setRawInputType sets
        // the keyboard type without changing how the text is displayed.
        editText.imeOptions = 6
        editText.setRawInputType(1)
        editText.addTextChangedListener(SwitchingTextWatcher3(this, 7))
        // The text is cleared after the watcher is attached, so the watcher also sees this reset.
        editText.setText("")
        editText.setOnTouchListener(TouchListeners.CONSUME)
        editText.setOnEditorActionListener(EditorActionHandler2(this, 3))
    }

    fun hideKeyboard() {
        // Does nothing when there is no scene context.
        getSceneContext()?.let { ctx ->
            KeyboardUtils.hideKeyboard(ctx, getPromptEditText())
        }
    }

    fun getPromptEditText(): SearchEditText {
        return promptInput.value as SearchEditText
    }

    /**
     * Input is valid when there is typed text or at least one selection, and the text is at most
     * 300 characters. For example, empty text with one selection is valid; 301 characters is not;
     * null text with no selections is not.
     */
    fun isInputValid(): Boolean {
        val stateHolder = getStateHolder()
        val reportInput = stateHolder.state.reportInput
        if (reportInput == null || reportInput.length <= 0) {
            val selections = getStateHolder().state.reportInputSelections
            if (selections == null || selections.isEmpty()) {
                return false
            }
        }
        // State is read again. A null input passes the length check, because reaching this line
        // with null input already required a selection.
        val reportInput2 = getStateHolder().state.reportInput
        return reportInput2 == null || reportInput2.length <= 300
    }

    fun loadTagList() {
        val listCallback = wordListViewModel.value as CheckoutListCallback
        // Selections are cleared and the LiveData is handed to the list callback before the items
        // are built. This happens even when the method returns early below.
        selectedTags.value = emptySet()
        listCallback.setEvent(selectedTags)

        // Three title rows structure the list: three report items follow the first, seven the
        // second, and none the last. Without a scene context, the method returns and the list
        // keeps its previous data.
        val items: List<ListItem5> = getSceneContext()?.let { ctx ->
            ListUtils16.toItemList(
                arrayOf(
                    TitleItem4(ctx.getString(R.string.cnj)),
                    ReportItem(ctx.getString(R.string.cn9)),
                    ReportItem(ctx.getString(R.string.cn8)),
                    ReportItem(ctx.getString(R.string.cn_)),
                    TitleItem4(ctx.getString(R.string.cnk)),
                    ReportItem(ctx.getString(R.string.cng)),
                    ReportItem(ctx.getString(R.string.cnb)),
                    ReportItem(ctx.getString(R.string.cnf)),
                    ReportItem(ctx.getString(R.string.cnd)),
                    ReportItem(ctx.getString(R.string.cne)),
                    ReportItem(ctx.getString(R.string.cna)),
                    ReportItem(ctx.getString(R.string.cnc)),
                    TitleItem4(ctx.getString(R.string.cni))
                )
            )
        } ?: return

        val listCallback2 = wordListViewModel.value as CheckoutListCallback
        // The old items are cleared before the new list is set.
        listCallback2.clear()
        listCallback2.setData(items)
    }

    fun animateSheet(animate: Boolean) {
        // The root is made visible in both cases. With animate false, the sheet appears at
        // whatever translation it already has.
        ViewUtils5.setVisibility(0, mView)

        if (animate) {
            val sheet = sheetLayout.value as ConstraintLayout
            // The sheet starts 580dp below its resting position and slides up to 0 over 250 ms.
            ViewUtils5.setTranslationY(sheet, DpConverter2.dpToPx(580))

            sheet.animate()
                .translationY(0.0f)
                .setDuration(250L)
                .setInterpolator(SheetInterpolator())
                .start()
        }
    }
}
