/*
 * Launches the guide for turning on highlight recording and saves the replay setting. showPanel
 * either saves at once or logs a popup show event and opens a text dialog whose click listener
 * receives every callback. updateReplaySetting sends the setting through UpdateReplaySettingsApi
 * and routes success and error to subscribers, while showSheet opens the guide as a dialog
 * fragment instead.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.broadcast.UpdateReplaySettingsApi
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveHighLightRecordGuideSheet
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS5S1401000_6
import Y.AfS159S0100000_6
import Y.AfS69S0201000_6

class HighLightRecordGuide : PanelDialogLauncher {
    companion object {
        /**
         * enter_from and action_type are always put, possibly with a null value, while click_type
         * is added only when given; putValue takes the value before the key.
         */
        fun reportPopup(str: String?, str2: String, str3: String?) {
            val event = LiveEventFactory.createEvent("livesdk_live_anchor_turnon_record_popup")
            event.putValue(str, "enter_from")
            event.putValue(str2, "action_type")
            if (str3 != null) {
                event.putValue(str3, "click_type")
            }
            event.eventLogger()
        }

        fun updateReplaySetting(
            replaySettings: Int,
            onSuccess: Function0<Unit>,
            cancel:() -> Unit
        ) {
            ServiceLocator12.getInstance()
            // The success subscriber gets replaySettings, onSuccess and cancel; the error
            // subscriber gets only cancel, which showPanel fills with its settingsDismissCallback.
            val api = ServiceLocator12.create(UpdateReplaySettingsApi::class.java)
            (api as UpdateReplaySettingsApi).updateRecord(
                1,
                replaySettings
            ).compose(
                IoMainSchedulerTransformer()
            ).subscribe(
                AfS69S0201000_6(replaySettings, onSuccess, cancel, 0),
                AfS159S0100000_6(cancel, 35)
            )
        }
    }

    override fun showPanel(
        context: Context,
        str: String?,
        z: Boolean,
        recordType: Int,
        cancel: Function0<Unit>,
        onSuccess: Function0<Unit>,
        settingsDismissCallback: Function0<Unit>
    ) {
        // For example, z false or recordType 0 invokes cancel and saves at once without a dialog;
        // only z true with recordType 1 reaches the dialog.
        if (!z || recordType != 1) {
            cancel.invoke()
            updateReplaySetting(recordType, onSuccess, settingsDismissCallback)
            return
        }
        reportPopup(str, "show", null)
        val r = TextSheetBuilder(context)
        r.setTitle2(DisplayUtils3.getStringResource(R.string.x6k))
        r.setMessage(DisplayUtils3.getStringResource(R.string.x6i))
        DialogHelper.setClickListener(
            r, AwS5S1401000_6(cancel, this, recordType, onSuccess, settingsDismissCallback, str, 1)
        )
        CoinTaskDialog(r).show()

    }

    override fun showSheet(
        fragmentManager: FragmentManager,
        changed: Boolean,
        str: String?,
        settingsDismissCallback: Function0<Unit>
    ) {
        val fragment = LiveHighLightRecordGuideSheet(str, settingsDismissCallback, changed)
        FragmentNavigator3.showDialogFragment(
            fragmentManager,
            fragment,
            LiveHighLightRecordGuideSheet::class.java.getName(),
            null,
            0
        )
    }
}
