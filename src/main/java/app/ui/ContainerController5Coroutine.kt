/*
 * Suspends while collecting mainViewModel.tabState into a PageStateCollector given this controller
 * and 1.
 */
package app.ui

import Y.PageStateCollector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController

suspend fun ECMMKContainerController.observeTabState() {
    mainViewModel.tabState.collect(PageStateCollector(this, 1))
}
