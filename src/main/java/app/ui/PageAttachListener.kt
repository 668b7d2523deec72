/*
 * Groups a lifecycle owner, a config observable and a page-data callback.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

data class PageAttachListener(
    val lifecycleOwner: LifecycleOwner,
    val observable: TimerObservable<ListConfig>,
    val listener: (PowerPageData) -> Unit
)
