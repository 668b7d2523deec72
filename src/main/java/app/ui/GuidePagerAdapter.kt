/*
 * Supplies pager pages, one TemplateFeedItemView per AssetItem, and caches each view in a
 * SparseArray by position. A scroll offset requested for a page that has no view yet is stored in
 * pendingScroll and posted to the view once that page is built. Building the fourth-from-last page
 * fires the preload listener once, but only while canPreload is set; updateAssets clears the flag
 * again. updateAssets either replaces the list and the cache and returns true, or swaps in the new
 * list and notifies the pager when only the content differs.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.lambda.ItemViewRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.ss.android.ugc.effectmanager.effect.model.Asset

class GuidePagerAdapter(activity: HostActivity, scene: TemplateGuideScene, callbackAdapter: TemplateCallbackAdapter) : PagerAdapter() {

    val activity: HostActivity = activity
    val scene: Scene = scene
    val preloadListener: TemplateVisibilityListener = callbackAdapter
    var assets: List<AssetItem> = emptyList()
    var diContainer: DiContainer? = null
    var preloadTriggered = false
    var canPreload = false
    val itemViews = SparseArray<TemplateFeedItemView>()
    var pendingScroll = Pair(-1, 0.0F)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        ViewUtils5.removeView(`object` as? View, container)
        // Once the cache entry is dropped, the next build at this position creates a new view.
        itemViews.remove(position)
    }

    override fun LJJII(position: Int, container: ViewGroup): Any {
        val existingView = itemViews.get(position)
        if (existingView != null && existingView.parent == null) {
            container.addView(existingView)
            return existingView
        }

        // A position beyond the list gets a placeholder built from an empty Asset.
        val asset = assets.getOrNull(position) ?: AssetItem(Asset(), false, 0, 0)
        val newView = TemplateFeedItemView(activity, scene, asset, position, preloadListener)
        diContainer?.let { di ->
            newView.setDiContainer(di)
        }
        itemViews.put(position, newView)
        container.addView(newView)

        // The pending offset is used once: the position is kept, but the offset goes back to 0.
        if (position == pendingScroll.first) {
            val offset = pendingScroll.second
            HandlerHook.viewPost(newView, ItemViewRunnable(offset, newView, 0))
            pendingScroll = Pair(position, 0.0F)
        }

        // With 10 assets, building position 6 gives 10 - 6 = 4 and fires the preload once.
        if (count - position == 4 && !preloadTriggered && canPreload) {
            preloadTriggered = true
            preloadListener.onVisibilityChanged(true)
        }
        return newView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int = assets.size

    fun findViewByPosition(position: Int): TemplateFeedItemView? {
        // Views are matched by asset_id, not by cache key, so a view stored under another position
        // can still be returned.
        val targetAsset = assets.getOrNull(position) ?: return null
        for (i in 0 until itemViews.size()) {
            val view = itemViews.valueAt(i)
            if (view.asset.asset.asset_id == targetAsset.asset.asset_id) {
                return view
            }
        }
        return null
    }

    fun scrollToOffset(offset: Float, position: Int) {
        val targetView = findViewByPosition(position)
        if (targetView != null) {
            HandlerHook.viewPost(targetView, ItemViewRunnable(offset, targetView, 1))
        } else {
            // The request waits here until LJJII builds this position.
            pendingScroll = Pair(position, offset)
        }
    }

    fun updateAssets(newAssets: List<AssetItem>, canPreloadMore: Boolean): Boolean {
        preloadTriggered = false
        canPreload = canPreloadMore
        // The true result tells the caller the list was replaced without notifyDataSetChanged.
        if (!AssetListUtils.matches(newAssets, assets)) {
            itemViews.clear()
            assets = newAssets
            return true
        } else {
            if (!AssetListUtils.isSameContent(assets, newAssets)) {
                assets = newAssets
                notifyDataSetChanged()
            }
            return false
        }
    }
}
