/*
 * Handles deep links whose path is "/meeting/calendly_booking_details" by copying fourteen query
 * parameters into a Bundle and opening CalendlyMeetingDmDialog through the activity's fragment
 * manager. canHandle selects the link and handleSchema does the work after calling the base
 * handler. The dialog opens only when the PCS service's ability reports a meeting DM entry.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog

class CalendlyMeetingDmSchemaHandler : DeepLinkHandler2() {
    /**
     * Only the path is compared, and it must match exactly; scheme, host and query play no part in
     * the match.
     */
    override fun canHandle(uri: Uri): Boolean = uri.path == "/meeting/calendly_booking_details"

    override fun getSchemaParams(): List<SchemaParam?> = emptyList<SchemaParam?>()

    override fun handleSchema(context: Context, request: SchemaRequest, map: MutableMap<String?, String?>?): Boolean {
        // The base call's result is ignored; this method's own return value decides whether the
        // link counts as handled.
        super.handleSchema(context, request, map)
        val uri = request.uri ?: return false
        // Every missing parameter becomes an empty string, so each of the fourteen keys is written
        // with a non-null value. Duration and timestamps stay strings and are never parsed here.
        val title = uri.getQueryParameter("title") ?: ""
        val userName = uri.getQueryParameter("user_name") ?: ""
        val duration = uri.getQueryParameter("duration") ?: ""
        val startTimestamp = uri.getQueryParameter("start_timestamp") ?: ""
        val endTimestamp = uri.getQueryParameter("end_timestamp") ?: ""
        val contactNumber = uri.getQueryParameter("contact_number") ?: ""
        val email = uri.getQueryParameter("email") ?: ""
        val eventId = uri.getQueryParameter("event_id") ?: ""
        val showEntrance = uri.getQueryParameter("show_entrance") ?: ""
        val fromUserId = uri.getQueryParameter("from_user_id") ?: ""
        val toUserId = uri.getQueryParameter("to_user_id") ?: ""
        val userType = uri.getQueryParameter("user_type") ?: ""
        val skuId = uri.getQueryParameter("sku_id") ?: ""
        val eventTemplateId = uri.getQueryParameter("event_template_id") ?: ""

        val bundle = Bundle()
        BundleUtils.putBundleValue("title", title, bundle)
        BundleUtils.putBundleValue("user_name", userName, bundle)
        BundleUtils.putBundleValue("duration", duration, bundle)
        BundleUtils.putBundleValue("start_timestamp", startTimestamp, bundle)
        BundleUtils.putBundleValue("end_timestamp", endTimestamp, bundle)
        BundleUtils.putBundleValue("contact_number", contactNumber, bundle)
        BundleUtils.putBundleValue("email", email, bundle)
        BundleUtils.putBundleValue("event_id", eventId, bundle)
        BundleUtils.putBundleValue("from_user_id", fromUserId, bundle)
        BundleUtils.putBundleValue("to_user_id", toUserId, bundle)
        BundleUtils.putBundleValue("user_type", userType, bundle)
        BundleUtils.putBundleValue("sku_id", skuId, bundle)
        BundleUtils.putBundleValue("event_template_id", eventTemplateId, bundle)
        BundleUtils.putBundleValue("show_entrance", showEntrance, bundle)
        // The method returns false when no activity or fragment manager can be resolved, so the
        // link is reported as unhandled.
        val resolveActivity = TuxDialogHelper.resolveActivity(context) ?: return false
        val fragmentManager = resolveActivity.supportFragmentManager ?: return false
        val zeAbility = ServiceLocator26.getService(IPcsService::class.java)
        val ability = zeAbility.getZeAbility()
        // When getMeetingDmEntry() is null, the dialog is skipped but the method still returns
        // true below.
        if (ability.getMeetingDmEntry() != null) {
            FragmentNavigator3.showFragment(fragmentManager, CalendlyMeetingDmDialog::class.java, "CalendlyMeetingDmDialog", null, bundle)
        }
        return true
    }
}
