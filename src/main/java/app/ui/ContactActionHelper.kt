/*
 * Carries out contact panel actions: copying text, opening the dialer and reporting panel events.
 * The copy and dial methods read their inputs from the caller's newValue map. For CONTACT_SHEET
 * entries they write click_position into that same map before reporting through
 * reportContactInteract, which always sends the panel event via reportPanelEvent.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bytedance.bpea.basics.findCert
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * Contact panel actions: copying, dialing and event reporting.
 */
object ContactActionHelper {
    /**
     * The monitor is notified before the launch, and a launch exception is not caught here, which
     * dialPhoneNumber relies on to skip reporting.
     */
    fun startIntentWithMonitor(activity: Context, intent: Intent) {
        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(
            activity, intent, "Context_startActivity_1"
        )
        IntentLauncher.launch(intent, activity)
        val sign = "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDP3F6laqF/t9iirYGWlArIuYsgi6A=="
        ApiCallHooks.startActivity(activity, intent, EncodedText(sign, null))
    }

    fun copyToClipboard(
        context: Context,
        newValue: MutableMap<String, Any?>,
        contactEntry: ContactEntry,
        contactControlParam: Map<String, Any?>
    ) {
        val systemService = ViewUtils5.getSystemService(context, "clipboard")
        // Without a ClipboardManager it returns early, so nothing is copied or reported.
        if (systemService !is ClipboardManager) return
        val clipboardManager = systemService as ClipboardManager
        try {
            val cert = findCert("bpea-anchor_contacts", 1476399139)
            val toastMessage = newValue["toast"] as String? ?: ""
            val text = (newValue["text"] as String?) ?: ""
            val clipData = ClipData.newPlainText(
                DisplayUtils3.getStringResource(R.string.dbt),
                text
            )
            ClipboardHelper.setPrimaryClip(clipboardManager, clipData, cert)
            // From API 33 the system shows its own copy notice, so the toast is only shown on
            // older versions.
            if (Build.VERSION.SDK_INT < 33) {
                ToastUtils.show(toastMessage)
            }
        } catch (e: SensorException) {
        }
        // This sits outside the try, so the copy event is still reported after a SensorException.
        if (contactEntry == ContactEntry.CONTACT_SHEET) {
            newValue["click_position"] = "copy"
            reportContactInteract(newValue, contactControlParam)
        }
    }

    fun reportContactInteract(
        newValue: MutableMap<String, Any?>,
        contactControlParam: Map<String, Any?>
    ) {
        reportPanelEvent("click", newValue, contactControlParam)
        val clickPosition = newValue["click_position"]
        // Example: copy sends only the panel event, while call also posts contact_popup_interact
        // with panel_type as action and leads_id as id.
        if (listOf("call", "send_email").contains(clickPosition)) {
            val json = JSONObject().apply {
                put("action", newValue["panel_type"])
                put("id", newValue["leads_id"])
            }
            EventBus13.post(TrackedEvent(System.currentTimeMillis(), JsonParams3(json), "contact_popup_interact"))
        }
    }

    fun reportPanelEvent(
        actionType: String,
        newValue: Map<String, Any?>,
        contactControlParam: Map<String, Any?>
    ) {
        val builder = LiveEventFactory.createEvent("livesdk_service_plus_dm_leads_contact_panel")
        builder.putValue(newValue["anchor_id"], "anchor_id")
        builder.putValue(newValue["show_entrance"], "show_entrance")
        builder.putValue(newValue["panel_type"], "panel_type")
        builder.putValue(actionType, "action_type")
        if (actionType == "click") {
            builder.putValue(newValue["click_position"], "click_position")
        }
        // Extra parameters are added after the fixed fields, each under its own key.
        contactControlParam.forEach { (k, v) -> builder.putValue(v, k) }
        builder.send()
    }

    fun dialPhoneNumber(
        context: Context,
        newValue: MutableMap<String, Any?>,
        contactEntry: ContactEntry,
        contactControlParam: Map<String, Any?>
    ) {
        // A missing number yields a bare tel: URI, and ACTION_DIAL opens the dialer prefilled
        // without placing the call.
        val phoneNumber = (newValue["phone_number"] as String?) ?: ""
        val intent = Intent("android.intent.action.DIAL")
        intent.data = UriProtector.parse("tel:$phoneNumber")
        try {
            startIntentWithMonitor(context, intent)
            // This is inside the try, so a throwing launch leaves click_position unset and reports
            // nothing.
            if (contactEntry == ContactEntry.CONTACT_SHEET) {
                newValue["click_position"] = "call"
                reportContactInteract(newValue, contactControlParam)
            }
        } catch (e: Exception) {
        }
    }
}
