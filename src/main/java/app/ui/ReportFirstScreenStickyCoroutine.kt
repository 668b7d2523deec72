/*
 * Suspends while collecting the main view model's pageState with this host and 7.
 */
package app.ui

import Y.PageStateCollector

suspend fun ModuleHost.reportFirstScreenSticky() {
    mixMallContext.mainViewModel.pageState.collect(PageStateCollector(this, 7))
}
