/*
 * Suspending step that calls DelayHelper2.delay with 3000L, then looks up the group chat open
 * platform service factory and stops if none is available. Work continues only while the loading
 * dialog is still showing: its dismiss listener is cleared, the dialog is dismissed only when
 * isDFDownloaded is false, and callback receives a service created from the wrapper's module name,
 * group id and entry source.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.openplatform.IGroupChatOpenPlatformServiceFactory

        suspend internal fun `app$ui$GroupChatDismissContinuation$dismissGroupChatDialog`(
            mNowLoadingDialog: LoadingDialog3,
            isDFDownloaded: Boolean,
            callback: (Any) -> Unit,
            wrapper: FanGroupOpenPlatformWrapper
        ) {
            // The finally block ends the trace even on the early return or an exception.
            TraceLogger.begin("GroupChatOpenPlatformServiceWrapper@ce08.onDFDownloadedWithOpenPlatformTo\$1\$run\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1"); try {
            DelayHelper2.delay(3000L)
            val groupChatOpenPlatformService =
                pluggableSpi(IGroupChatOpenPlatformServiceFactory::class.java)
                    ?: return
            if (mNowLoadingDialog.isShowing) {
                // Cleared first so the dismissal below cannot run the old listener.
                mNowLoadingDialog.setOnDismissListener(null)
                if (!isDFDownloaded) {
                    ViewUtils5.dismissSafely(mNowLoadingDialog)
                }
                callback(groupChatOpenPlatformService.create(wrapper.moduleName, wrapper.groupId, wrapper.enterFrom))
            }
            } finally { TraceLogger.end("GroupChatOpenPlatformServiceWrapper@ce08.onDFDownloadedWithOpenPlatformTo\$1\$run\$\$inlined\$onDFDownloaded\$im_group_chat_api_release\$1\$1") }
        }
