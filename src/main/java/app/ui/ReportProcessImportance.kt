/*
 * Looks up the current process among the running app processes and reports when its importance
 * rank is above 125. Each lookup that finds the process adds one to pollCount, which keeps growing
 * across calls because it is never reset here. A report logs the importance and the poll count. It
 * also logs the time since pollStartTime, the room id and the anchor id. The method returns
 * quietly when the fragment has no activity or the process name is empty. It also returns when the
 * system service is not an ActivityManager, the process list is null or the name is not in the
 * list.
 */
package app.ui

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONException

class ReportProcessImportance(fragment: LiveBroadcastFragment) {
    val fragment: Fragment = fragment
    var disposable: BroadcastViewstate? = null
    var pollStartTime: Long = 0
    var pollCount: Int = 0

    @Throws(JSONException::class)
    fun reportProcessImportance(context: Context, currentProcessName: String) {
        // A fragment that is not attached to an activity has nothing to report against, so the
        // method stops here.
        val activity: HostActivity = fragment.activity ?: return
        if (currentProcessName.isEmpty()) {
            return
        }
        val systemService: Any? = ViewUtils5.getSystemService(context, "activity")
        if (systemService is ActivityManager) {
            val activityManager: ActivityManager = systemService
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? = TextUtils6.getRunningAppProcesses(activityManager, EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqpoKMsnyWBaYiYs3TXRND4ffRr42t92vOQ", null))
            if (runningAppProcesses == null) {
                return
            }
            val iterator: Iterator<ActivityManager.RunningAppProcessInfo> = runningAppProcesses.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next: ActivityManager.RunningAppProcessInfo = iterator.next()
                    if (currentProcessName == next.processName) {
                        val importance: Int = next.importance
                        // The count rises before the importance check, so polls that find a
                        // healthy process are counted too.
                        pollCount++
                        // The process is ranked below a foreground service
                        if (importance > 125) {
                            // Example: importance 200, a visible process, exceeds 125 and is
                            // reported, while 100, a foreground process, takes the quiet return
                            // below.
                            BroadcastServiceController.reportImportance(fragment, activity, true, false, false, false)
                            val paramsOfMap = linkedMapOf("importance" to importance.toString())
                            // Duration is the current time minus pollStartTime; with a start of
                            // 1000 and a current time of 4000 the value is "3000".
                            val paramsOfMap2 = linkedMapOf("poll_times" to pollCount.toString(), "poll_duration" to (System.currentTimeMillis() - pollStartTime).toString())
                            val roomSettingDataChannel: Room? = DataChannelGlobal.INSTANCE.get(RoomSetting::class.java)
                            // The anchor id is the room owner when a room is present, then the
                            // current user's id, then an empty string.
                            val paramsOfMap3 = linkedMapOf("room_id" to (roomSettingDataChannel?.getIdStr() ?: ""), "anchor_id" to (roomSettingDataChannel?.getOwnerUserId()?.toString() ?: UserService.getInstance().user()?.currentUser?.id?.toString() ?: ""))
                            ErrorReporter18.reportEvent("foundation_broadcast", "live_anchor_importance_poll", AbParamParser.toParams(paramsOfMap), AbParamParser.toParams(paramsOfMap2), AbParamParser.toParams(paramsOfMap3))
                            return
                        }
                        // An importance of 125 or less ends the poll without a report.
                        return
                    }
                } else {
                    // The loop reaches this point when the list holds no process with this name,
                    // and pollCount stays unchanged.
                    return
                }
            }
        }
    }
}
