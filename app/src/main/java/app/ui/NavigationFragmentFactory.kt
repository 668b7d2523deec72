package app.ui

import androidx.fragment.app.FragmentManager

/**
 * The fragment manager that a SafActivity with a navigation scene hands out: its own, as the
 * pages of the navigation scene hold their fragments in managers of their own.
 */
object NavigationFragmentFactory {
    @JvmStatic
    fun create(fragmentManager: FragmentManager, host: SafActivity2): FragmentManager = fragmentManager
}
