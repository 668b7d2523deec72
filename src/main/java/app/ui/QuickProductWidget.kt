/*
 * Drives a quick-product entrance widget in a live-room frame slot. prepareToShow reads the room
 * from the show map, parses its commerce init JSON for a schema string and an entrance flag, and
 * sets enabled from them. bindSlot stores the slot model and observes the bottom content height.
 * onCreate looks up the entrance views and builds the action button. onResume sets visibility,
 * posts the tip and registers for the enable-changed event, which onPause unregisters. Server
 * messages and that event later hide or show the entrance. All of this state lives in the one
 * lazily built DecorationEntranceSlot.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IFrameSlot
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.quickproduct.QuickProductSwitch
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.OecInitData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class QuickProductWidget(val context: Context) : AbsSlotWidget(), EventListener {
    /**
     * The entrance slot is built on first access to viewModel, and every callback after that
     * shares the same instance.
     */
    val entranceSlotLazy = lazy { DecorationEntranceSlot(context) }
    val viewModel: DecorationEntranceSlot
        get() = entranceSlotLazy.value
    /**
     * Kept beside viewModel.room so onMessage and onEvent can report room and author ids;
     * prepareToShow sets both from the same map entry.
     */
    var room: Room? = null
    /**
     * Stays false until prepareToShow sets it. It gates onCreate, onResume, onPause and onEvent,
     * but not onMessage.
     */
    var enabled = false

    override fun slotType(): Enum<*> = SlotType.SLOT_LIVE_FREE_FRAME

    /**
     * Only messages of type 10000 are delivered to onMessage.
     */
    override fun getMessageType(): List<Int> = ListUtils.of(10000)

    override fun slotPresenter(): Any = viewModel

    override fun observedDataKeys(): List<RoomSlotType> =
        ArrayList<RoomSlotType>().apply { add(RoomSlotType.LIVE_ROOM_BOTTOM_CONTENT_HEIGHT) }

    override fun slotName(): String = "ec_broadcast_quick_product"

    /**
     * The cast throws if the model is not an IFrameSlot.SlotViewModel.
     */
    override fun bindSlot(model: ViewModel, host: SlotHost) {
        val slotModel = model as IFrameSlot.SlotViewModel
        slotViewModel = slotModel
        slotHost = host
        viewModel.frameSlotViewModel = slotModel
        val owner: LifecycleOwner?
        if (!SlotOwnerSetting.isEnabled() && !SlotOwnerSettingV2.isEnabled()) {
            owner = LifecycleOwners.fromContext(viewModel.context)
        } else {
            val lifecycleHost = LifecycleHosts.find(viewModel.context) ?: return
            owner = lifecycleHost.lifecycleOwner()
        }
        // With no owner, height changes are never observed, and the entrance slot never gets
        // onBottomContentHeightChanged.
        if (owner != null) {
            viewModel.frameSlotViewModel.liveDataMap[RoomSlotType.LIVE_ROOM_BOTTOM_CONTENT_HEIGHT]
                ?.observe(owner) { viewModel.onBottomContentHeightChanged(it) }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // roomKey is non-empty only if prepareToShow parsed a schema, so views are looked up and
        // wired only for a usable room.
        if (enabled) {
            if (StringParser.isNotEmpty(viewModel.roomKey)) {
                viewModel.entranceIcon = viewModel.contentView.findViewById(R.id.d32)
                viewModel.entranceLayout = viewModel.contentView.findViewById(R.id.d34)
                viewModel.tipView = viewModel.contentView.findViewById(R.id.gsg)
                viewModel.countDownView = viewModel.contentView.findViewById(R.id.ent)
                viewModel.countDownView.setCountDownListener(QuickProductCountDownListener(viewModel))
                viewModel.actionButton = viewModel.contentView.findViewById(R.id.gsc)
                val viewContext = viewModel.context
                // If the context is null, the drawable stays null and the button image is cleared.
                val drawable: LayerDrawable?
                if (viewContext != null) {
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.iconRes = R.drawable.c3s
                    iconBuilder.width = NumberUtils.roundToInt(DpConverter.dpToPx(24))
                    iconBuilder.height = NumberUtils.roundToInt(DpConverter.dpToPx(24))
                    iconBuilder.tintColorAttr = R.attr.e5
                    val icon = iconBuilder.build(viewContext)
                    val backgroundBuilder = GradientDrawableBuilder()
                    backgroundBuilder.color = ResColorHelper.getColor(R.color.df)
                    // The 24dp radius is half the 48dp width and height, so the background is a
                    // circle behind a 24dp icon.
                    backgroundBuilder.radius = DpConverter.dpToPx(24)
                    backgroundBuilder.width = NumberUtils.roundToInt(DpConverter.dpToPx(48))
                    backgroundBuilder.height = NumberUtils.roundToInt(DpConverter.dpToPx(48))
                    drawable = DrawableHelper.layer(icon, backgroundBuilder.build(viewContext))
                } else {
                    drawable = null
                }
                viewModel.actionButton.setImageDrawable(drawable)
                ViewHelper.setOnClick({ viewModel.onActionButtonClick() }, viewModel.actionButton)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun prepareToShow(map: Map<Any?, Any?>, callback: ShowCallback) {
        // Each map value is read with as?, so a missing or wrongly typed value becomes null
        // instead of throwing.
        room = map["param_room"] as? Room
        viewModel.room = map["param_room"] as? Room
        // Only an explicit true hides the widget; null or false leave it allowed.
        val isHiddenEcWidget = map["param_is_hidden_ec_widget"] as? Boolean

        val oecInitData: String? = viewModel.room?.commerceStruct?.oecInitDataString
        var oecInitDataE: OecInitData? = null
        // A thrown s during parsing yields a null schema. A null init string goes to the parser
        // unchanged.
        val r: String? = try {
            val gson = JsonMapUtils.getGson()
            val typeConfig = GsonTypeSettings.getConfig()
            // the parse type comes from Kotlin reflection when the config asks for it, else from a Gson type token
            val parsed: Any? = GsonProtectorUtils.fromJson(gson,
                oecInitData,
                if (typeConfig != null && typeConfig.useTypeOf) typeOf<OecInitData>().javaType
                else object : TypeToken<OecInitData>() {}.type
            )
            // A result that is not OecInitData leaves oecInitDataE null, so both the schema and
            // the entrance flag count as absent.
            oecInitDataE = parsed as? OecInitData
            oecInitDataE?.quickProductSchema
        } catch (e: s) {
            null
        }
        viewModel.roomKey = r
        // Only an explicit true sets the flag; missing data gives false.
        viewModel.visible = oecInitDataE?.quickProductEntrance == true
        // Example: schema "abc" with the hidden flag null gives true; the same schema with the
        // hidden flag true gives false, as does an empty schema.
        enabled = StringParser.isNotEmpty(r) && isHiddenEcWidget != true
        if (enabled) {
            val eventType = ECLiveEvents.ROOM_DATA_MET
            // A null room or id turns into the text "null" in the report instead of failing.
            val roomId: String = viewModel.room?.id.toString()
            val room: Room? = viewModel.room
            LiveProductEventReporter.reportQuickProductStep(eventType,
                roomId,
                room?.author()?.id.toString())
        }

        // The enabled result goes to the callback whether or not a step was reported.
        callback.onResult(enabled)
    }

    override fun onResume() {
        if (enabled) {
            // The entrance shows only when there is both a non-empty key and a true visible flag;
            // otherwise it is hidden.
            viewModel.updateVisibility(
                if (StringParser.isNotEmpty(viewModel.roomKey) && viewModel.visible) QuickProductEntranceState.ENTRANCE
                else QuickProductEntranceState.HIDE
            )
            if (StringParser.isNotEmpty(viewModel.roomKey) && viewModel.visible) {
                // Posting through tipView runs showTip later, not inside onResume itself.
                HandlerHook.viewPost(viewModel.tipView, Runnable { viewModel.showTip() })
            }
            // Registration and onPause unregistration use the same key and the same enabled check,
            // so they pair up as long as enabled does not change in between.
            ServiceManager.get().getService(IEventCenter::class.java)
                .registerListener("live_quick_product_post_enable_changed", this)
        }
    }

    override fun onPause() {
        if (enabled) {
            ServiceManager.get().getService(IEventCenter::class.java)
                .unregisterListener("live_quick_product_post_enable_changed", this)
        }
    }

    override fun onDestroy() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onMessage(message: IMessage?) {
        // Even a disabled widget hides itself when it gets an action-8 commerce message while the
        // feature switch is on. Clearing visible keeps it hidden on the next onResume.
        if (message is ECommerceMessage && message.actionType == 8 && FeatureSwitch.isEnabled()) {
            val eventType = ECLiveEvents.MESSAGE_RECEIVED
            val roomId: String = room?.id.toString()
            LiveProductEventReporter.reportQuickProductStep(eventType,
                roomId,
                room?.author()?.id.toString())
            viewModel.visible = false
            viewModel.updateVisibility(QuickProductEntranceState.HIDE)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(key: String?, message: String?) {
        if (!enabled) {
            return
        }

        if (TextUtils.equals(key, "live_quick_product_post_enable_changed")) {
            // A parse failure or a non-matching result falls back to QuickProductSwitch(1).
            val quickProductSwitch: QuickProductSwitch = (try {
                val gson = JsonMapUtils.getGson()
                val typeConfig = GsonTypeSettings.getConfig()
                val quickProductSwitchE: Any? = GsonProtectorUtils.fromJson(gson,
                    message,
                    if (typeConfig != null && typeConfig.useTypeOf) typeOf<QuickProductSwitch>().javaType
                    else object : TypeToken<QuickProductSwitch>() {}.type)
                quickProductSwitchE as? QuickProductSwitch
            } catch (e: s) {
                null
            }) ?: QuickProductSwitch(1)

            val eventType = ECLiveEvents.JSB_EVENT_RECEIVED
            val roomId: String = room?.id.toString()
            LiveProductEventReporter.reportQuickProductStep(eventType,
                roomId,
                room?.author()?.id.toString())
            // A result of 1 shows the entrance, and any other value hides it. The stored flag also
            // decides visibility on later resumes.
            viewModel.visible = quickProductSwitch.result == 1
            val visible: Boolean = viewModel.visible
            viewModel.updateVisibility(if (visible) QuickProductEntranceState.ENTRANCE else QuickProductEntranceState.HIDE)
        }
    }
}
