package app.ui

import androidx.fragment.app.Fragment

/**
 * The page host of a fragment page.
 */
class FragmentPageHost(@JvmField val fragment: Fragment) : ScenePageHost(fragment)
