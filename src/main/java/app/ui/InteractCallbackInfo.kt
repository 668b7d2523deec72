/*
 * Carries a weakly held Presenter callback, a playbook id and a banner flag.
 */
package app.ui

import java.lang.ref.WeakReference

data class InteractCallbackInfo(
    val interactionPageCallback: WeakReference<Presenter>?,
    val playbookId: Long,
    val fromBanner: Boolean
)
