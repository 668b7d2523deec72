/*
 * Suspends while collecting mainViewModel.pageState into a PageStateCollector built with this
 * controller and 0.
 */
package app.ui

import Y.PageStateCollector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController

suspend fun ECMMKContainerController.observeMainPageState() {
    mainViewModel.pageState.collect(PageStateCollector(this, 0))
}
