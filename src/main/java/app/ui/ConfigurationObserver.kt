/*
 * Pairs an activity hash with a weakly held block controller.
 */
package app.ui

import java.lang.ref.WeakReference

data class ConfigurationObserver(
    val activityHash: Int,
    val ob: WeakReference<BlockControllerContract>
)
