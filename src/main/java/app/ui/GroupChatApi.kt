/*
 * Handles group chat DF download completion, with an optional mock path turned on by a settings
 * flag. With the flag off, onDfDownloaded just runs the caller's defaultProcess. With it on,
 * plugin readiness decides the outcome: "group_chat" is marked ready and defaultProcess runs, or
 * the install is posted to the main thread and the state is marked not ready.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.df.IGroupNotifyPage
import com.ss.android.ugc.aweme.openplatform.IGroupChatOpenPlatformServiceFactory

/**
 * IM 群聊 Host 侧入口，持有 [IGroupNotifyPage] 与 [IGroupChatOpenPlatformServiceFactory] 两个 SPI。
 */
object GroupChatApi {
    internal val groupNotifyPage by lazySPI<IGroupNotifyPage>()
    internal val openPlatformServiceFactory by lazySPI<IGroupChatOpenPlatformServiceFactory>()

    /**
     * Read once through lazy, so onDfDownloaded ignores later settings changes, whereas
     * isMockDebugFlagOn reads the setting again on every call.
     */
    private val mockDfEnabled by lazy { isMockDebugFlagOn() }

    /**
     * DF 下载完成的统一着陆点。
     *
     * - mock 开启且插件已就绪：把 `group_chat` 标为 Ready 后执行 [defaultProcess]；
     * - mock 开启但插件未就绪：在主线程发起安装，并把 `group_chat` 标为未就绪；
     * - mock 关闭：直接执行 [defaultProcess]。
     */
    @JvmStatic
    fun onDfDownloaded(
        lifecycleOwner: LifecycleOwner,
        defaultProcess: () -> Any?,
    ) {
        if (mockDfEnabled) {
            AabPluginServiceProxy.instance.apply {
                if (isPluginReady(debuggable = true, isLynx = false)) {
                    // The top host's activity is resolved through findActivity and passed to
                    // onActivityStarted; a null at either step skips that call.
                    ActivityStack.getTopHost()?.activity?.let { a ->
                        findActivity(a)
                    }?.let {
                        onActivityStarted(it)
                    }
                    markState("group_chat", true)
                    // A null result is only reported; the ready state is already recorded and
                    // nothing is retried.
                    if (defaultProcess() == null) {
                        ErrorReporter.report("IMGroupChatApi.onDFDownloaded: DF ready but no impl found")
                    }
                } else {
                    MainThreadHandler.post {
                        GroupChatDfInstaller.install(lifecycleOwner, defaultProcess)
                    }
                    markState("group_chat", false)
                }
            }
            // Ends the mock path here; without it, defaultProcess below would also run.
            return
        }
        defaultProcess()
    }

    /**
     * 读取 Settings key `im_group_chat_df_mock_debug`，值为 1 时开启 mock。
     */
    @JvmStatic
    fun isMockDebugFlagOn(): Boolean =
        SettingsManager.getPrimaryProvider()
            .getInt(31744, 0, "im_group_chat_df_mock_debug", true) == 1
}
