package Y

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import app.ui.ActionContext3
import app.ui.ActivityProvider2
import app.ui.ActivityProviderRegistry
import app.ui.ActivityStack2
import app.ui.ApiCallHooks
import app.ui.BottomTabPresenter2
import app.ui.CheckableItemViewHolder2
import app.ui.CheckoutItemAdapter
import app.ui.CoinBottomTabPresenter
import app.ui.ContactHelper
import app.ui.DimenUtils3
import app.ui.DpConverter
import app.ui.EmptyStatus
import app.ui.EncodedString
import app.ui.EventTracker19
import app.ui.FinancialProductCard
import app.ui.FragmentUtils
import app.ui.LinkOpener
import app.ui.ListUtils10
import app.ui.LoadState
import app.ui.ObjectRef
import app.ui.OptionAdapter
import app.ui.PipoEventLogger
import app.ui.PrivacyCert
import app.ui.ReportItem
import app.ui.StatusView
import app.ui.TabItem6
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pipo.stellar.base.model.BaseWidgetDO
import com.bytedance.pipo.stellar.base.model.TextDO
import com.bytedance.pipo.ttpay.model.FinancialProductDO
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.CommonFeedButton
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveBottomButtonAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS587S0100000_25

class ACListenerS97S0300000_25 : View.OnClickListener {
    @JvmField
    val `$t`: Int
    @JvmField
    var l0: Any?
    @JvmField
    var l1: Any?
    @JvmField
    var l2: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        this.`$t` = i
        this.l0 = o
        this.l1 = o1
        this.l2 = o2
    }

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS97S0300000_25, view: View) {
            val context = (listener.l0 as IncentiveBottomButtonAssem).context_2
            if (context != null) {
                val button = listener.l1 as CommonFeedButton
                val itemParams = listener.l2 as VideoItemParams
                val jumpLink = button.jumpLink
                LinkOpener.open(context, 95, jumpLink ?: "", awemeId = itemParams.aweme.aid)
                val map = mutableMapOf("click_position" to "confirm")
                val taskId = button.taskId
                EventTracker19.logClick(95, map, taskId, null, null)
            }
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS97S0300000_25, view: View) {
            val adapter = listener.l0 as OptionAdapter
            val editText = listener.l1 as EditText
            val str = (listener.l2 as EncodedString).text.toString()
            adapter.onKeyClick()
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            ApiCallHooks.getText(
                editText,
                PrivacyCert("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRHLsUZ7j4+9lIy/3EcqONU4Pr7m8E=", null)
            ).replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), str, 0, str.length)
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS97S0300000_25, view: View) {
            val adapter = listener.l0 as OptionAdapter
            val editText = listener.l1 as EditText
            adapter.onKeyClick()
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            if (selectionStart != 0 || selectionEnd != 0) {
                if (selectionStart != selectionEnd) {
                    ApiCallHooks.getText(
                        editText,
                        PrivacyCert("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRHLsUZ7j4+9lIy/3EcqONU4Pr7m8E=", null)
                    ).delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd))
                } else {
                    ApiCallHooks.getText(
                        editText,
                        PrivacyCert("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJoskQoC66PRHLsUZ7j4+9lIy/3EcqONU4Pr7m8E=", null)
                    ).delete(selectionStart - 1, selectionEnd)
                }
            }
            val map = mutableMapOf("event_type" to "click", "button_id" to "backspace")
            @Suppress("UNCHECKED_CAST")
            map.putAll(listener.l2 as Map<String, String>)
            PipoEventLogger.logEvent("pipo_button_click", map)
        }

        @JvmStatic
        fun `onClick$3`(listener: ACListenerS97S0300000_25, view: View) {
            OfflineModeSwitchComponent.reportEvent(AFwS204S0000000_25.`get$arr$`(311))
            (listener.l0 as OfflineModeSwitchComponent).setLoadState(LoadState.LOAD_EMPTY)
            val context = FragmentUtils.getContext(listener.l0 as OfflineModeSwitchComponent)
            val message = context?.getString(R.string.lvl) ?: ""
            val status = EmptyStatus()
            val icon = listener.l2 as Drawable
            status.iconRes = 0
            status.icon = icon
            val width = DimenUtils3.px(DpConverter.dp(130))
            val height = DimenUtils3.px(DpConverter.dp(96))
            status.iconWidth = width
            status.iconHeight = height
            status.message = message
            status.impressionEvent = null
            (listener.l1 as StatusView).setStatus(status)
        }

        @JvmStatic
        fun `onClick$4`(listener: ACListenerS97S0300000_25, view: View) {
            val checked = !(listener.l0 as CheckableItemViewHolder2).checkBox.isChecked
            (listener.l0 as CheckableItemViewHolder2).checkBox.isChecked = checked
            (listener.l1 as ReportItem).checked = checked
            val event = (listener.l2 as CheckoutItemAdapter).viewModel.event
            if (event != null) {
                val items = (listener.l2 as CheckoutItemAdapter).items
                val selectedTexts = items.filterIsInstance<ReportItem>()
                    .filter { it.checked }
                    .map { it.text }
                event.value = ListUtils10.immutable(selectedTexts)
            }
        }

        @JvmStatic
        fun `onClick$5`(listener: ACListenerS97S0300000_25, view: View) {
            val stateManager = listener.l0 as ScrollSwitchStateManager?
            if (stateManager != null) {
                (listener.l1 as BottomTabPresenter2).onTabClick(view, listener.l2 as TabItem6, stateManager)
            }
        }

        @JvmStatic
        fun `onClick$6`(listener: ACListenerS97S0300000_25, view: View) {
            val jumpLink = (listener.l0 as BottomTabBubble).jumpLink
            if (jumpLink != null
                && UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    UriProtector.parse(jumpLink),
                    "isEmbedded"
                ) == "1"
            ) {
                val presenter = listener.l1 as CoinBottomTabPresenter
                val bubble = listener.l0 as BottomTabBubble
                if (bubble.needLoginGate) {
                    if (!ActivityStack2.isDismissed()) {
                        val provider = ActivityProviderRegistry.getProvider(0) as ActivityProvider2?
                        if (provider != null) {
                            provider.queryPermission(bubble.scene, AwS587S0100000_25(presenter, 350))
                        }
                    } else {
                        presenter.ensureIncentiveTab()
                    }
                } else {
                    presenter.ensureIncentiveTab()
                }
                val tabLottieIcon = (listener.l1 as CoinBottomTabPresenter).tabView.tabLottieIcon ?: return
                if (tabLottieIcon.isAnimating) {
                    tabLottieIcon.pauseAnimation()
                    tabLottieIcon.progress = 0.0f
                }
            } else {
                val bubble = listener.l0 as BottomTabBubble
                val link = bubble.jumpLink
                if (link != null) {
                    LinkOpener.open(
                        listener.l2 as Activity, bubble.scene, link, bubble.extraParams, bubble.needLoginGate,
                        bubble.extraData
                    )
                }
            }
            val guideView = (listener.l1 as CoinBottomTabPresenter).guideView
            if (guideView != null) {
                guideView.dismiss()
            }
            val map = LinkedHashMap<String, String>()
            val taskId = (listener.l0 as BottomTabBubble).taskId
            EventTracker19.logClick(36, map, taskId, null, null)
        }

        @JvmStatic
        fun `onClick$7`(listener: ACListenerS97S0300000_25, view: View) {
            val action = (listener.l0 as TextDO).action
            if (action != null) {
                val product: BaseWidgetDO = listener.l1 as FinancialProductDO
                val card = listener.l2 as FinancialProductCard
                val actionContext = ActionContext3(product.objId, product.trackingParams, "card")
                val cardContext = card.cardContext
                if (cardContext != null) {
                    val actionHandler = cardContext.actionHandler
                    if (actionHandler != null) {
                        actionHandler.handleAction(action, actionContext, null)
                    }
                }
            }
        }

        @JvmStatic
        fun `onClick$8`(listener: ACListenerS97S0300000_25, view: View) {
            val context = listener.l0 as Context
            val element = (listener.l1 as ObjectRef<*>).element as String?
            val url = element ?: ""
            ContactHelper.openContactUs(context, url)
            val map = (listener.l2 as RechargeAssem).commonEventParams()
            val assem = listener.l2 as RechargeAssem
            map["obj_id"] = "contact_us"
            val currentTimeMillis = System.currentTimeMillis()
            val resumeTime = (assem.pageTimestamps as LinkedHashMap<*, *>)["user_resume_time"] as Long?
            map["click_cost"] = (currentTimeMillis - (resumeTime ?: 0L)).toString()
            PipoEventLogger.logEvent("rd_pipo_object_click", map)
        }
    }

    override fun onClick(view: View) {
        // Dispatches to the handler selected by $t
        when (this.`$t`) {
            0 -> {
                `onClick$0`(this, view)
                return
            }
            1 -> {
                `onClick$1`(this, view)
                return
            }
            2 -> {
                `onClick$2`(this, view)
                return
            }
            3 -> {
                `onClick$3`(this, view)
                return
            }
            4 -> {
                `onClick$4`(this, view)
                return
            }
            5 -> {
                `onClick$5`(this, view)
                return
            }
            6 -> {
                `onClick$6`(this, view)
                return
            }
            7 -> {
                `onClick$7`(this, view)
                return
            }
            8 -> {
                `onClick$8`(this, view)
                return
            }
            else -> return
        }
    }
}
