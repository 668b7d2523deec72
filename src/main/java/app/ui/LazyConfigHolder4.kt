/*
 * Two independent lazy handles; each reads its config once when first accessed.
 */
package app.ui

object LazyConfigHolder4 {

    val lazyOne = lazy { LiveRecyclerViewLifecycleOptSettings.config }

    val lazyTwo = lazy { LinkMicRetryConfigService.config }

}
