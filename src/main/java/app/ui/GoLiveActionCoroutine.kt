package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS16S1101000_1

suspend fun GoLiveActionCoroutine(launcher: GroupLiveLauncher, activity: HostActivity) {
    TraceLogger.begin("GoLiveAction@299c.onClick\$2")
    if (launcher.alreadyLive) {

        LiveActionBarStore.saveActionBarClickTime()
        LiveActionBarStore.incrementActionBarClickCount()
    } else {
        LiveActionBarStore.getKeva().apply {
            val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
            storeInt(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("action_bar_live_button_show_times")
                        .append(userId)
                ),
                1
            )

            storeLong(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("action_bar_live_button_last_show_time")
                        .append(userId)
                ),
                System.currentTimeMillis()
            )
        }
        LiveActionBarStore.incrementActionBarClickCount()
        LiveActionBarStore.saveActionBarClickTime()
        LiveActionBarStore.setFixActionBarPosition(false)
    }
    val showCount = LiveActionBarStore.getOpenDialogShowTimes() + 1
    val live = IMLiveServiceHolder.getLiveService()?.isLiveAvailable() ?: false
    val showDialog = (LiveActionBarStore.getOpenDialogShowTimes()) < 3 || !live
    CoroutineLauncher6.withContext(Dispatchers5.main) {
        TraceLogger.begin("GoLiveAction@299c.onClick\$2\$1")
        if (showDialog) {
            val roomId = launcher.roomId
            val builder = AlertDialogBuilder(activity)
            builder.setTitle(activity.getString(R.string.jde))
            builder.setMessage(activity.getString(R.string.jdb))
            AlertDialogButtons.setPositiveAction(builder, AwS16S1101000_1(launcher, roomId, showCount, 4))
            builder.cancelable = false
            builder.setNegativeAction(AFwS217S0000000_1.`get$arr$`(251))
            AlertDialogWrapper(builder).show()
            LiveActionBarStore.getKeva().apply {
                val userId = ServiceLocator15.instance.getAccountService2().curUserId ?: ""
                val previousNum =
                    LiveActionBarStore.getOpenDialogShowTimes()
                if (previousNum < 3) {
                    storeInt(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("open_live_dialog_show_times")
                                .append(userId)
                        ),
                        previousNum + 1
                    )
                }
            }
            GroupLiveLauncher.logEvent(showCount, "show", null, launcher.roomId)
        } else {
            launcher.goLive(launcher.roomId, null, null)
        }
        TraceLogger.end("GoLiveAction@299c.onClick\$2\$1")
    }
    TraceLogger.end("GoLiveAction@299c.onClick\$2")
}
