/*
 * Decides how the location switch row looks and whether it accepts input. It first reads a status
 * number: on detail pages from the room settings in the data channel, on room pages from a
 * suspended user-attribute request or from a global setting. It then takes one of three outcomes:
 * a greyed and disabled row, a hidden row, or an active row. The active row records that it was
 * shown, sets the switch from enableLocation and the status, and attaches a
 * LocationSwitchClickListener, either as a checked-change listener on a SwitchView2 or as a
 * long-click listener on the footer.
 */
package app.ui

import Y.ActionConsumer3
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting
import com.bytedance.android.livesdk.userservice.UserApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationSwitchInitContinuation(
    private val isDetailPage: Boolean,
    private val dataChannel: DataChannel?,
    private val enableLocation: Boolean?,
    private val view: View?,
    private val button: CompoundButton?,
    private val titleView: TitleTextView?,
    private val footerView: View?,
    private val isSwitchView: Boolean
) {
    suspend fun run() {
        // Stays 0 if the detail-page settings are missing or the read throws.
        var nearbyStatus: Long = 0L
        TraceLogger.begin("ShowLocationUtil@5031.initLocationSwitchInterval\$2")
        if (isDetailPage) {
            try {
                val function: RoomFunctionSettingsManager? =
                    dataChannel?.get(NullableRoomSetting::class.java) as RoomFunctionSettingsManager?
                function?.let {  nearbyStatus = function.getShowLocationStatus() }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so the row is still laid out, with status
                // 0.
                ViewUtils2.logException(e)
            }
        } else {
            // An unset global value counts as 3, and only 3 allows the network lookup below.
            val defaultIcon = DataChannelGlobal.get<Long?>(ZeroLongSetting::class.java) ?: 3L
            // Suspends until one of the two ActionConsumer3 callbacks resumes it with the fetched
            // result, or resumes at once with the global value; here an unset value gives 0
            // instead of 3.
            nearbyStatus = suspendCancellableCoroutine<Long> { continuation ->
                if (defaultIcon == 3L && ViewUtils.isTrue(SettingsHolder9.roomLocationSwitchShown.get()) && ViewUtils.isTrue(enableLocation)) {
                    ServiceLocator4.getService<UserApi>(UserApi::class.java).getUserAttr("18")
                        .LJFF(ResponseTransformer())
                        .LJJIIJZLJL(ActionConsumer3(continuation, 174), ActionConsumer3(continuation, 175))
                } else {
                    continuation.resume(DataChannelGlobal.get<Long?>(ZeroLongSetting::class.java) ?: 0L)
                }
            }
        }
        // 没有命中实验直接按照用户历史行为
        if (!LiveSkylightNearByEntranceSetting.enableRequestLocation() &&
            (nearbyStatus == 0L || nearbyStatus == 3L ||
                ViewUtils.isFalse(enableLocation))) {
            // The greyed or hidden branch runs only when location requests are off and the status
            // is 0 or 3, or enableLocation is false; example: status 1 with enableLocation true
            // and requests off goes to the active branch. Whether the row was marked as shown
            // before then picks greyed over hidden.
            if ((if (isDetailPage) ViewUtils.isTrue(SettingsHolder9.detailLocationSwitchShown.get()) else ViewUtils.isTrue(
                    SettingsHolder9.roomLocationSwitchShown.get()
                ))
            ) {
                // Greyed state: the click listener is cleared, the switch is unchecked and
                // disabled, the title's links are turned off, alpha drops to 0.34, and a long
                // press shows a toast.
                view?.let { ViewUtils.setVisible(it) }
                if (button != null) ViewUtils2.setClickListener(button, null)
                button?.setChecked(false)
                if (button is TextView) button.setEnabled(false)
                titleView?.setMovementMethod(null)
                titleView?.setEnabled(false)
                ViewUtils2.setAlpha(view, 0.34f)
                ViewUtils2.setLongClickListener(ToastOnClickListener(isDetailPage), view)
            } else {
                // never show this entrance
                view?.let { ViewUtils.setInvisible(it) }
            }
        } else {
            // Marking the row as shown means a later run that lands in the disabled branch greys
            // it out instead of hiding it.
            if (isDetailPage) {
                SettingsHolder9.detailLocationSwitchShown.set(true)
            } else {
                SettingsHolder9.roomLocationSwitchShown.set(true)
            }
            ViewUtils2.setAlpha(view, 1.0f)
            titleView?.setMovementMethod(LinkMovementMethod.getInstance())
            ViewUtils.setVisible(view)
            titleView?.setEnabled(true)
            if (button is TextView) button.setEnabled(true)
            footerView?.setEnabled(true)
            // Checked only when enableLocation is true and the status is exactly 1; a null
            // enableLocation gives unchecked.
            button?.setChecked(enableLocation == true && nearbyStatus == 1L)
            val clickListener: LocationSwitchClickListener = LocationSwitchClickListener(
                view,
                button,
                isDetailPage,
                dataChannel
            )

            // If button is not a SwitchView2, switchView stays null and no listener is attached in
            // this branch.
            if (isSwitchView) {
                var switchView: SwitchView2? = null
                if (button is SwitchView2) {
                    switchView = button
                }
                switchView?.let {
                    it.setToggleEnabled(false)
                    it.setDebounceClickEnabled(true)
                    it.setDelayInterval(500)
                    // The switch is disabled with a disabled alpha of 1.0 so it still looks
                    // active, and input reaches clickListener through the checked-change listener.
                    it.setEnabled(false)
                    it.setDisabledAlpha(1.0f)
                    ContextUtils3.setEnabledState(it, true)
                    ViewUtils2.setOnCheckedChange(it, clickListener)
                }
            } else {
                // Non-switch rows drop any long-click listener left over from the greyed state and
                // take input through the footer instead.
                ViewUtils2.setLongClickListener(null, view)
                footerView?.let { it1 -> ViewUtils2.setLongClickListener(clickListener, it1) }
            }
        }
        TraceLogger.end("ShowLocationUtil@5031.initLocationSwitchInterval\$2")
    }
}
