package Y

import android.app.Activity
import android.content.Context
import android.view.View
import app.ui.ActionDispatcher7
import app.ui.ActionRequest
import app.ui.ActionTarget2
import app.ui.ActivityResolver2
import app.ui.AddressCacheKey
import app.ui.AvatarNode
import app.ui.CashierTracker
import app.ui.CashierViewHost
import app.ui.ClickGuard
import app.ui.MapUtils5
import app.ui.NavigationReporter
import app.ui.PaymentChannelConfigs
import app.ui.PaymentSuccessReporter
import app.ui.PickerMode
import app.ui.SchemaOpener2
import app.ui.SimpleStoryData
import app.ui.SimpleStoryListItemModel
import app.ui.SimpleStoryPresenter
import app.ui.SocPublisherService
import app.ui.StoryEntryInfo
import app.ui.StringParser
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import kotlin.jvm.internal.AFwS186S0000000_11

open class ACListenerS49S0400000_25(
    var target: Any?,
    var data: Any?,
    var source: Any?,
    var extra: Any?,
    val kind: Int,
) : View.OnClickListener {
    final override fun onClick(view: View?): Unit {
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onClick0(holder: ACListenerS49S0400000_25, view: View?): Unit {
            (holder.target as ActionDispatcher7).selectPaymentMethod(holder.data as ActionRequest, holder.source as ActionTarget2, holder.extra as () -> Unit)
            val tracker: CashierTracker = CashierTracker.of((holder.target as ActionDispatcher7).trackerKey.toString())
            val eventName: String = "order_submit"
            val payType: String = "select_payment_method"
            val enabled: Boolean = true
            val extra: Map<String, String> = MapUtils5.emptyMap()
            tracker.trackEvent(eventName, payType, enabled, extra)
        }

        @JvmStatic
        fun onClick1(holder: ACListenerS49S0400000_25, view: View?): Unit {
            if (ClickGuard.isFastClick(view)) return
            val renderLayout: AvatarComponentView = holder.target as AvatarComponentView
            val clickListener = renderLayout.clickListener
            val onNodeClickListener: ((AddressCacheKey, AvatarNode) -> Unit)? = clickListener.onNodeClickListener
            if (onNodeClickListener != null) {
                onNodeClickListener.invoke(AddressCacheKey.BADGE, holder.data as SimpleStoryData)
            }
            val owner: SimpleStoryPresenter = holder.source as SimpleStoryPresenter
            val simpleStoryListItemModel: SimpleStoryListItemModel? = owner.itemModel
            if (simpleStoryListItemModel != null) {
                val entryInfo: StoryEntryInfo? = simpleStoryListItemModel.entryInfo
                if (entryInfo != null) {
                    val primaryTag: String = entryInfo.primaryTag ?: "unknown"
                    val secondaryTag: String = entryInfo.secondaryTag ?: "unknown"
                    val extraData2: ShootExtraData = ShootExtraData(secondaryTag, "", 0, false, primaryTag,
                        null, null, null, null, null, null, null, null, false,
                        null, null, null, null, null, null, null, null, null, false)
                    val enterStoryParam: EnterStoryParam = EnterStoryParam("story", primaryTag, secondaryTag, null, null,
                        secondaryTag, primaryTag, null, extraData2, true, false, false, 0, 0.0f, 6,
                        AFwS186S0000000_11.`get$arr$`(122), null, null, null, null, null, false, null, false, PickerMode.DEFAULT)
                    val builder: SimpleStoryListItemModel? = (holder.source as SimpleStoryPresenter).itemModel
                    val socialMediaActivityResolver: Context = holder.extra as Context
                    var activity: Activity? = builder?.activityRef?.get() as Activity?
                    if (activity == null) {
                        activity = ActivityResolver2.findActivity(socialMediaActivityResolver)
                        if (activity == null) {
                            // Without an activity the recording page is opened directly from the context
                            val pluggableServices = pluggableSpi(SocMediaPickerService::class.java) as SocMediaPickerService?
                            if (pluggableServices != null) {
                                val socPublisherService: SocPublisherService? = pluggableServices.getPublisherService()
                                if (socPublisherService != null) {
                                    socPublisherService.openStoryRecordingPageDirectly(socialMediaActivityResolver, enterStoryParam, null)
                                    return
                                }
                            }
                            return
                        }
                    }
                    val pluggableServices = pluggableSpi(SocMediaPickerService::class.java) as SocMediaPickerService?
                    if (pluggableServices != null) {
                        val socPublisherService: SocPublisherService? = pluggableServices.getPublisherService()
                        if (socPublisherService != null) {
                            socPublisherService.startStoryPublish(activity, enterStoryParam, socPublisherService.chooseBPEAToken("bpea-story_head_plus_request_read_storage_permission_target34", "bpea-story_head_plus_request_read_storage_permission_target33", "bpea-story_head_plus_request_read_storage_permission"))
                            return
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onClick2(holder: ACListenerS49S0400000_25, view: View?): Unit {
            val paymentId: String? = (holder.target as PIPOPaymentMethod).getSchema(holder.data as ActionTarget2?)
            if (paymentId == null || !StringParser.isNotEmpty(paymentId)) {
                return
            }
            val viewHost: CashierViewHost = holder.source as CashierViewHost
            val paymentMethod: ActionTarget2? = holder.data as ActionTarget2?
            val entryPoint: CashierKey = holder.extra as CashierKey
            val completion: PIPOPaymentMethod = holder.target as PIPOPaymentMethod
            val context = viewHost.context
            val navigationReporter: NavigationReporter = paymentMethod?.navigationReporter ?: PaymentChannelConfigs.DEFAULT
            val payRequestId = entryPoint.payRequestId
            val entryId: String = completion.rawCBIPaymentMethod ?: ""
            val schemaStrategy = paymentMethod!!.buildSchemaStrategy(
                completion,
                payRequestId,
                "one_step_checkout",
                entryId
            )
            // The last argument marks the parameters left at their defaults
            SchemaOpener2.openSchema(SchemaOpener2.INSTANCE, context, paymentId, null, false, null, navigationReporter, schemaStrategy, null, null, 824)
            val reporter: PaymentSuccessReporter? = viewHost.paymentMethodLogger
            if (reporter != null) {
                val eventName: String = "promotion_tag"
                val from: String = "one_step_checkout"
                val source: PIPOPaymentMethod = completion
                val method: String = completion.rawCBIPaymentMethod ?: ""
                val defaultsMask: Int = 4
                PaymentSuccessReporter.report(reporter, eventName, from, source, method, defaultsMask)
            }
        }
    }
}
