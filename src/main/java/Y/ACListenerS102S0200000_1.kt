/*
 * Runs one click action chosen by a type code fixed at construction. `target` and `payload` are
 * untyped, and each branch casts them to the types it needs, so the wrong pairing of code and
 * arguments throws ClassCastException on click, not when the listener is built. The branches pass
 * a score bar item to a callback, open an operator's profile from an admin record, and swap the
 * current dialog for the gift limit dialog. Others forward a badge action message, open product
 * pages from barrage messages, or rate-limit a callback. Codes outside 0–9 do nothing.
 */
package Y

import app.ui.AbsInfoSerializer
import app.ui.BadgeMessage
import app.ui.BarrageClickContext
import app.ui.BaseDialog4
import app.ui.DataChannelFragmentFinder
import app.ui.DialogUtils4
import app.ui.DownloadManager
import app.ui.EventLogBuilder
import app.ui.FragmentManagerState2
import app.ui.GiftLimitTracker
import app.ui.LiveEventFactory
import app.ui.MessageContext3
import app.ui.OpsRecordAdapter
import app.ui.ServiceLocator26
import app.ui.StringBuilderUtils
import app.ui.TimedCompetitionScoreBarManager

import android.content.Context
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.api.game.LocalActionMessageClick
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.giftlimitnotification.GiftLimitSettingDialog
import com.bytedance.android.livesdk.model.message.BarrageMessage
import com.bytedance.android.livesdk.model.message.BarrageTypeEcomLiveParam
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.ies.sdk.datachannel.DataChannel

import alrelin.api.anchor.AdminOperationRecordCommonInfo
import alrelin.api.anchor.AdminOperationRecordItem

/** Click listener shared by several views; `$t` selects which action runs. */
open class ACListenerS102S0200000_1(target: Any?, payload: Any?, type: Int) : View.OnClickListener {
    /**
     * Read-only branch selector; it cannot change after construction, unlike `target` and
     * `payload`.
     */
    @JvmField
    val `$t`: Int = type

    /**
     * Public and mutable, so callers can rebind the object a branch acts on without making a new
     * listener.
     */
    @JvmField
    var target: Any? = target

    @JvmField
    var payload: Any? = payload

    @Suppress("UNCHECKED_CAST")
    final override fun onClick(view: View) {
        // Codes 0 and 1 behave the same, as do 2 and 3, and 4 and 5.
        when (`$t`) {
            // Codes 0 and 1 pass the first item of the score bar manager to the callback; codes 2
            // and 3 pass the second.
            0 -> (target as Function1<Any?, Any?>).invoke((payload as TimedCompetitionScoreBarManager).firstItem)
            1 -> (target as Function1<Any?, Any?>).invoke((payload as TimedCompetitionScoreBarManager).firstItem)
            2 -> (target as Function1<Any?, Any?>).invoke((payload as TimedCompetitionScoreBarManager).secondItem)
            3 -> (target as Function1<Any?, Any?>).invoke((payload as TimedCompetitionScoreBarManager).secondItem)
            4 -> {
                // If the reference yields no fragment, or no data channel is found for it, the
                // click is dropped.
                val fragment: Fragment? = (target as OpsRecordAdapter).fragmentRef.get()
                if (fragment != null) {
                    val dataChannel: DataChannel? = DataChannelFragmentFinder.getDataChannel(fragment)
                    if (dataChannel != null) {
                        val commonInfo: AdminOperationRecordCommonInfo? = (payload as AdminOperationRecordItem).commonInfo
                        // The operator may be null, with either the record's common info or its
                        // operator missing, and it is passed on as is.
                        val user: User? = commonInfo?.operator
                        OpsRecordAdapter.openUserProfile(dataChannel, user)
                    }
                }
            }
            5 -> {
                val fragment: Fragment? = (target as OpsRecordAdapter).fragmentRef.get()
                if (fragment != null) {
                    val dataChannel: DataChannel? = DataChannelFragmentFinder.getDataChannel(fragment)
                    if (dataChannel != null) {
                        val commonInfo: AdminOperationRecordCommonInfo? = (payload as AdminOperationRecordItem).commonInfo
                        val user: User? = commonInfo?.operator
                        OpsRecordAdapter.openUserProfile(dataChannel, user)
                    }
                }
            }
            6 -> {
                // A missing fragment manager only skips showing the new dialog; the dismissal and
                // both reports below still run.
                val fragmentManager = (target as DataChannel).cd0(FragmentManagerState2::class.java) as FragmentManager?
                val giftLimitSettingDialog: DialogFragment = GiftLimitSettingDialog()
                if (fragmentManager != null) {
                    giftLimitSettingDialog.show(fragmentManager, "giftLimitSettingDialog")
                }
                // The payload must be a LiveDialog that is also a BaseDialog4, or this cast fails
                // after the new dialog may already be shown.
                val dialog: BaseDialog4 = payload as LiveDialog
                dialog.dismiss()
                DialogUtils4.onDialogDismissed(dialog)
                DownloadManager.enterFrom = "manage"
                // Both reports send 1 when the download manager is active and 0 otherwise, after
                // `enterFrom` is set to "manage".
                GiftLimitTracker.reportClick(if (DownloadManager.isActive()) 1 else 0, "manage", "basic")
                GiftLimitTracker.reportAction(if (DownloadManager.isActive()) 1 else 0, "manage_limit")
            }
            7 -> {
                val dataChannel: DataChannel? = (target as MessageContext3).dataChannel
                if (dataChannel != null) {
                    // Without a data channel on the target, the badge's action message is not
                    // forwarded.
                    dataChannel.Py0(LocalActionMessageClick::class.java, (payload as BadgeMessage).actionMessage)
                }
            }
            8 -> {
                val clickContext = target as BarrageClickContext
                // A null message falls through both subtype checks, so the click does nothing.
                val barrageMessage = payload as BarrageMessage?
                val context: Context = view.context
                val dataChannel: DataChannel? = clickContext.dataChannel
                val subType: String? = barrageMessage?.subType
                // The subtype picks the route: "ecom_live_pdp" opens a product page built from the
                // message schema, and "ecom_live_plp" opens a room bag list. Any other subtype
                // does nothing.
                if (barrageMessage != null && subType == "ecom_live_pdp") {
                    val schema = barrageMessage.schema
                    val entranceEvent: EventLogBuilder = LiveEventFactory.createEvent("livesdk_tiktokec_product_entrance_click")
                    val ecomLiveParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                    entranceEvent.putValue(ecomLiveParam?.entranceForm, "entrance_form")
                    entranceEvent.putValue("TEMAI", "EVENT_ORIGIN_FEATURE")
                    entranceEvent.setDataChannelLogs(dataChannel)
                    entranceEvent.eventLogger()
                    // Always true here, so a product click event is logged after the entrance
                    // event. Both events carry the same entrance form and origin.
                    if (barrageMessage.subType == "ecom_live_pdp") {
                        val productEvent: EventLogBuilder = LiveEventFactory.createEvent("livesdk_tiktokec_product_click")
                        val productParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                        productEvent.putValue(productParam?.entranceForm, "entrance_form")
                        productEvent.putValue("TEMAI", "EVENT_ORIGIN_FEATURE")
                        productEvent.setDataChannelLogs(dataChannel)
                        productEvent.eventLogger()
                    }
                    // Insertion order keeps the keys as entrance_form, product_id, product_source,
                    // source. Null string fields are left out.
                    val params: HashMap<String, String> = LinkedHashMap()
                    val entranceParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                    if (entranceParam != null) {
                        val entranceForm: String? = entranceParam.entranceForm
                        if (entranceForm != null) {
                            params["entrance_form"] = entranceForm
                        }
                    }
                    val productIdParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                    if (productIdParam != null) {
                        val anchoredProductId: String? = productIdParam.anchoredProductId
                        if (anchoredProductId != null) {
                            params["product_id"] = anchoredProductId
                        }
                    }
                    val platformParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                    if (platformParam != null) {
                        // Unlike the other keys, product_source is added whenever the param object
                        // exists, as the string form of the platform value.
                        params["product_source"] = platformParam.anchoredProductPlatform.toString()
                    }
                    val sourceParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                    if (sourceParam != null) {
                        val anchoredProductSource: String? = sourceParam.anchoredProductSource
                        if (anchoredProductSource != null) {
                            params["source"] = anchoredProductSource
                        }
                    }
                    // The host commerce service combines the schema and parameters into the URL
                    // handed to the action handler with the view's context.
                    val url = ServiceLocator26.getService(IHostCommerce::class.java).ek(schema, params)
                    ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, url)
                } else if (barrageMessage != null && subType == "ecom_live_plp" && dataChannel != null) {
                    val room = dataChannel.cd0(RoomChannel::class.java) as Room?
                    if (room != null) {
                        val entranceParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                        val entranceForm: String? = entranceParam?.entranceForm
                        // The entrance form fills both enter_from and entrance_form. For room id
                        // 42 and form "card", the query starts
                        // room_id=42&enter_from=card&entrance_form=card&business_params=.
                        val builder: StringBuilder = StringBuilderUtils.newBuilder().append("aweme://ec/live_bag_list?room_id=").append(room.id)
                            .append("&enter_from=").append(entranceForm).append("&entrance_form=").append(entranceForm)
                            .append("&business_params=")
                        val businessParam: BarrageTypeEcomLiveParam? = barrageMessage.ecomLiveParam
                        // The serialized param object is appended after business_params=, and the
                        // builder goes back through StringBuilderUtils.release to produce the URL.
                        val url = StringBuilderUtils.release(
                            builder.append(if (businessParam != null) AbsInfoSerializer.serialize(businessParam) else null)
                        )
                        ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, url)
                    }
                }
            }
            9 -> {
                // Ignores clicks that come sooner than the interval stored in the view's tag after the last accepted one.
                val tagView = target as View
                val currentTimeMillis = System.currentTimeMillis()
                // With no stored time, this start value combined with the default 600 ms interval
                // lets the first click through for any positive clock value.
                var lastClickTime = -601L
                if (tagView.getTag(1123460103) != null) {
                    lastClickTime = tagView.getTag(1123460103) as Long
                }
                // A Long stored under the second tag overrides the 600 ms default; a tag of
                // another type throws on the cast.
                var minInterval = 600L
                if (tagView.getTag(1123461123) != null) {
                    minInterval = tagView.getTag(1123461123) as Long
                }
                // Example: last accepted at 1000 with a 600 ms interval. A click at 1500 gives
                // 500, so it is ignored; a click at 1600 gives 600 and passes.
                if (currentTimeMillis - lastClickTime >= minInterval) {
                    // Only accepted clicks update the stored time, so ignored clicks never push
                    // the window forward.
                    tagView.setTag(1123460103, currentTimeMillis)
                    (payload as Function1<Any?, Any?>).invoke(view)
                }
            }
            else -> {
            }
        }
    }
}
