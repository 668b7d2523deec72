/*
 * Suspends while collecting the main view model's pageState with this holder and 8.
 */
package app.ui

import Y.PageStateCollector

suspend fun MultiTabViewHolder.initOffscreenPageLimit() {
    mixMallContext.mainViewModel.pageState.collect(PageStateCollector(this, 8))
}
