package app.ui

import androidx.fragment.app.Fragment

/**
 * A request to show a fragment page in a container: added or replacing, on the back stack or not,
 * with its enter and exit animations (-1 for none).
 */
class ShowPageIntent(
    val fragment: Fragment,
    val containerId: Int,
    val isReplace: Boolean,
    val isAddToBackStack: Boolean,
    val enterAnim: Int,
    val exitAnim: Int
)
