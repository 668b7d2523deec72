/*
 * Shows a filter swipe indicator by hosting one FilterSwipeIndicatorScene on sceneRoot. The
 * callback is registered on the filter API's filterEvent, either through the DI container once the
 * component is ready or through the provided component directly. Registration runs 100 ms after
 * onCreate and again on each notifyChanged. Each incoming event first passes through the
 * registered listeners; the scene is then added once under its tag, its indicator stub is inflated
 * once, and showSwitch receives the previous and current filter.
 */
package app.ui

import androidx.appcompat.widget.ViewStubCompat
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.creativex.recorder.filter.api.FilterApiComponent
import com.ss.android.ugc.tiktok.lite.R

open class FilterSwipeIndicatorPresenter(
        private val sceneRoot: SceneHost6,
        override val diContainer: DiContainer,
        private val sceneIndex: Int,
        private val isReversed: Boolean,
        private val useDelegateApi: Boolean,
) : BaseComponent2(), DiContainerOwner, EffectListView {
    private val filterApiComponentProvider = diContainer.provide<FilterApiComponent>()
    private val filterApiComponent by filterApiComponentProvider

    /**
     * Listeners are checked in order, and any() stops at the first one that returns true, so later
     * ones do not run for that event.
     */
    private val switchListeners = ArrayList<(FilterSwitchEvent) -> Boolean>()
    /**
     * Created without synchronization, so it must be touched from a single thread; the same scene
     * instance is reused for every event.
     */
    private val indicatorViewModelLazy = lazy(LazyThreadSafetyMode.NONE) { createIndicatorViewModel() }

    var preconnectGate = PreconnectGate(false)

    private val indicatorViewModel by indicatorViewModelLazy

    fun showIndicator(shouldHideAfterSwitch: Boolean) {
        // When the gate refuses, no callback is registered for this call.
        if (preconnectGate.acquire(ignoreSoftGate = false, ignoreHardGate = true).not()) {
            return
        }

        if (useDelegateApi) {
            // Checking first keeps the throwing wait from being entered when no FilterApiComponent
            // is registered, and then nothing is registered.
            if (diContainer.hasComponent(FilterApiComponent::class.java)) {
                diContainer.whenReadyOrThrowInternal<FilterApiComponent> {
                    it.filterEvent?.LIZ(this@FilterSwipeIndicatorPresenter) { filterSwitchEvent ->
                        handleFilterSwitch(filterSwitchEvent, shouldHideAfterSwitch)
                    }
                }
            }
        } else {
            // A null component or a null filterEvent leaves no callback registered.
            filterApiComponent?.filterEvent?.LIZ(this) { filterSwitchEvent ->
                handleFilterSwitch(filterSwitchEvent, shouldHideAfterSwitch)
            }
        }
    }

    override fun addEffect(effect: (FilterSwitchEvent) -> Boolean) {
        switchListeners.add(effect)
    }

    override fun removeEffectsWhere(predicate: (FilterSwitchEvent) -> Boolean) {
        switchListeners.remove(predicate)
    }

    fun createIndicatorViewModel(): FilterSwipeIndicatorScene = FilterSwipeIndicatorScene()

    override val apiComponent: ComponentMarker
        get() = getFilterComponent()

    fun getFilterComponent(): EffectListView = this

    override fun onCreate() {
        super.onCreate()
        HandlerHook.viewPostDelay(sceneRoot.mView, Runnable {
            showIndicator(!isReversed)
        }, 100L)
    }

    override fun notifyChanged() {
        showIndicator(!isReversed)
    }

    override fun onFilterSwitch(event: FilterSwitchEvent) {
        handleFilterSwitch(event, true)
    }

    /**
     * Listeners always run, even when hiding is not requested. Example: with isReversed false, a
     * listener returning true hides the indicator; with isReversed true, the indicator is shown
     * anyway.
     */
    fun handleFilterSwitch(event: FilterSwitchEvent, shouldHideAfterSwitched:
        Boolean) {
        // A listener that consumes the event suppresses the indicator when hiding is requested
        if (switchListeners.any { it(event) } && shouldHideAfterSwitched) {
            return
        }

        // The tag lookup keeps the scene from being added twice at sceneIndex.
        if (sceneRoot.findSceneByTag("FilterSwipeIndicatorScene") == null) {
            sceneRoot.add(sceneIndex, indicatorViewModel, "FilterSwipeIndicatorScene")
        }

        indicatorViewModel.apply {
            val prevFilterBean = event.prev?.first

            val prevCategoryName = FilterCategoryName.nameOf(event.prev)

            val curCategoryName = FilterCategoryName.nameOf(event.cur)
            val curFilterBean = event.cur?.first

            val isRightToLeft = event.direction == SlideDirection2.RIGHT_TO_LEFT

            if (indicatorView == null) {
                indicatorView = requireView().findViewById<ViewStubCompat>(R.id.hhz)
                        .inflate() as FilterSwipeIndicatorView
            }

            indicatorView?.showSwitch(
                    fromFilter = FilterNameWithCategory(prevFilterBean?.name.orEmpty(), prevCategoryName),
                    toFilter = FilterNameWithCategory(curFilterBean?.name.orEmpty(), curCategoryName),
                    isRightToLeft = isRightToLeft
            )
        }
    }
}
