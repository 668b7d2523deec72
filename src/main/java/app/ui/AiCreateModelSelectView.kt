/*
 * Shows a model picker as a sliding container holding a two-tab strip (video, image) bound to a
 * ViewPager of model pages, and keeps it in step with EPAICreateModelSelectState.
 * onActivityCreated builds the tab categories, binds the current state, and then subscribes to
 * modelList, panelUiType and selectedModel, so later state changes rebind the pages, reselect the
 * tab or move the highlight. User tab taps go out through actions.switchTab and model taps through
 * actions.selectModel. isUpdating stops tab changes made by this code from coming back as user
 * actions.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class AiCreateModelSelectView : StatefulScene<EPAICreateModelSelectState, EPAICreateModelSelectActions>() {
    /**
     * True only while this code changes the tab or the pager itself; the tab listener returns
     * early while it is set.
     */
    private var isUpdating = false
    val tabLayout: MultiTabLayout by lazy { requireView().findViewById(R.id.ds2) }
    private val vpModelList: ViewPager by lazy { requireView().findViewById(R.id.ehq) }
    val tabContainer: View by lazy { requireView().findViewById(R.id.ds4) }
    val llContainer: View by lazy { requireView().findViewById(R.id.dt3) }
    private var adapter: CategoryPagerAdapter? = null
    /**
     * Empty placeholders until onActivityCreated replaces them with the named categories;
     * bindModels and selectTabForType use whichever instances are current when they run.
     */
    private var video = ResourceCategory()
    private var image = ResourceCategory()
    private var tabs: List<ResourceCategory> = emptyList()

    override fun onHide() {
        // Resets to the hidden position that onShow animates from: the tab strip gone and
        // transparent, and the container pushed down by its full height. Cancelling first stops a
        // running show animation from overriding these values.
        llContainer.animate().cancel()
        tabContainer.visibility = View.GONE
        tabContainer.alpha = 0f
        llContainer.visibility = View.INVISIBLE
        llContainer.translationY = llContainer.height.toFloat()
    }

    override fun onShow() {
        // Nothing is animated before the view exists. The show steps run inside the Runnable given
        // to HandlerHook.viewPost, sliding llContainer back to translationY 0 and fading the tab
        // strip to alpha 1.
        val view = mView ?: return
        llContainer.animate().cancel()
        HandlerHook.viewPost(view, Runnable {
            llContainer.visibility = View.VISIBLE
            llContainer.animate().translationY(0f).start()
            tabContainer.visibility = View.VISIBLE
            tabContainer.animate().alpha(1f).start()
        })
    }

    /**
     * Image creation selects the image tab; every other type, including text-to-video, selects the
     * video tab. The flag keeps the listener from turning this into a switchTab call.
     */
    fun selectTabForType(uiType: CreationType) {
        isUpdating = true
        when (uiType) {
            CreationType.TEXT_TO_IMAGE_CREATION -> tabLayout.selectTab(image)
            else -> tabLayout.selectTab(video)
        }
        isUpdating = false
    }

    /**
     * A model lands on the video page when videoGenTasks is non-null and on the image page when
     * imageGenTasks is non-null. A model with both appears on both pages, and a model with neither
     * appears on none.
     */
    fun bindModels(models: List<AigcModelItem>) {
        val videoModels = models.filter { it.videoGenTasks != null }
        val imageModels = models.filter { it.imageGenTasks != null }
        // With the override on, only video-page models get a replaced displayName, chosen by
        // modelByOwn; image-page models keep theirs.
        val adjustedVideoModels = if (ModelNameOverride.isEnabled()) {
            videoModels.map {
                if (it.modelByOwn) {
                    it.copy(displayName = OwnModelDisplayName.lazyText.value)
                } else {
                    it.copy(displayName = SharedModelDisplayName.lazyText.value)
                }
            }
        } else {
            videoModels
        }
        // A new adapter is built on every call; storing it in adapter lets the selectedModel
        // subscription update the highlighted id on the latest pages.
        val pageAdapter = CategoryPagerAdapter(
            context = vpModelList.context.unwrapContext(),
            pages = listOf(
                CategoryPage(video, adjustedVideoModels),
                CategoryPage(image, imageModels),
            ),
            onSelectImage = { actions?.selectModel?.invoke(it) },
        )
        adapter = pageAdapter
        isUpdating = true
        vpModelList.adapter = pageAdapter
        // Page 1 is the image page and page 0 the video page, which matches the order of the pages
        // and the tabs.
        vpModelList.setCurrentItem(
            if (stateHolder().value.panelUiType == CreationType.TEXT_TO_IMAGE_CREATION) 1 else 0,
        )
        tabLayout.bindViewPager(vpModelList, tabs)
        isUpdating = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = MultiTabConfig()
        val layout = tabLayout
        layout.config = config
        // Apply the configured tab height to the tab container once
        if (!layout.tabHeightApplied) {
            val tabContainerFromXml = layout.tabContainerFromXml
            if (tabContainerFromXml != null) {
                val layoutParams = tabContainerFromXml.layoutParams
                if (layoutParams != null) {
                    // Converts config.tabHeightDp to pixels and rounds to an int; the
                    // tabHeightApplied flag on the layout stops this from running again for the
                    // same MultiTabLayout.
                    layoutParams.height = MathUtils.roundToInt(DisplayUtils.dpToPx(layout.config.tabHeightDp))
                }
            }
            layout.tabHeightApplied = true
        }
        video = ResourceCategory(
            name = getString(R.string.cm7),
            categoryKey = "aiCreate_models_tab_createVideo",
        )
        image = ResourceCategory(
            name = getString(R.string.cm6),
            categoryKey = "aiCreate_models_tab_createImage",
        )
        tabs = listOf(video, image)
        // The listener is cleared while the first bind and tab selection run and is installed
        // afterwards, so startup does not report a tab switch.
        tabLayout.setOnTabSelected(null)
        bindModels(stateHolder().value.modelList)
        selectTabForType(stateHolder().value.panelUiType)
        tabLayout.setOnTabSelected {
            if (isUpdating) return@setOnTabSelected
            // Position 0 maps to text-to-video and any other position maps to text-to-image;
            // switchTab fires only when that differs from the stored panelUiType.
            val currentUiType = if (it == 0) CreationType.TEXT_TO_VIDEO_CREATION else CreationType.TEXT_TO_IMAGE_CREATION
            if (currentUiType != stateHolder().value.panelUiType) {
                actions?.switchTab?.invoke(it)
            }
        }
        // These subscriptions are tied to Lifecycle.State.STARTED, and each repeats a step done
        // just above for later state changes.
        subscribe(stateHolder(), EPAICreateModelSelectState::modelList, Lifecycle.State.STARTED) { bindModels(it) }
        subscribe(stateHolder(), EPAICreateModelSelectState::panelUiType, Lifecycle.State.STARTED) { selectTabForType(it) }
        subscribe(stateHolder(), EPAICreateModelSelectState::selectedModel, Lifecycle.State.STARTED) { model ->
            val modelId = model?.modelId ?: return@subscribe
            adapter?.updateSelectedId(modelId)
        }
        // Tapping the tab container hides the panel through actions.hidePanel.
        tabContainer.setOnClickListener { actions?.hidePanel?.invoke() }
        tabContainer.visibility = View.GONE
        tabContainer.alpha = 0f
        llContainer.visibility = View.INVISIBLE
        // The container starts hidden. The offset by its own height is set inside a Runnable given
        // to HandlerHook.viewPost, and only when llContainer has a parent.
        if (llContainer.parent != null) {
            HandlerHook.viewPost(llContainer, Runnable {
                llContainer.translationY = llContainer.height.toFloat()
            })
        }
        val backgroundBuilder = BackgroundBuilder()
        // Only the two top corners are rounded, by 16dp converted to pixels.
        val radius = DisplayUtils.dpToPx(16)
        backgroundBuilder.topRightRadius = radius
        backgroundBuilder.topLeftRadius = radius
        backgroundBuilder.height = R.attr.yx
        llContainer.background = backgroundBuilder.build(requireSceneContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        return inflater.inflate(R.layout.c67, container, false) as ViewGroup
    }
}
