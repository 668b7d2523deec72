/*
 * Shows one row per SKU in `skus`, each inside an `OrderGoodsHolder` whose `GoodsItemView` does
 * the actual rendering. On bind, the adapter pulls the gift title text, tracking parameters and
 * page parameters from the owning `orderSubmitAdapter`'s model, then passes them with the SKU to
 * `bindSku` and then to `bindQuantityControl`. The `skus`, `mainOrderSetting`, `selectedFlag` and
 * `selectedPosition` fields are set from outside and read on every bind, so a change shows only in
 * rows bound afterwards. On recycle, each row drops its event subscriptions.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarling
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillStarlingText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5

class OrderGoodsAdapter constructor(val orderSubmitAdapter: OrderSubmitAdapter, val rootView: View) :
    RecyclerView.Adapter<OrderGoodsHolder>() {

    /**
     * When null, `getItemCount` returns 0 and `onBindViewHolder` binds nothing.
     */
    var skus: List<SkuInfoVO>? = null
    var mainOrderSetting: MainOrderSetting? = null
    var selectedFlag: Boolean? = null
    /**
     * Passed unchanged as the position argument of `bindSku` for every row; it starts at -1 until
     * a caller sets it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        val list = skus
        return if (list != null) list.size else 0
    }

    /**
     * A single binder is shared by all rows; it is built on the first `getValue()` call in
     * `onBindViewHolder`, not when the adapter is constructed.
     */
    val quantityBinder: LazyFactory2<QuantityNoticeBinder2> =
        LazyHelper.create(AwS532S0100000_5(orderSubmitAdapter, 740))

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): OrderGoodsHolder {
        val inflateLayout: View =
            PaymentPagePreloader.inflateLayout(viewGroup.getContext(), R.layout.b27, viewGroup, false)
        val orderGoodsHolder = OrderGoodsHolder(inflateLayout)
        try {
            val itemView: View? = orderGoodsHolder.itemView
            if (itemView != null) {
                itemView.setTag(
                    R.id.ec2,
                    ViewTagHelper.getTag(viewGroup)
                )
            }
        } catch (th: Throwable) {
        }
        // Stores the parent's hash code on the item view, so the row records which container
        // created it.
        orderGoodsHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // A freshly created item view must not still be attached; detach it if the setting allows.
        try {
            if (orderGoodsHolder.itemView.getParent() != null) {
                // Starts as true so that, if reading the setting throws, the attached view is
                // still detached.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OrderGoodsHolder::class.java.getName()).append(" parent ")
                            .append(viewGroup.javaClass.getName()).append(" viewType ").append(i)
                            .toString()
                    )
                    val parent = orderGoodsHolder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeFromParent(orderGoodsHolder.itemView, parent)
                    }
                }
            }
        } catch (th2: Exception) {
            // Any exception from the detach block goes to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(th2)
            ErrorReporter5.report(th2)
        }
        // Records the class name of the holder created most recently.
        CrashContext.holderClassName = OrderGoodsHolder::class.java.getName()
        return orderGoodsHolder
    }

    override fun onBindViewHolder(orderGoodsHolder: OrderGoodsHolder, i: Int) {
        val list = skus
        if (list != null) {
            val adapter = orderSubmitAdapter
            // Guards against a stale position: if `skus` now has 3 entries and position 3 is
            // bound, the row is left untouched.
            if (i < list.size) {
                val skuInfoVO: SkuInfoVO = ListProtector.get(list, i)
                // Two tracking parameter maps, read by key from the same store, are passed as one
                // list to the quantity control only.
                val trackParams = ListHelper.of(
                    *arrayOf(
                        adapter.model.trackParamStore.getParams("c09380.d59539"),
                        adapter.model.trackParamStore.getParams("c09380.d5453")
                    )
                )
                val goodsView: GoodsItemView = orderGoodsHolder.hostView
                val fragment = adapter.fragment
                val model = adapter.model
                val data: BillInfoData? = model.billInfoData
                val starlingTexts: BillStarling? = data?.starlingTexts
                val gwpTitle: BillStarlingText? = starlingTexts?.gwpTitle
                val text: String? = gwpTitle?.text
                val trackParamStore = model.trackParamStore
                val position = selectedPosition
                val pageParams = model.pageParams
                // The safe cast yields null when the key is absent or its value is not a String.
                val previousPage = pageParams?.get("previous_page") as? String
                val pageParams1 = adapter.model.pageParams
                val entranceInfo = pageParams1?.get("entrance_info") as? String
                val model1 = adapter.model
                val pageParams2 = model1.pageParams
                GoodsItemView.bindSku(
                    goodsView,
                    skuInfoVO,
                    fragment,
                    text,
                    trackParamStore,
                    AwS567S0100000_5(adapter, 645),
                    position,
                    "item_details",
                    entranceInfo,
                    previousPage,
                    pageParams2,
                    model1,
                    32
                )
                // Must run after `bindSku` on the same view; `selectedFlag` and `mainOrderSetting`
                // may be null here.
                orderGoodsHolder.hostView
                    .bindQuantityControl(
                        skuInfoVO,
                        mainOrderSetting,
                        trackParams,
                        quantityBinder.getValue(),
                        adapter.model,
                        selectedFlag,
                        adapter.fragment,
                        true
                    )
            }
        }
    }

    override fun onViewRecycled(orderGoodsHolder: OrderGoodsHolder) {
        super.onViewRecycled(orderGoodsHolder)
        // Drops the view's event subscriptions so a reused row stops reacting to its former SKU.
        orderGoodsHolder.hostView.unsubscribeEvents()
    }
}
