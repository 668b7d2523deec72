/*
 * Opens the inbox skylight highlights feed for an aweme id. It uses a detail already held by the
 * highlights data manager if there is one; otherwise it fetches the detail on the IO dispatcher.
 * While fetching, a status dialog is built, an event is posted on EventBus2 before and after, and
 * a separate loading job may show the dialog. That job sets a shared flag, so the dialog is
 * dismissed only if it was actually shown. A fetched detail is stored in the manager under "inbox"
 * before the feed opens.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.HighlightStoryTagComponent
import com.ss.android.ugc.aweme.story.highlights.feed.InboxSkylightHighlightsCellFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

class JumpToHighlightsFeedCoroutine(
    private val awemeId: String,
    private val component: HighlightStoryTagComponent,
    private val context: Context,
    private val user: User,
) {
    suspend fun run(scope: CoroutineScope2) {
        TraceLogger.begin("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed\$1")
        // The manager may be null; then both the cache read and the cache write are skipped.
        val manager = pluggableSpi<IStoryHighlightsMyDataManager>(IStoryHighlightsMyDataManager::class.java)
        // Open directly when the detail is already held by the data manager.
        if (manager != null) {
            val cached = manager.getAwemeDetail(awemeId)
            if (cached != null) {
                val vm = component.viewModel.value as InboxSkylightHighlightsCellFeedSharedVM
                vm.openInboxSkylightAnchor(context, cached, awemeId, user)
                TraceLogger.end("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed\$1")
                return
            }
        }

        val statusView = StatusView4(context, null, 6)
        statusView.init()
        val dialog = AlertDialogBuilder3(context).apply {
            params.customView = statusView
        }.create()
        // A transparent window background leaves only the status view visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.clearFlags(2)
        EventBus2.post(EventParams11(true, false, 6))

        val fetchDeferred = CoroutineLauncher6.async(
            scope = scope,
            dispatcher = CoroutineDispatchers.ioDispatcher,
            block = HighlightTagFeedFetch(awemeId, component),
        )
        // Set by the loading job once the dialog has been shown.
        val showingDialog = BooleanHolder()
        val loadingJob = CoroutineLauncher6.launch(
            scope = scope,
            block = HighlightStoryLoadingCoroutine(fetchDeferred, dialog, showingDialog),
        )

        // Awaiting first and then cancelling the loading job stops it from showing the dialog
        // after the result is in. A null result opens nothing but still runs the cleanup.
        val aweme = fetchDeferred.await()
        loadingJob.cancel(null)
        if (aweme != null) {
            if (manager != null) {
                manager.cacheAwemeDetail(awemeId, "inbox", aweme)
            }
            val vm = component.viewModel.value as InboxSkylightHighlightsCellFeedSharedVM
            vm.openInboxSkylightAnchor(context, aweme, awemeId, user)
        }
        // The loading job may be cancelled before it shows the dialog, so dismissal depends on the
        // flag it sets.
        if (showingDialog.element) {
            dialog.dismiss()
            DialogUtils4.dismissDialog(dialog)
        }
        // On the fetch path, this post pairs with the one made before fetching.
        EventBus2.post(EventParams11(false, false, 6))
        TraceLogger.end("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed\$1")
    }
}
