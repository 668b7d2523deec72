/*
 * Backs a ViewPager with one container view per scene and hosts each scene's fragment inside its
 * container through the host's child fragment manager. instantiateItem creates containers and
 * reuses them by position. setPrimaryItem attaches the selected page's fragment, caps the previous
 * fragment at STARTED and raises the new one to RESUMED. Containers and fragments are cached and
 * never evicted, so they outlive destroyItem.
 */
package app.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentFragment
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import java.util.concurrent.ConcurrentHashMap

internal class DramaPagerAdapter(
    private val host: Fragment,
    private val scenes: List<SeriesCenterCenterScene>,
    private val picksFragmentFactory: () -> Fragment,
) : PagerAdapter() {
    /**
     * Keyed by page position, so a page that scrolls back in reuses the same view and id.
     */
    private val containers = SparseArray<View>()
    private val fragmentCache = ConcurrentHashMap<SeriesCenterCenterScene, Fragment>()
    /**
     * -1 means no page is primary yet, so the first setPrimaryItem call never hits the early
     * return.
     */
    private var currentIndex = -1

    override fun getCount(): Int {
        return scenes.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var item = containers[position]
        if (item == null) {
            val isPicksTab = scenes[position].scene == SeriesCenterSceneEnum.PICKS
            // Only the PICKS scene gets the drag layout; every other scene gets a plain
            // FrameLayout.
            item = if (isPicksTab) SkylightDragLayout(container.context) else FrameLayout(container.context)
            // setPrimaryItem adds fragments by this id, so each container needs its own id.
            item.id = View.generateViewId()
            containers.put(position, item)
        }
        // A cached view can still be attached, and adding a view that already has a parent throws
        // IllegalStateException.
        if (item.parent != container) {
            container.addView(item)
        }
        return item
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only the view is detached; the cached container and its fragment stay in place.
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // A cached FrameLayout reports the position it is stored under, so the pager keeps it
        // there; any other object is treated as removed.
        if (`object` is FrameLayout) {
            for (index in 0 until containers.size()) {
                val key = containers.keyAt(index)
                if (containers.valueAt(index) === `object`) {
                    return key
                }
            }
        }
        return POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // ViewPager calls this repeatedly for the same page, and this check keeps the transaction
        // work to real selection changes.
        if (position == currentIndex) {
            return
        }

        val scene = scenes[position]
        val child = `object` as View
        val transaction = host.childFragmentManager.beginTransaction()
        var target = fragmentCache[scene]
        if (target == null) {
            target = findOrCreateFragment(position)
            fragmentCache[scene] = target

            // A fragment found by tag may already be added, for example after state restore, and
            // adding it twice would fail.
            if (!target.isAdded) {
                transaction.add(child.id, target, fragmentTag(position))
            }
        }
        // The previous page is moved down to STARTED and hidden before the new one is resumed, and
        // it gets onRelease if it implements SkylightLifecycleCallback.
        if (currentIndex >= 0) {
            val previousKey = scenes[currentIndex]
            val previousFragment = fragmentCache[previousKey]
            if (previousFragment != null) {
                (previousFragment as? SkylightLifecycleCallback)?.onRelease()
                transaction.setMaxLifecycle(previousFragment, Lifecycle.State.STARTED)
                previousFragment.userVisibleHint = false
            }

        }
        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED)
        target.userVisibleHint = true

        transaction.setPrimaryNavigationFragment(target)
        currentIndex = position

        transaction.runOnCommit {
        }.commit()
        // Running pending transactions right away means the new fragment is attached and resumed
        // before this method returns.
        host.childFragmentManager.executePendingTransactions()
    }

    private fun fragmentTag(index: Int): String {
        // For example, categoryId 7 gives the tag "Drama_Fragment_7".
        return "Drama_Fragment_" + scenes[index].categoryId
    }

    // Reuses a cached or already attached fragment before creating a new one.
    private fun findOrCreateFragment(index: Int): Fragment {
        val scene = scenes[index]
        val tag = fragmentTag(index)
        // A fragment found by tag is returned without being cached here; setPrimaryItem stores it.
        return fragmentCache[scene]
            ?: host.childFragmentManager.findFragmentByTag(tag)
            ?: createFragment(index).also { fragmentCache[scene] = it }
    }

    private fun createFragment(index: Int): Fragment {
        // PICKS uses the injected factory; any other scene gets a category fragment with the scene
        // serialized under "category".
        return if (scenes[index].scene == SeriesCenterSceneEnum.PICKS) {
            picksFragmentFactory()
        } else {
            DramaCategoryContentFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("category", scenes[index])
                }
            }
        }
    }
}
