package app.ui

import listeners.MergedClickListener
import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.AFwS184S0000000_10

// 原文件: ChatCustomizeBottomSheet.kt
/** original: refreshBubbleList */
suspend fun ChatCustomizeBottomSheet.refreshBubbleList(scope: CoroutineScope2, forceRefresh: Boolean) {
    TraceSection.begin("ChatCustomizeBottomSheet@89ee.refreshBubbleList$1")
    ChatCustomizeResourceProvider.getHelper()?.loadBubbles(BubbleStyle4.RETRY, null)
    CoroutineLauncher6.launch(scope, DispatcherHolder.dispatcher) {
        TraceSection.begin("ChatCustomizeBottomSheet@89ee.refreshBubbleList$1$1")
        loadingView?.prepareAnimation()
        ViewVisibilityUtils.hide(loadingView)
        val helper = ChatCustomizeResourceProvider.getHelper()
        val ids = helper?.getAvailableBubbleIds()
        if (!ids.isNullOrEmpty()) {
            val helper2 = ChatCustomizeResourceProvider.getHelper()
            val ids2 = helper2?.getAvailableBubbleIds()
            if (ids2 != null) {
                getCustomizeScreenViewModel().availableBubbleIds = ids2
            }
            ViewVisibilityUtils.show(titleView)
            setupStyleGrid()
            ChatBubbleStats.reportChatBubbleFetch(System.currentTimeMillis() - createdAtMillis, forceRefresh, true, true)
        } else {
            ToastHelperProvider.toastHelper.value?.showToast(
                ToastPosition3.TOP,
                ViewHelper3.getStringOrEmpty(R.string.ipb),
                3000L,
                AFwS184S0000000_10.`get$arr$`(336),
                true,
                3, false,
                UUID.randomUUID().toString(), ToastCallback.INSTANCE
            )
            ChatBubbleStats.reportChatBubbleFetch(System.currentTimeMillis() - createdAtMillis, forceRefresh, false, true)
            ViewVisibilityUtils.show(closeIcon)
            closeIcon?.let { icon ->
                ViewUtils5.setOnClickListener(icon, MergedClickListener(this@refreshBubbleList, 179))
            }
        }
        TraceSection.end("ChatCustomizeBottomSheet@89ee.refreshBubbleList$1$1")
    }
    TraceSection.end("ChatCustomizeBottomSheet@89ee.refreshBubbleList$1")
}
