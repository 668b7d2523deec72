/*
 * Removes billboards from the widget's frame slot view when position is 0, and otherwise hands the
 * whole list to the widget's onShowBillboard. On the position-0 path, every outcome goes through a
 * BillboardCallback2 built from the view's showTime, the widget, the caller's callback, the
 * billboards and params. Dynamic billboards are matched by id against the pager's current items
 * and collected for removal. A static one must match the view's own billboardId and be the only
 * entry, and it then clears the view. After the loop, the surviving billboards are stored on the
 * view, converted to pager items and shown before success is reported.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard

class DeleteBillboardJob(
    private val position: Number,
    private val billboardWidget: BaseBillboardWidget,
    private val billboards: List<ECBillboard>,
    private val params: Map<String, Any>?,
    private val callback: BillboardResultCallback,
) {
    /**
     * uiType 3 is the only value that takes the single-card branch in execute.
     */
    private fun isStaticBillboard(billboard: ECBillboard) = billboard.uiType == 3

    /**
     * uiType 1 or 2 marks a card that is looked up among the pager's items.
     */
    private fun isDynamicBillboard(billboard: ECBillboard) = billboard.uiType == 1 || billboard.uiType == 2

    /**
     * When position is 0 but the slot has no view, no callback is invoked at all.
     */
    fun execute() {
        // Number equality also compares the boxed type, so only an Int zero matches here; any
        // other position goes to onShowBillboard.
        if (position == 0) {
            // Falls back to 0L when either the view or its showTime is null.
            val timeSet = billboardWidget.frameSlot.view?.showTime ?: 0L
            val widget = billboardWidget
            val callbackProxy = BillboardCallback2(timeSet, widget, callback, billboards, params)
            val view = widget.frameSlot.view
            if (view != null) {
                // pager中找到的、需要删除的动态卡
                val pagerItemRemoved = mutableListOf<ECBillboard>()

                // The first static or unknown entry ends the method after a callback, so later
                // entries are never examined.
                for (billboard in billboards) {
                    if (isDynamicBillboard(billboard)) {
                        // The pager items are read again for each dynamic billboard; a missing
                        // pager or operator yields no matches.
                        val pagerItems =
                            view.pagerView?.viewItemOperator?.currentItems() ?: emptyList()

                        for (item in pagerItems) {
                            // An item that is not a BillboardPowerItem yields a null id, so it can
                            // only match a billboard whose own id is null.
                            val billboardId = (item as? BillboardPowerItem)?.billboard?.billboardId
                            if (billboardId == billboard.billboardId) {
                                // A billboard that matches several pager items is added once per
                                // match; the duplicates do not change the filter below.
                                pagerItemRemoved.add(billboard)
                            }
                        }
                    } else if (isStaticBillboard(billboard)) {
                        if (billboard.billboardId == view.billboardId) {
                            // The static card must be the sole billboard in the request, so a
                            // request of one static and one dynamic card fails here even when the
                            // ids match.
                            if (billboards.size != 1) {
                                callbackProxy.onFailure(
                                    buildString {
                                        append("DELETE billboardType ")
                                        append(billboard.billboardType)
                                        append(" but size is not 1")
                                    },
                                )
                                return
                            }
                            // 静态卡直接置为null，就不显示了
                            callbackProxy.onSuccess()
                            view.slotView?.hideView()
                            view.billboardId = null
                            view.currentBillboards = null
                            view.currentDaInfo = params
                            return
                        } else {
                            // A static card whose id differs from the one on display fails the
                            // whole request.
                            callbackProxy.onFailure(
                                buildString {
                                    append("delete billboard id not match, new billboardId: ")
                                    append(billboard.billboardId)
                                    append(", currentBillboardid: ")
                                        .append(view.billboardId)
                                },
                            )
                            return
                        }
                    } else {
                        // Any uiType other than 1, 2 or 3 fails the request.
                        callbackProxy.onFailure(
                            buildString {
                                append("unknown billboardType: ")
                                    .append(billboard.billboardType)
                            },
                        )
                        return
                    }
                }

                // 保留未被删除的billboard
                val newBillboards =
                    view.currentBillboards?.filter { oldItem -> pagerItemRemoved.find { it.billboardId == oldItem.billboardId } == null }
                        ?: mutableListOf()

                // Keeps only uiType 1 or 2 entries, the same set that isDynamicBillboard accepts.
                val staticCount =
                    newBillboards.filter { it.uiType == 1 || it.uiType == 2 }

                val convertedList = ArrayList<PagerItem?>(staticCount.size)
                for (ecBillboard in staticCount) {
                    // Each item receives the full size of newBillboards and a callback that does
                    // nothing.
                    val powerItem = EcBillboardConverter.convertToPowerItem(
                        ecBillboard,
                        { _, _ -> },
                        newBillboards.size,
                    )
                    convertedList.add(powerItem)
                }

                // The view state is updated before the items are shown and before success is
                // reported.
                view.currentBillboards = newBillboards
                view.currentDaInfo = params
                // Null conversion results are dropped, so the pager can show fewer items than the
                // billboards stored above.
                view.showPagerItems(convertedList.filterNotNull())
                callbackProxy.onSuccess()
            }
        } else {
            // Passes the original list and callback on unchanged, without the proxy.
            billboardWidget.onShowBillboard(
                this.billboards,
                this.position,
                this.callback,
            )
        }
    }
}
