/*
 * Handles /meeting/calendly_booking links by building a PcsCalendlyBookingData entirely from query
 * parameters. It then shows that data with showCalendlyDialog on the fragment manager of the
 * activity resolved from the context. Unlike the barrage handler, it does not consult the current
 * room or user.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData
import com.bytedance.mt.protector.impl.UriProtector

class CalendlyBookingHandler : DeepLinkHandler2() {

    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/meeting/calendly_booking"
    }

    /**
     * Absent string parameters become "" and a missing or non-numeric sku_id becomes 0L.
     * showBackButton is true unless show_back_button is exactly "0", so an absent value or "false"
     * still shows the button. Returns false when the URI is null or no activity or fragment
     * manager can be resolved from the context, and true once the dialog is requested.
     */
    override fun handle(
        context: Context,
        request: SchemaRequest,
        params: Map<String, String>
    ): Boolean {
        super.handle(context, request, params)

        val uri = request.uri ?: return false

        // [main] 获取预约数据
        val booking = PcsCalendlyBookingData(
            skuId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sku_id")?.toLongOrNull() ?: 0L,
            anchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "anchor_id") ?: "",
            secAnchorId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sec_anchor_id") ?: "",
            showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: "",
            title = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "booking_title") ?: "",
            description = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "booking_description") ?: "",
            showBackButton = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_back_button") != "0",
        )

        // [main] 获取弹窗栈
        val fragmentManager = ActivityResolver.resolveActivity(context)?.supportFragmentManager
            ?: return false

        // [main] 打开弹窗
        ServiceLocator.getService(IPcsService::class.java).pcsAbility.showCalendlyDialog(
            context,
            fragmentManager,
            booking
        )

        return true
    }

    companion object {
        const val NONE = 0
    }
}
