/*
 * Holds the editor tab's scroll and visibility state in observable holders and drives a nested
 * scroll layout through it. onCreate binds the tab view, an observer and an
 * EditorTabScrollListener. That listener then writes isAtBottom, scrollNotEnd, bottomScrollState
 * and hasReportedSlide back into this presenter as the layout scrolls. onScrollOffset stores the
 * threshold that isBottomReached compares with the current vertical offset. Each holder is exposed
 * twice: as read-only LiveData through the interface methods and as a mutable value through the
 * plain getters.
 */
package app.ui

import Y.ACListenerS139S0100000_21
import Y.AObserverS207S0100000_21
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

/**
 * The scroll layout is nullable, so every scroll operation here quietly does nothing when it is
 * absent.
 */
class EditorTabPresenter2(val sceneHost: SceneHost3, internal val scrollView: NestedScrollLayout2?, override val diContainer: DiContainer, internal val viewModel: EditorTabViewModel) : BaseComponent3(), BottomBarPresenter2, ApiComponentOwner {

    private val scrollVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is a var that setTabPositionState can replace, so callers who took the holder earlier
     * from getTabPosition keep the old one.
     */
    private var tabPosition: g0<Int> = g0(0)
    private val scrollEvent: MutableEvent<Unit> = MutableEvent()
    private val showDisplayLive: MutableLiveData<Boolean> = MutableLiveData()
    internal val scrollNotEnd: MutableLiveData<Boolean> = MutableLiveData()
    internal val bottomScrollState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as true, so the tab counts as visible before any setTabVisible call; the other
     * holders start with no value.
     */
    private val tabVisibleFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    private val bottomTabApiComponent: BottomTabApi by DiInjector.inject(diContainer, BottomTabApi::class.java, null)
    private val recordExitComponent: RecordExitApi by DiInjector.inject(diContainer, RecordExitApi::class.java, null)
    /**
     * The listener sets this to false once the layout can no longer scroll down and back to true
     * when it can; scrollNotEnd is only synced from isBottomReached while it is true.
     */
    internal var isAtBottom: Boolean = true
    internal var tabContentView: View? = null
    /**
     * Only onScrollOffset sets this, together with hasScrolled; until then isBottomReached returns
     * null.
     */
    private var scrollThreshold: Float = 0f
    private var hasScrolled: Boolean = false
    /**
     * The listener sets this after the first slide event, so that event is logged at most once per
     * presenter.
     */
    internal var hasReportedSlide: Boolean = false

    /**
     * Runs from onCreate. It keeps the tab view so the scroll listener can fade it, and adds that
     * listener to the layout's own listener list.
     */
    private fun bindScrollView() {
        val tabView = sceneHost.findViewById(R.id.gfq)
        tabContentView = tabView
        tabView?.let { ViewHelper.setClickListener(ACListenerS139S0100000_21(this, 8), it) }
        tabVisibleFlag.observe(this, AObserverS207S0100000_21(this, 6))
        scrollView?.let {
            val listener = EditorTabScrollListener(this)
            (it.scrollListeners as ArrayList<ListenerNotifiable>).add(listener)
        }
    }

    /**
     * The bottom tab component is switched directly only when TabNavigation yields a tab and the
     * template's templateBackCamera equals "1". A null tab, a null anywhere in the chain, or any
     * other value sends the tab name and the current time to the record exit component.
     */
    override fun navigateToTab(tab: String) {
        val currentTabId = TabNavigation.getTargetTab(bottomTabApiComponent)
        if (currentTabId != null) {
            val templateBackCamera = viewModel.shortVideoContext?.creativeModel?.templateSchemaData?.templateBackCamera
            if (templateBackCamera == "1") {
                bottomTabApiComponent.setCurrentTab(currentTabId, true, 0, true)
                return
            }
        }
        recordExitComponent.switchToTab(tab, System.currentTimeMillis())
    }

    override fun getTabVisibleFlag(): LiveData<Boolean> {
        return tabVisibleFlag
    }

    override fun getScrollNotEndLive(): LiveData<Boolean> {
        return scrollNotEnd
    }

    override fun getScrollVisibleLive(): LiveData<Boolean> {
        return scrollVisible
    }

    fun getShowDisplay(): MutableLiveData<Boolean> {
        return showDisplayLive
    }

    override fun getScrollEventChannel(): LiveEvent<Unit> {
        return scrollEvent
    }

    fun getBottomScrollState(): MutableLiveData<Boolean> {
        return bottomScrollState
    }

    override fun setTabPosition(position: Int) {
        tabPosition.LJII(position)
    }

    /**
     * Returns null before any onScrollOffset or without a scroll layout. With a threshold of 300f,
     * an offset of 320 gives true and 280 gives false.
     */
    fun isBottomReached(): Boolean? {
        if (!hasScrolled) return null
        return scrollView?.let { it.computeVerticalScrollOffset() >= scrollThreshold }
    }

    fun getScrollVisible(): MutableLiveData<Boolean> {
        return scrollVisible
    }

    override fun getBottomScrollStateLive(): LiveData<Boolean> {
        return bottomScrollState
    }

    override fun getApiComponent(): ApiComponent {
        asPresenter()
        return this
    }

    override fun getShowDisplayLive(): LiveData<Boolean> {
        return showDisplayLive
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getTabPosition(): Observes<Int> {
        return tabPosition
    }

    override fun onCreate() {
        super.onCreate()
        bindScrollView()
    }

    fun scrollToTop() {
        // The event is sent before scrolling, so observers hear it even when there is no scroll
        // layout.
        scrollEvent.send(Unit)
        scrollView?.smoothScrollTo(0, 0)
    }

    override fun scrollToBottom() {
        // The target is the first child's height minus the layout's height, floored at 0. For
        // example, 1800 − 1200 = 600, and content shorter than the view gives 0.
        val bottomOffset = scrollView?.let { maxOf(0, it.getChildAt(0).height - it.height) } ?: 0
        scrollView?.scrollTo(0, bottomOffset)
    }

    override fun setShowDisplay(show: Boolean) {
        showDisplayLive.value = show
    }

    fun getScrollEvent(): MutableEvent<Unit> {
        return scrollEvent
    }

    override fun setTabVisible(visible: Boolean) {
        tabVisibleFlag.value = visible
    }

    override fun hideScrollVisible() {
        scrollVisible.value = false
    }

    override fun addScrollListener(listener: ListenerNotifiable) {
        scrollView?.let {
            (it.scrollListeners as ArrayList<ListenerNotifiable>).add(listener)
        }
    }

    override fun showScrollVisible() {
        scrollVisible.value = true
    }

    override fun onScrollRequested(scrollType: Int, scrollRange: Int) {
        scrollView?.scrollToPosition(scrollType)
    }

    fun asPresenter(): BottomBarPresenter2 {
        return this
    }

    override fun onScrollOffset(offset: Float) {
        // scrollNotEnd becomes true once the current offset has reached the given one. For
        // example, offset 300 with current 320 gives true.
        scrollThreshold = offset
        hasScrolled = true
        scrollView?.let { event ->
            scrollNotEnd.value = offset <= event.computeVerticalScrollOffset()
        }
    }

    fun getScrollNotEnd(): MutableLiveData<Boolean> {
        return scrollNotEnd
    }

    fun getTabVisibleState(): MutableLiveData<Boolean> {
        return tabVisibleFlag
    }

    fun getTabPositionState(): g0<Int> {
        return tabPosition
    }

    fun setTabPositionState(state: g0<Int>) {
        tabPosition = state
    }
}
