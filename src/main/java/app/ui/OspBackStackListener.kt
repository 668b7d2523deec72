/*
 * Keeps the host activity's current page and its order state in step with its fragment back stack.
 * On every change, the fragment tagged with the top entry's name is told it is visible. The
 * previous current fragment is told it is hidden, and the new one is stored. When the stack did
 * not grow compared with the count in the shared holder, a state built from the top entry's name
 * is pushed into the view model. The holder is then overwritten, so each call compares against the
 * count left by the one before.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspActivity

class OspBackStackListener(val activity: MiniOspActivity, val backStackCount: IntHolder) : BackStackChangeListener2 {
    override fun onBackStackChangeCommitted(f: Fragment, pop: Boolean) {}

    override fun onBackStackChangeStarted(f: Fragment, pop: Boolean) {}

    override fun onBackStackChangeCancelled() {}

    override fun onBackStackChangeProgressed(backEvent: BackStackChangeEvent) {}

    /**
     * Only this callback does work here. The fragment is looked up by a tag equal to the top back
     * stack entry's name, so pages must be added with matching tag and entry name to be found.
     */
    override fun onBackStackChanged() {
        val count = activity.supportFragmentManager.backStackEntryCount
        if (count > 0) {
            val previousFragmentSign = activity.supportFragmentManager.getBackStackEntryAt(count - 1).name
            val f = activity.supportFragmentManager.findFragmentByTag(previousFragmentSign)
            // If no fragment carries that tag, f is null, nothing gets onVisible, and the current
            // fragment is still cleared below.
            if (f != null && f is OspVisibleFragment) {
                f.onVisible()
            }
            // The old current fragment is read before the assignment below, so it is the page
            // being left that receives onPageHide.
            val currentFragment = activity.currentFragment
            if (currentFragment != null && currentFragment is OspVisibleFragment) {
                currentFragment.onPageHide()
            }
            activity.currentFragment = f
            activity.supportFragmentManager.getBackStackEntryAt(count - 1).name
        }

        // 返回栈没有增长时，按栈顶页面同步状态
        if (count <= backStackCount.element) {
            // With an empty stack the state is reset with a null holder instead of a page name.
            if (count == 0) {
                val viewModel = activity.getOspViewModel()
                val topName: String? = null
                if (topName == "order_submit_fragment") {
                    viewModel.orderSubmitCovered = false
                }
                viewModel.setState(CreateOrderState(null))
            } else {
                val backStackEntry = activity.supportFragmentManager.getBackStackEntryAt(activity.supportFragmentManager.backStackEntryCount - 1)
                val viewModel = activity.getOspViewModel()
                // An entry without a name is treated as the empty string, so it never matches the
                // order submit page.
                val name = backStackEntry.name ?: ""
                val holder = StringHolder(name)
                // Returning to the order submit entry marks it as no longer covered before the new
                // state is published.
                if (name == "order_submit_fragment") {
                    viewModel.orderSubmitCovered = false
                }
                viewModel.setState(CreateOrderState(holder))
            }
        }

        // Stored last and on every call, so the growth check in the next callback compares against
        // this count.
        backStackCount.element = count
    }

}
