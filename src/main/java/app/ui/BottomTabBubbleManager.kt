/*
 * Finds the publish tab's view in the home page tab bar and shows a popup bubble on it when the
 * touchpoint config allows. Creating the singleton subscribes to the bubble view model and keeps
 * the latest BottomTabBubble in bubbleConfig. showPublishBubble reads bubbleConfig later, so no
 * bubble can show until a config has been emitted.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.BottomTabBubbleViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.IHomePageService
import java.lang.ref.WeakReference

object BottomTabBubbleManager {
    var isBubbleDismissed = false
    var isBubbleShown = false
    var isInitialized = false

    var isTabSelected = false
    var showCount = 0
    var bubbleViewRef: WeakReference<BubbleItem>? = null

    var bubbleConfig: BottomTabBubble? = null

    init {
        val dataVm: BaseTouchPointDataVM =
            MainLifecycleOwner.instance.viewModel<BottomTabBubbleViewModel>(::BubbleViewModelFactory).value
        // Each emission replaces the stored config, so only the most recent one is used.
        dataVm.doOnNext(TouchPointTrigger, null) { bubble -> bubbleConfig = bubble }
    }

    fun findPublishTabView(): View? {

        // Returns null when no activity is on top of the stack or it has no host activity.
        val activity = ActivityStack.getTop()?.getActivity() ?: return null

        val hostActivity = ActivityResolver.resolveHost(activity) ?: return null

        val pageFragments = ServiceManager.get().getService(IHomePageService::class.java)
            .getFragmentHelper(hostActivity)
            .getTabs()
        val pageCount = pageFragments.size
        val publishPos = 2

        // The publish entry is only looked up in the five-tab layout, sitting in the middle
        if (pageCount != 5) return null

        // With exactly five tabs, index 2 is in range, and the tab there must be tagged "PUBLISH".
        if (ListProtector.get(pageFragments, publishPos).tag() != "PUBLISH") return null

        return ServiceManager.get().getService(IHomePageService::class.java)
            .getFragmentHelper(hostActivity)
            .getTabBar()
            ?.findTabView("PUBLISH")
    }

    /**
     * The checks run in order and any failure returns silently: a publish tab view must exist,
     * that tab must not be selected, and a config must be present. showCount must also reach the
     * config's threshold, and the config must have title text.
     */
    fun showPublishBubble() {
        val tabView = findPublishTabView() ?: return
        if (isTabSelected) return

        val config = bubbleConfig ?: return
        // With showAfter 2, showCount must be at least 2 before the bubble can show.
        if (showCount < config.showAfter) return

        val message = config.title?.text ?: return
        val bubble = BubbleItem(tabView, true, message)
        PopupManager.show(bubble, true)
    }
}
