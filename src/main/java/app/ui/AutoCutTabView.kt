/*
 * Shows a row of auto-cut category tabs and keeps it linked to a RecyclerView of themes. setThemes
 * builds one tab per theme that has a category; a tab shows an animated lottie view instead of
 * text when the category asks for one and resolveAutoPlayState allows it. bind stores the
 * RecyclerView, the scene and the click listener, and registers the listeners that join tab
 * selection and list scrolling. selectCategory sets the scroll flags and then selects a tab on a
 * later pass of the message loop. Coroutines run on the main dispatcher under a supervisor job,
 * which is cancelled when the view is detached.
 */
package app.ui

import X._154m
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.template.TemplateLottieKey
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONObject

class AutoCutTabView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), CoroutineContextHolder {

    var recyclerView: RecyclerView? = null
    var scene: Scene? = null
    /**
     * In this class it is set to true only by selectCategory, just before a tab is selected in
     * code.
     */
    var scrollPending: Boolean = false
    var animateSelection: Boolean = false
    var scrollState: Int = 0
    var scrollOffset: Int = 0
    var categoryChangeListener: CategoryChangeListener? = null
    var selectedCategory: AutoCutCategory? = null
    /**
     * DefaultTrigger when selectCategory is asked to animate, SlideTrigger otherwise.
     */
    var scrollMode: TriggerSource? = null
    /**
     * startSelectionAnimation checks this job so that at most one selection animation runs while
     * it is active.
     */
    var pendingScrollJob: ScopeJob? = null

    /**
     * This must be declared before init, because init reads templateTabLayout and Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val templateTabLayoutLazy = LazyFactory.createLazy<AutoCutTabLayout> {
        findViewById(R.id.atv)
    }
    var categories: List<AutoCutCategory> = emptyList()
    var themeList: List<AutoCutThemeData> = emptyList()
    private val supervisorJob: ParentJob = JobCanceller.create()

    /**
     * The empty exception handler ignores every uncaught failure from coroutines in this scope,
     * such as the lottie load tasks, instead of crashing.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineDispatchers.mainDispatcher + supervisorJob + CoroutineExceptionHandler { _, _ -> }

    var autoPlayState: AutoPlayState = AutoPlayStateNone
    var selectThemeIndex: Int = -1
    private val delayTimeLazy = LazyFactory.createLazy { AutoCutTabConfig.delayTime }
    private val autoCutEnableTabExperimentLazy = LazyFactory.createLazy { AutoCutTabConfig.enableTabExperiment }

    init {
        LayoutInflater.from(context).inflate(R.layout.dd2, this, true)
        // Layout variant 1 is used only when the multi-tab setting is false and
        // enable_cc_template_autocut is nonzero; every other combination uses variant 0.
        if (!SettingsManager.getPrimaryProvider().getBoolean(31744, "template_eoy_autocut_multi_tab", true, false)
            && SettingsManager.getPrimaryProvider().getInt(31744, 0, "enable_cc_template_autocut", true) != 0) {
            templateTabLayout.setLayoutVariant(1)
        } else {
            templateTabLayout.setLayoutVariant(0)
        }
    }

    /**
     * Created on first use in bind; each listener keeps a reference to this view.
     */
    private val onTabSelectedLinkRecyclerViewListenerLazy = LazyFactory.createLazy {
        OnTabSelectedLinkRecyclerViewListener(this)
    }
    private val onItemSelectedLinkTabLayoutListenerLazy = LazyFactory.createLazy {
        OnItemSelectedLinkTabLayoutListener(this)
    }

    private val onItemSelectedLinkTabLayoutListener: OnItemSelectedLinkTabLayoutListener
        get() = onItemSelectedLinkTabLayoutListenerLazy.value

    private val onTabSelectedLinkRecyclerViewListener: OnTabSelectedLinkRecyclerViewListener
        get() = onTabSelectedLinkRecyclerViewListenerLazy.value

    fun setThemes(
        list: List<AutoCutThemeData>,
    ) {
        // Themes whose category is null get no tab, so a tab index matches an index in categories
        // but can differ from the same index in themeList.
        val categoryList = ArrayList<AutoCutCategory>()
        for (data in list) {
            val category = data.category
            if (category != null) {
                categoryList.add(category)
            }
        }
        categories = ListUtils.immutableCopy(categoryList)
        themeList = list
        // Existing tabs are removed first, so calling setThemes again replaces the row instead of
        // adding to it.
        templateTabLayout.clearTabs()
        categories.forEach { category ->
            val tab = templateTabLayout.newTab()
            val extra = category.extra
            // A lottie tab needs extra to parse as JSON with a non-empty "lottie" string;
            // malformed JSON becomes null through runCatching and the tab falls back to plain
            // text.
            if (extra != null &&
                runCatching {
                JSONObject(extra).optString("lottie")
            }.getOrNull()?.isNotEmpty() == true &&
                resolveAutoPlayState(category.categoryKey ?: "") != AutoPlayStateNone
            ) {
                val key = category.categoryKey ?: ""
                val lottieView = _154m(context)
                // The load task gets the category key, the lottie view and a callback that sets
                // the category name as the tab's text.
                CoroutineLaunchers.launch(
                    this,
                    null,
                    null,
                    TabLottieLoadTask(key, lottieView, this, { tab.setText(category.categoryName) }, null),
                    3
                )
                lottieView.addLottieOnCompositionLoadedListener(TabLottieCompositionListener(this, lottieView))
                tab.setCustomView(lottieView)
            } else {
                tab.setText(category.categoryName)
            }
            // Tabs are added in the order of categories, so a tab's position equals its index in
            // that list.
            templateTabLayout.addTab(tab)
        }
    }

    /**
     * Decides how a category's tab animation plays. Logged-in users, a missing lottie key or a
     * missing operational path always give None. Example: a category never shown before, whose key
     * has isAutoPlayFirstTime set, gives FirstTime. One last shown three days ago gives FirstTime
     * if some timestamp is under two days old. Otherwise isShowEndFrame gives EndFrame.
     */
    fun resolveAutoPlayState(
        str: String,
    ): AutoPlayState {
        if (ServiceLocator.getInstance().accountService.isLoggedIn)
            return AutoPlayStateNone

        val lottieKey = TemplateLottieKeyHolder.lottieKey.value as TemplateLottieKey? ?: return AutoPlayStateNone

        val operationalKey = TemplateOperationManager.getLottieJsonPath(AutoCutOperationalKey, str)
        if (!AutoCutSettings.exists(operationalKey)) {
            return AutoPlayStateNone
        }
        // The stored value is read from a per-category key; the default of 0 means no show time
        // has been recorded.
        val lastShowTime = Keva.getRepo("keva_repo_auto_cut_operational_activity").getLong(ActivityShowTimeStore.buildActivityPrefix(
            AutoCutOperationalKey,str) + "auto_cut_tab_show_time", 0L)

        if (lastShowTime == 0L && lottieKey.isAutoPlayFirstTime) {
            return AutoPlayStateFirstTime
        }
        // 172800000 ms = 2 days
        if (System.currentTimeMillis() - lastShowTime >= 172800000L) {
            // Playback restarts from the first frame if any configured timestamp falls within the
            // last two days.
            for (timeStamp in lottieKey.timeStamp) {
                if (System.currentTimeMillis() - timeStamp < 172800000L) {
                    return AutoPlayStateFirstTime
                }
            }
        }

        if (lottieKey.isShowEndFrame) {
            return AutoPlayStateEndFrame
        }
        return AutoPlayStateNone
    }

    fun bind(
        view: RecyclerView?,
        model: VideoPublishEditModel,
        scene: Scene,
        listener: AutoCutTabClickListener,
    ) {
        // With a null view nothing is stored and no listener is registered.
        view ?: return
        this.recyclerView = view
        this.scene = scene
        this.categoryChangeListener = listener
        templateTabLayout.addTabSelectedListener(onTabSelectedLinkRecyclerViewListener)
        // When the experiment value is 2, scrolling the list does not drive the tabs; only tab
        // selection drives the list.
        if (autoCutEnableTabExperiment != 2) {
            view.addOnScrollListener(onItemSelectedLinkTabLayoutListener)
        }
        if (AutoCutSwitchHelper.shouldShowSwitchPop(model)) {
            val color = ThemeAttrResolver.resolveAttr(R.attr.a0l, templateTabLayout.context)
            if (color != null) {
                templateTabLayout.setBackgroundColor(color)
            }
        }
    }

    fun selectCategory(
        category: AutoCutCategory,
        animate: Boolean,
    ) {
        // indexOfFirst returns -1 when the category is not among the current tabs.
        val index = categories.indexOfFirst { it == category }
        if (templateTabLayout.selectedTabPosition != index) {
            scrollPending = true
            animateSelection = animate
            scrollMode = if (animate) DefaultTrigger else SlideTrigger
            // Posting the select defers it until after the current message has been handled.
            HandlerHook.viewPost(this, Runnable { templateTabLayout.getTabAt(index)?.select() })
        }
    }

    fun startSelectionAnimation() {
        // It does nothing unless the last selectCategory call asked for animation.
        if (!animateSelection) return
        val job = pendingScrollJob
        if (job != null && job.isActive) return
        pendingScrollJob = CoroutineLaunchers.launch(this, null, null, SelectionAnimationTask(this, null), 3)
    }

    val autoCutEnableTabExperiment: Int
        get() = autoCutEnableTabExperimentLazy.value

    val delayTime: Long
        get() = delayTimeLazy.value

    /**
     * View.LAYOUT_DIRECTION_RTL is 1, so right-to-left layouts get an offset of 4 and
     * left-to-right layouts get 0.
     */
    val positionOffset: Int
        get() = if (layoutDirection == 1) 4 else 0

    val templateTabLayout: AutoCutTabLayout
        get() = templateTabLayoutLazy.value

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the supervisor job stops lottie loads and selection animations still running
        // in this scope.
        supervisorJob.cancel(null)
    }

    fun setVideoPublishEditModel(model: VideoPublishEditModel) {}
}
