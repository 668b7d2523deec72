/*
 * Runs the asynchronous part of a channel click. It awaits a pre-share job, then offers the click
 * to the share package. If the package declines, it shows a loading dialog for allowed channels
 * and passes the click on through onRealClick, with a callback that holds the same dialog box.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS12S0401000_14

suspend fun channelClickCoroutine(
    wop: CoroutineScope2,
    shareState: ProductListState2,
    wop2: PanelItem,
    context: Context,
    view: View?,
    loadingDialog: ValueBox<LoadingDialog3>,
    shareViewProvider: ShareViewActions,
    position: Int
) {
    TraceLogger.begin("SkeletonShareManager@3a5b.initShareChannelListener\$channelListener\$1\$onChannelRealClicked\$1")
    val sharePackage = shareState.sharePackage
    val mWeakContext = context

    val deferred = CoroutineLauncher6.async(wop, null, null,
        SkeletonPreShareJob(shareState, wop2, mWeakContext, null))
    // Awaiting here makes the pre-share job finish before the package sees the click.
    deferred.await()

    val viewProvider = ShareViewProvider(shareState, shareViewProvider)

    val shareSession = sharePackage.handleChannelClick(
        wop2, context, view, viewProvider,
        AwS12S0401000_14(shareState, wop2, position, mWeakContext, shareViewProvider, 1)
    )

    if (!shareSession) {
        if (ShareChannelFilter.isAllowedChannel(wop2.key())) {
            // The dialog is created only when the box is empty, for example when
            // createChannelClickHandler left it unset because the host has custom loading.
            if (loadingDialog.element == null) {
                loadingDialog.element = LoadingDialog3(context)
                loadingDialog.element?.setMessage(R.string.suq)
            }
            val shareDialogHelper = ShareGlobals.shareDialogHelper
            if (shareDialogHelper?.getDialog() != null) {
                LoadingTracker.track(loadingDialog.element)
            }
            CallbackInvoker2.show(loadingDialog.element)
        }
        val hnd = ShareDialogCallback3(
            wop2, mWeakContext, shareState, position,
            shareViewProvider, loadingDialog
        )
        sharePackage.onRealClick(wop2, hnd)
    }
    TraceLogger.end("SkeletonShareManager@3a5b.initShareChannelListener\$channelListener\$1\$onChannelRealClicked\$1")
}
