/*
 * Holds a fixed default WeakNetSortRule and one built lazily without thread synchronization.
 */
package app.ui

import com.ss.android.ugc.tools.net.WeakNetSortRule

object WeakNetSortRuleHolder {
    val defaultSortRule = WeakNetSortRule(0, 0, 0, false)

    val lazySortRule by lazy(LazyThreadSafetyMode.NONE) { WeakNetSortRule() }
}
