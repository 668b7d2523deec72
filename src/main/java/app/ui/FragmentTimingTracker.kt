/*
 * Records which fragment is current for an activity. It resolves the activity, finds that
 * activity's tracked state and walks the fragment's parent chain, then stores the matching
 * FragmentState as current and logs how long the update took.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class FragmentTimingTracker {
    val activityStates = ConcurrentHashMap<Int, ActivityState>()
    val lastActivity = WeakReference<Activity>(null)

    fun onFragmentChanged(activity: Activity?, fragment: Fragment) {
        val actualActivity = activity ?: lastActivity.get() ?: return
        // Activities with no entry under their hashCode are ignored.
        val activityState = activityStates[actualActivity.hashCode()] ?: return
        val start = System.currentTimeMillis()
        if (activityState.currentFragment != null) {
            System.currentTimeMillis()
        }

        var current: Fragment? = fragment
        // 需要重新扶正，倒叙父fragment是最上级fragment
        val fragmentList = ArrayList<Fragment>()
        while (current != null) {
            // Inserting at index 0 while climbing through parents puts the outermost fragment
            // first: child C inside B inside A gives [A, B, C].
            ListProtector.add(fragmentList, 0, current)
            current = current.parentFragment
        }
        fragmentList.joinToString("#") { it::class.java.canonicalName ?: "Unknown" }
        fragmentList.joinToString("#") { it.hashCode().toString() }

        // A fragment that is not tracked still becomes current, as an empty FragmentState.
        val fragmentState = activityState.fragmentStates[fragment.hashCode()] ?: FragmentState("", "")
        System.currentTimeMillis()
        activityState.currentFragment = fragmentState

        val end = System.currentTimeMillis()
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onFragmentChanged cost time: ").append(end - start))


    }
}
