package app.ui

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.component.LandscapeInnerSyncComponent
import com.ss.android.ugc.aweme.feed.model.Aweme

// Inserts the synced list after the current item and moves the pager to the matching aweme.
class LandscapeSyncAction(
    private val component: LandscapeInnerSyncComponent
) : LambdaBase(3), ThreeArgCallback {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // With no panel, nothing is inserted and the pager is left where it is.
        val panel = component.syncLazy.value as IFeedPanelPlatformAbility?
        if (panel != null) {
            val dataList = (arg2 as ResultHolder).value as List<Any>
            // New data goes just after the current item; for example, a current index of 4 inserts
            // at 5.
            panel.onDataChanged(panel.getCurrentIndex() + 1, "landscape_inner", dataList)
            val pager = panel.getViewPagerComponentAbility()
            if (pager != null) {
                val aweme = (arg3 as ResultHolder).value as Aweme?
                val startIdx = pager.getCurrentItem()
                // The last item with the same aid wins; otherwise the current item stays.
                var targetIndex = startIdx
                // A null list keeps the pager on its current item.
                val list = panel.getAwemeList()
                if (list != null) {
                    list.forEachIndexed { index, item ->
                        if (aweme != null && (item as Aweme).aid == aweme.aid) {
                            targetIndex = index
                        }
                    }
                }
                pager.setCurrentItem(targetIndex, false)
            }
        }
        return Unit
    }
}
