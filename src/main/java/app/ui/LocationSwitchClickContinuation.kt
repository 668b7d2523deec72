/*
 * Handles a tap on the location switch as a suspending routine. If the switch is unchecked,
 * permission is not granted and the permission request setting is on, it asks the host for
 * location permission and waits for the dialog result; otherwise it goes straight to finish.
 * finish either starts the detail-page continuation on the main dispatcher or sends a switch
 * update to the user service, with a value taken from the switch's checked state.
 */
package app.ui

import Y.LiveCallbackDispatcher2
import android.view.View
import android.widget.CompoundButton
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting
import com.bytedance.android.livesdk.userservice.UserApi
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationSwitchClickContinuation(
    private val view: View,
    private val button: CompoundButton?,
    private val isDetailPage: Boolean,
    private val channel: DataChannel?
) {

    suspend fun run() {
        // Every branch below falls through to the matching end call at the bottom.
        TraceLogger.begin("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$clickListener\$1\$onClick\$1");
        val punchDefault = ServiceLocator2.getService(IHostAppContext::class.java)

        val isLocationPermissionGranted = punchDefault?.isLocationPermissionGranted(view.getContext());

        if ((button != null && !button.isChecked()) && ViewUtils.isFalse(isLocationPermissionGranted) && LiveSkylightNearByEntranceSetting.enableRequestLocation()) {
            // 没打开开关且有未授权，且有权限申请弹窗的前提下才弹弹窗引导用户授权
            val getLocationRes = suspendCancellableCoroutine<Int> { continuation ->
                val activity = ActivityResolver2.findActivity(view.getContext()) ?: run {
                    // isActive keeps a cancelled or already resumed continuation from being
                    // resumed again, which would throw.
                    if (continuation.isActive) {
                        continuation.resume(2)
                    }
                    return@suspendCancellableCoroutine
                }
                val enterFrom = if (isDetailPage) "nearby_live_take_detail" else "nearby_live_room"
                // The detail page reports an empty rank type, and the room page reports the last
                // recorded ClickReportState.rankType.
                val rankType = if (isDetailPage) "" else ClickReportState.rankType

                val service: IHostAppContext? = ServiceLocator2.getService(IHostAppContext::class.java);
                val dialogResultCallback = object : IDialogResultCallback {
                    override fun onConfirm() {
                        if (continuation.isActive) {
                            continuation.resume(1)
                        }
                    }

                    override fun onCancel() {
                        if (continuation.isActive) {
                            continuation.resume(0)
                        }
                    }
                }
                // The continuation stays suspended until one of the callbacks above fires.
                service!!.requestLocationPermission("global_live",
                    "nearby_live", activity, StringPair2(
                        rankType,
                        enterFrom
                    ), dialogResultCallback)
            }

            // Only 1 and 2 are handled; a cancel result of 0 ends with no update and no toast.
            when (getLocationRes) {
                1 -> {
                    finish()
                }
                2 -> {
                    // 无法拉起系统权限弹窗，toast引导用户去授权
                    if (isDetailPage) {
                        ToastUtils.show(R.string.x72);
                    } else {
                        ToastUtils.show(R.string.x79)
                    }
                }
            }
        } else {
            finish()
        }
        TraceLogger.end("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$clickListener\$1\$onClick\$1")
    }

    private fun finish() {
        // The detail page hands off to LocationSwitchDetailContinuation in a new GlobalScope
        // coroutine on Main, so run does not wait for it.
        if (isDetailPage) {
            GlobalScope.launch(Dispatchers.Main) {
                LocationSwitchDetailContinuation(channel, button).run()
            }
        } else {
            // The value is read from the switch as it stands: unchecked sends 1 and checked sends
            // 2. LiveCallbackDispatcher2 receives the response together with the channel and
            // button, and UpdateSwitchErrorConsumer receives errors.
            val showLocationStatus = ViewUtils.isFalse(button?.isChecked)
            ServiceLocator4.getService<UserApi>(UserApi::class.java).updateSwitch(18, (if (showLocationStatus) 1 else 2).toLong())
                .LJIIL(ResponseTransformer())
                .LJJLJ(LiveCallbackDispatcher2(channel, button, 62), UpdateSwitchErrorConsumer.INSTANCE)
        }
    }
}
