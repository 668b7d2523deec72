/*
 * Drives the shopping-bag icon in the pre-live broadcast preview toolbar. The icon shows a badge
 * with the number of selected products. prepareToShow shows it only when the creation parameters
 * grant permission. bindSlot fills the slot view model, requests the product count and the toggle
 * status, and subscribes to showcase-list change events until onDestroy. updateProductNum is the
 * single place that keeps productNum, hasProducts and the badge text in step. Both the delete-all
 * flow in isFlagEnabled and JS events call it. Every step event carries the current product_num
 * and user id.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.live.slot.AbsSlotWidget
import com.bytedance.android.live.slot.IIconSlot
import com.google.gson.Gson
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class PreLiveShopBagWidget : AbsSlotWidget(), FlagQuerier, GiftEventListener2 {
    override fun getServiceName(): String = "local_service"

    var slotViewModel: IIconSlot.SlotViewModel? = null

    var productNum: Int? = null
    var hasProducts = false
    /**
     * Holds the latest product-count request so that a newer request can cancel it first.
     */
    var job: Job? = null

    // Deletes all selected products; true when the server reports success.
    override suspend fun isFlagEnabled(s: String): Boolean {
        try {
            trackStepEvent("StepRequestDeleteAllProducts", JSONObject())
            // The delete call runs on the IO dispatcher; any exception it throws lands in the
            // catch below, which reports failure.
            val response: BaseResponse? = withContext(Dispatchers.IO) {
                DeleteProductsCoroutine().invoke()
            }
            // Only status_code 0 counts as success; a null response fails this test and goes to
            // the failure branch.
            if (response?.status_code == 0) {
                // On success the toggle status is refreshed and the count is zeroed locally,
                // without waiting for a new product-count fetch.
                requestToggle("onLoseSelect")
                updateProductNum(0)
                trackStepEvent("StepResponseDeleteAllProducts", JSONObject().apply {
                    put("by_catch", 0)
                    put("delete_success", "1")
                    put("response_status_code", response.status_code)
                    put("response_message", response.message)
                })
                return true
            } else {
                trackStepEvent("StepResponseDeleteAllProducts", JSONObject().apply {
                    put("by_catch", 0)
                    put("delete_success", "0")
                    put("response_status_code", response?.status_code)
                    put("response_message", response?.message)
                })
                return false
            }
        } catch (e: Exception) {
            trackStepEvent("StepResponseDeleteAllProducts", JSONObject().apply {
                put("by_catch", 1)
                put("delete_success", "0")
                put("catch_e_message", e.message)
            })
            LiveLogger3.instance.error("ttls-live", e, "LSProductBeforeLiveWidget", "onLoseSelect===network error==")
            return false
        }
    }

    val deferredValue: DeferredValue2<Gson> = LazyFactory2.createValue { Gson() }

    /**
     * Badge examples: 150 gives "99+", 5 gives "5", and 0 or a negative value gives an empty
     * badge. The fields are updated even when there is no view model yet.
     */
    fun updateProductNum(i: Int) {
        slotViewModel?.badgeText?.let {
            it.setValue(when {
                i > 99 -> "99+"
                i > 0 -> i.toString()
                else -> ""
            })
        }
        hasProducts = i > 0
        productNum = i
    }

    fun trackStepEvent(s: String, o: JSONObject) {
        // productNum is null until the first update; org.json's put drops a key whose value is
        // null, so early events omit product_num.
        val localUid = AccountUtilsServiceProvider.getService()?.curUserId ?: ""
        o.put("product_num", productNum)
        AnchorEventReporter.report(
            "ttls_rd_live_guide_shopping_bag_step_event",
            o,
            s,
            null,
            localUid
        )
    }

    fun requestToggle(s: String) {
        val o = JSONObject()
        o.put("source", s)
        trackStepEvent("StepRequestToggle", o)
        // Launched in a fresh main-dispatcher scope rather than the view model's, so it runs even
        // before bindSlot and is not cancelled with the slot.
        CoroutineScope(Dispatchers.Main).launch {
            UpdateBcSwitchStatusCoroutine(
                this@PreLiveShopBagWidget,
                s
            ).invoke()
        }
    }

    fun requestProductNum(s: String) {
        val o = JSONObject()
        o.put("source", s)
        trackStepEvent("StepRequestProductNum", o)
        // Cancelling first ensures that only the newest request can update the count, which
        // matters when JS events arrive in quick succession.
        job?.cancel(null)
        // Stays null when slotViewModel is null, so nothing is fetched and the next cancel is a
        // no-op.
        job = slotViewModel?.viewModelScope?.launch {
            ProductAlertNumUpdateCoroutine(
                this@PreLiveShopBagWidget,
                s
            ).invoke()
        }
    }

    override fun createSlot(): Any = PreLiveIconSlot(this)

    override fun bindSlot(model: ViewModel, w: SlotContext<*>) {
        val vm = model as IIconSlot.SlotViewModel
        slotModel = vm
        slotContext = w
        trackStepEvent("StepSlotCreated", JSONObject())
        // Set before requestProductNum below, which needs its viewModelScope to launch.
        slotViewModel = vm
        vm.visible.setValue(true)
        vm.title.setValue(w.context.getString(R.string.xzx))
        vm.icon.setValue(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_storefront_smile
            tintColor = ThemeAttrResolver2.resolve(R.attr.ys, w.context)
            tintAttr = R.attr.ys
        }.build(w.context))
        vm.plainIcon.setValue(IconDrawableBuilder().apply {
            iconRes = R.raw.icon_storefront_smile
        }.build(w.context))
        vm.description.setValue(w.context.getString(R.string.xzr))
        requestProductNum("onSlotCreated")
        requestToggle("onSlotCreated")
        // Paired with the unsubscribe in onDestroy; without it, onJsEvent never receives list
        // changes.
        EventBus13.subscribe("ttls_live_showcase_list_change", this)
    }

    override fun getSlotType(): Enum<*> = SlotType2.SLOT_BROADCAST_PREVIEW_TOOLBAR

    override fun onJsEvent(wi: Js2NativeEvent) {
        when (wi.eventName) {
            "ttls_live_showcase_list_change" -> {
                requestToggle("onReceiveJsEvent")
                // When the event carries selected_num, that number is applied directly and the
                // network fetch is skipped. Otherwise the count is fetched.
                wi.extra?.getInt("selected_num")?.let {
                    updateProductNum(it)
                    return
                }
                requestProductNum("onReceiveJsEvent")
            }
        }
    }

    override fun onDestroy() {
        EventBus13.unsubscribe("ttls_live_showcase_list_change", this)
    }

    override fun onExposure(s: String) {
        val o = JSONObject()
        o.put("exposure_scene", s)
        o.put("is_in_sheet", if (s == "before_live_dialog_item") "1" else "0")
        trackStepEvent("StepExposure", o)
        val currentUserId = AccountUtilsServiceProvider.getService()?.curUserId ?: ""
        val currentUserTag = JSONObject()
        currentUserTag.put("has_product", if (hasProducts) "1" else "0")
        currentUserTag.put("is_in_sheet", if (s == "before_live_dialog_item") "1" else "0")
        val extData = PageFinderExtData(PageFinder.via(slotContext.context))
        // Passes an empty room id and the values "0" and "pre_live_page", where the live-room
        // widget sends a room id, "1" and "room_page".
        ShelfIconExposureEvent.send(
            "ttls_live_shelf_icon_show",
            "",
            currentUserId,
            "0",
            "pre_live_page",
            currentUserTag,
            extData
        )
    }

    override fun prepareToShow(
        map: MutableMap<String, Any?>,
        callback: ShowCallback3
    ) {
        // A missing or non-Boolean value counts as no permission, so the slot stays hidden.
        val show = map["param_create_info_ttls_live_permission"] as? Boolean ?: false
        trackStepEvent("StepPrepareToShow", JSONObject().apply {
            put("hasTtlsLivePermission", show)
            put("needShow", show)
        })
        callback.onResult(show)
    }
}
