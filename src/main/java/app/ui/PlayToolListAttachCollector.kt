/*
 * Suspends while collecting the view model's events, passing each one to a DismissCollector built
 * for the view.
 */
package app.ui

internal suspend fun PlayToolListAttachCollector(
    view: PlayToolListComposeView
) = view.viewModel.events.collect(
    DismissCollector(view)
)
