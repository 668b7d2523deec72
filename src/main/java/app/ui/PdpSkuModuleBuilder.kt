/*
 * Builds the SKU panel list for a PdpViewModel. The list holds the SKU item with its measurement
 * module, then an optional quantity selector, extra card and self-operated policy block, with
 * spacer items inserted between them. hasDivider tracks whether a spacer should precede the next
 * block.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

class PdpSkuModuleBuilder : PdpModuleProviderBase<PdpViewModel, PdpListBodyParams>() {
    override fun buildItems(model: PdpViewModel, source: PdpListBodyParams): List<Any?> =
        ArrayList<Any?>().apply {
            val pack = source.productPack

            // The SKU item is built when the flag is off or sale props exist, and only when the
            // pack has no default SKU.
            if (!model.isEnabledFlag || CollectionUtils.isNotEmpty(pack.saleProps)) {
                if (pack.skuCommonConfig?.isWithDefaultSku != true) {
                    val saleProps = pack.saleProps ?: listOf()
                    val selectedSkuIds =
                        saleProps.mapIndexed { index, _ -> model.skuSelectedInfo?.checkedSkuIds?.getOrNull(index) ?: "" }
                    val measurementVO = MeasurementModuleFactory.buildMeasurementModule(
                        pack,
                        selectedSkuIds.toTypedArray(),
                        pack.selfOperatedPolicy != null,
                    )

                    add(
                        SkuItemFactory.create(
                            pack,
                            selectedSkuIds,
                            productQuantity = model.skuSelectedInfo?.productQuantity?.takeIf {
                                model.isSheetShowing && it != null
                            },
                            isOperatingSku = pack.selfOperatedPolicy != null && measurementVO == null,
                            insuranceProp = null,
                            tryOnInfo = null,
                        ),
                    )
                    // Here the measurement module is added only inside the SKU branch, right after
                    // the SKU item.
                    measurementVO?.let { add(it) }
                }
            }
            val spanItem = SpanItem(0f, false)
            // A spacer precedes the quantity selector only when the pack has no self-operated
            // policy. After the quantity selector or extra card is added, the next block always
            // gets one.
            var hasDivider = pack.selfOperatedPolicy == null
            if (model.isDefaultSelectionPanel) {
                if (hasDivider) {
                    add(spanItem.copyOf(0f, true, R.attr.mn))
                }
                add(QuantitySelectVO(model.skuSelectedInfo))
                hasDivider = true
            }
            val highlightPVO = ExtraCardFactory.create(pack)
            if (highlightPVO != null) {
                if (hasDivider) {
                    add(spanItem.copyOf(0f, true, R.attr.mn))
                }
                add(highlightPVO)
                hasDivider = true
            }
            if (pack.selfOperatedPolicy != null) {
                model.bizType
                val oldSkuSpan = !EnableSkuOpt.isEnabled
                // In the old span mode the policy block always gets a spacer. Otherwise it gets
                // one only when an earlier block set hasDivider: with no quantity selector and no
                // extra card, no spacer is added.
                if (oldSkuSpan || hasDivider) {
                    add(spanItem.copyOf(0f, true, R.attr.mn))
                }
                add(SelfOperatedPolicyVO(pack.selfOperatedPolicy!!))
            }
        }
}
