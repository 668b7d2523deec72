@file:JvmName("FragmentNavigators")

package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment manager that a SafActivity without a navigation scene hands out: the activity's
 * own manager, through which its pages are shown and removed. The steps are those its navigator
 * takes for a page shown, for pages removed from a container, and for a page recorded as current.
 */
fun FragmentNavigator(
    fragmentManager: FragmentManager,
    show: (ShowPageIntent) -> Unit,
    remove: (Fragment, Boolean, Int) -> Unit,
    record: (Fragment, String?) -> Unit
): FragmentManager = fragmentManager
