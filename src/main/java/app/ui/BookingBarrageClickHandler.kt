/*
 * Handles /meeting/booking_barrage_click links from a booking barrage message. It finds the room
 * owner through ViewUtils and parses the clicked booker's ids and SKU from the query, then
 * branches. When the current user's id string equals the room owner's id, it opens the booker's
 * profile through IHostAction. Otherwise it shows the Calendly booking dialog for that room's
 * owner through IPcsService.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class BookingBarrageClickHandler : DeepLinkHandler2() {
    override fun getRules(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/meeting/booking_barrage_click"
    }

    override fun handle(
        context: Context,
        request: SchemaRequest,
        params: Map<String, String>
    ): Boolean {
        super.handle(context, request, params)

        val uri = request.uri ?: return false

        val dataChannel = DataChannelGlobal.INSTANCE

        val currentRoom = ViewUtils.getCurrentRoom()

        // [main] 获取当前主播信息
        val currentAnchorUid = currentRoom?.ownerUserId?.toString() ?: ""

        // [main] 获取事件参数
        val clickBookingUserId = try {
            // A missing or non-numeric booking_user_id, such as "abc" where toLongOrNull gives
            // null, returns true early, as does an IllegalArgumentException from the read; the
            // link counts as handled with no UI shown.
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "booking_user_id")?.let { userId ->
                userId.toLongOrNull() ?: return true
            }?: return true
        } catch (e: IllegalArgumentException) {
            return true
        }
        val clickBookingUserSecId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "booking_user_sec_uid") ?: ""
        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "event_id")
        // A missing or non-numeric sku_id becomes 0L.
        val clickSkuId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "sku_id")?.toLongOrNull() ?: 0L

        // [main] 当前用户是否为主播本人
        val isLoggedIn = UserService.getInstance().user()?.currentUserId.toString() == currentAnchorUid

        // [main] 打开用户档案页
        if (isLoggedIn) {
            // The profile page gets the booker's sec uid, or "" when booking_user_sec_uid is
            // absent.
            val extraParams = mapOf("sec_user_id" to clickBookingUserSecId)
            ServiceLocator.getService(IHostAction::class.java)
                .openUserProfilePage(clickBookingUserId, extraParams)
        } else {
            // [main] 打开预约弹窗
            val fragmentManager =
                ActivityResolver.resolveActivity(context)?.supportFragmentManager ?: return true
            // secAnchorId comes from a second getCurrentRoom call rather than from currentRoom,
            // and showEntrance is fixed to barrage_message.
            val booking = PcsCalendlyBookingData(
                skuId = clickSkuId,
                anchorId = currentAnchorUid,
                secAnchorId = ViewUtils.getCurrentRoom()?.owner?.secUid ?: "",
                showEntrance = "barrage_message",
            )

            ServiceLocator.getService(IPcsService::class.java).pcsAbility.showCalendlyDialog(
                context,
                fragmentManager,
                booking
            )
        }

        return true
    }
}
