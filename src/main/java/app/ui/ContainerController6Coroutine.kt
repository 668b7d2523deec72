/*
 * Suspends while collecting mainViewModel.bodyState into a PageStateCollector built with this
 * controller and 2.
 */
package app.ui

import Y.PageStateCollector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController

suspend fun ECMMKContainerController.observeBodyState() {
    mainViewModel.bodyState.collect(PageStateCollector(this, 2))
}
