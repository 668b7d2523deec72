/*
 * Dispatches a four-argument callback to one of two behaviours chosen by kind, with target holding
 * the object that behaviour works on. Kind 0 reacts to a group's expand toggle on the order-submit
 * power list: it finds the toggle row, then either splices the group's rows in before it or
 * removes them, reading those rows from the OspPageListAssem page state. Kind 1 applies a chosen
 * combined payment on the OrderSubmitAssemViewModel and may arrange for the payment sheet to
 * close. It then either forwards to the click dispatcher or sets a fallback state, and any other
 * kind returns null.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OspPageListAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * kind is fixed at construction and selects the branch in invoke; the secondary constructors are
 * the only way to build one, and each pairs a payload type with a kind, though nothing checks that
 * the pair matches.
 */
class CombinePaymentLambda private constructor(val kind: Int) : LambdaBase(4), FourArgCallback {
    /**
     * Holds the constructor payload; kind 0 casts it to OspPageListAssem and kind 1 to
     * OrderSubmitAssemViewModel, so a payload of the other type makes invoke throw
     * ClassCastException.
     */
    var target: Any? = null

    constructor(payload: OspPageListAssem, kind: Int) : this(kind) {
        this.target = payload
    }

    constructor(payload: OrderSubmitAssemViewModel, kind: Int) : this(kind) {
        this.target = payload
    }

    /**
     * Arguments arrive untyped and are cast per kind; a non-null argument of the wrong type throws
     * ClassCastException instead of returning null.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? = when (kind) {
        0 -> {
            val assem = arg1 as UIAssem
            arg2 as Boolean
            // Kind 0 receives the expand row both before and after the change; which of the two
            // drives the update depends on the template resolved below.
            val beforeVO = arg3 as UnreachableExpandVO?
            val afterVO = arg4 as USUnreachableExpandVO?

            val root = assem.getContainerView()
            // Any missing link in this chain (no container view, no list view, no state) gives
            // null, and the whole update is skipped.
            val list = root ?. findViewById<PowerList?>(R.id.order_submit_power_list) ?. state ?. items

            // Refreshes the rows of the group whose toggle item changed its expand state
            if (MapUtils7.isNotEmpty(list) && list != null) {
                val bizType = BizTypeMapper2.toBizType((target as OspPageListAssem).pageState().isInitialized)
                val template = PageTemplateResolver.resolveTemplate(
                    PageTemplateResolver,
                    bizType,
                    "order_submit",
                    null,
                    null,
                    12
                )

                // The template picks the row class and the page-state map: US_OSP_V1 works on
                // USUnreachableExpandVO rows keyed by afterVO, every other template on
                // UnreachableExpandVO rows keyed by beforeVO.
                if (template == TemplateType3.US_OSP_V1.getTemplate()) {
                    // Finds the first row of the matching class whose groupId equals the new row's
                    // and stops there whether or not an update follows, so later rows of the same
                    // group are never touched; with afterVO null a row whose groupId is null can
                    // match, but the check below then does nothing.
                    var idx = 0
                    while (true) {
                        if (idx >= list.size) break
                        val item = list[idx]
                        if (item is USUnreachableExpandVO && item.groupId == afterVO ?. groupId) {
                            // A match at index 0 is skipped, as is a row whose expand flag already
                            // equals the new one, so repeating the same toggle changes nothing.
                            if (idx > 0) {
                                val anchor = ListProtector.get(list, idx)
                                if (anchor is USUnreachableExpandVO) {
                                    val vo = anchor
                                    if (vo != null && afterVO != null && vo.expand != afterVO.expand) {
                                        val collected = ArrayList<DiffItem2>()
                                        // The group's rows come from the autoMode map by groupId,
                                        // or an empty list when the group has no entry; the new
                                        // toggle row is appended after them.
                                        val skuList = (target as OspPageListAssem)
                                            .pageState()
                                            .autoMode[afterVO.groupId] ?: EmptyList2.INSTANCE
                                        ListUtils14.addAllTo(skuList, collected)
                                        collected.add(afterVO)
                                        // Expanding replaces only the toggle row with the group's
                                        // rows plus the new toggle: at idx 3 with two rows this is
                                        // updateItems(3, 1, [r1, r2, toggle]), so the list grows
                                        // by two.
                                        if (afterVO.expand) {
                                            PowerListState.updateItems(
                                                assem.getContainerView()!!
                                                    .findViewById<PowerList>(R.id.order_submit_power_list)!!
                                                    .state,
                                                idx,
                                                1,
                                                collected
                                            )
                                        } else {
                                            // Collapsing writes the new toggle into the list, then
                                            // replaces everything from removeStart to the end with
                                            // the tail starting at the toggle, dropping the
                                            // skuList.size rows just above it. With eight items,
                                            // idx 5 and two rows, removeStart is 3, five items are
                                            // replaced by items 5 to 7, and rows 3 and 4 go; the
                                            // group's rows must sit directly above the toggle.
                                            ListProtector.set(list, idx, afterVO)
                                            val removeStart = idx - skuList.size
                                            // subList gives a view of list, so it already holds
                                            // the toggle written just above.
                                            val toInsert = list.subList(idx, list.size)
                                            PowerListState.updateItems(
                                                assem.getContainerView()!!
                                                    .findViewById<PowerList>(R.id.order_submit_power_list)!!
                                                    .state,
                                                removeStart,
                                                list.size - removeStart,
                                                toInsert
                                            )
                                        }
                                    }
                                }
                            }
                            break
                        }
                        idx++
                    }
                } else {
                    // Same scan and splice as the US_OSP_V1 branch, but keyed by beforeVO and
                    // reading the group's rows from the autoAbrSwitch map.
                    var idx = 0
                    while (true) {
                        if (idx >= list.size) break
                        val item = list[idx]
                        if (item is UnreachableExpandVO && item.groupId == beforeVO ?. groupId) {
                            if (idx > 0) {
                                val anchor = ListProtector.get(list, idx)
                                if (anchor is UnreachableExpandVO) {
                                    val vo = anchor
                                    if (vo != null && beforeVO != null && vo.expand != beforeVO.expand) {
                                        val collected = ArrayList<DiffItem2>()
                                        val skuList = (target as OspPageListAssem)
                                            .pageState()
                                            .autoAbrSwitch[beforeVO.groupId] ?: EmptyList2.INSTANCE
                                        ListUtils14.addAllTo(skuList, collected)
                                        collected.add(beforeVO)
                                        if (beforeVO.expand) {
                                            PowerListState.updateItems(
                                                assem.getContainerView()!!
                                                    .findViewById<PowerList>(R.id.order_submit_power_list)!!
                                                    .state,
                                                idx,
                                                1,
                                                collected
                                            )
                                        } else {
                                            ListProtector.set(list, idx, beforeVO)
                                            val removeStart = idx - skuList.size
                                            val toInsert = list.subList(idx, list.size)
                                            PowerListState.updateItems(
                                                assem.getContainerView()!!
                                                    .findViewById<PowerList>(R.id.order_submit_power_list)!!
                                                    .state,
                                                removeStart,
                                                list.size - removeStart,
                                                toInsert
                                            )
                                        }
                                    }
                                }
                            }
                            break
                        }
                        idx++
                    }
                }
            }
            // Kind 0 yields Unit whether or not the list changed.
            Unit
        }
        1 -> {
            // Kind 1 reads only the first and fourth arguments; the fourth may be null when no
            // sheet fragment is passed.
            val info = arg1 as PaymentInfo
            val sheet = arg4 as Fragment?
            if (AnchoredPaymentMethodConfig.getConfig().enableCloseCombinePage) {
                // With closing enabled, a present sheet gets SuccessSheetState as its dismiss
                // callback, and the close event is tracked even when there is no sheet.
                sheet?.let {
                    val pageId = TuxSheet._pnsPageId
                    SheetHelper.setFragmentDismissCallback(it, SuccessSheetState)
                }
                EventTracker25.trackCombinePageClose()
            }
            // Applies the chosen payment to the view model; the built message carries the anchor
            // and other method ids, and the remaining flags and trailing number are passed through
            // as given.
            OrderSubmitAssemViewModel.selectCombinePayment(
                target as OrderSubmitAssemViewModel,
                info,
                true,
                false,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("Selected combine payment method: anchor method - ")
                        .append(info.anchorMethod ?. id)
                        .append(", other method: ")
                        .append(info.paymentMethod ?. id)
                        .append(" in new container")
                ),
                false,
                false,
                false,
                116
            )
            // A present click dispatcher is handed to withState wrapped in OrderSubmitCallback4;
            // otherwise the view model gets the state from StateFactory.getArr(221).
            val dispatcher = (target as OrderSubmitAssemViewModel).clickDispatcher
            if (dispatcher != null) {
                (target as OrderSubmitAssemViewModel).withState(
                    OrderSubmitCallback4(dispatcher, 242)
                )
            } else {
                (target as OrderSubmitAssemViewModel).setState(StateFactory.getArr(221))
            }
            Unit
        }
        else -> null
    }
}
