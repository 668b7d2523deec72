/*
 * Turns a PdpMainState into the next state for a product pack, and changes the view model along
 * the way. It first decides between single-sku and multi-sku handling and seeds the sku panel
 * state. While the panel is still hidden, it may preload the header image. It then builds the list
 * body, marks the panel visible and applies any default selection. It returns either a block-page
 * copy of the state or a copy filled with bottom bar, review, share, seller and promotion data.
 * The steps must run in this order because later ones read view-model fields that earlier ones
 * set, such as skuPanelState and listBody.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlin.math.max

/**
 * The flags only steer branches and updateSkuInfo arguments. When elementRef.element is -1,
 * single-sku handling and list-body generation are enabled; in either case the value is copied
 * into the returned state.
 */
class PdpStateCreator(
    private val elementRef: IntHolder,
    private val productPack: ProductPackStruct?,
    private val viewModel: PdpViewModel,
    private val singleSkuMode: Boolean,
    private val forceSkuPanel: Boolean,
    private val includeSeller: Boolean,
    private val includeBundle: Boolean,
    private val includeAddOn: Boolean,
    private val expandSku: Boolean,
) : (PdpMainState) -> PdpMainState {

    /**
     * Runs all steps synchronously on the calling thread and logs that thread's name first.
     */
    override fun invoke(state: PdpMainState): PdpMainState {
        DebugLogger.log("PdpPerfTag | start create state on Thread ${ThreadUtils.currentThread().name}")

        // region handle single sku mode
        if (elementRef.element == -1 && productPack?.productId.isNonEmpty() && productPack != null && productPack.skus?.size == 1 && (!singleSkuMode || !PrefetchFlags.isEnabled())) {
            // Reached only when the element is -1, the pack has a product id and exactly one sku,
            // and either singleSkuMode is off or the prefetch flag is off. Any other case takes
            // the multi-sku branch below.
            viewModel.singleSkuHandler?.onSingleSkuChanged(true)
            viewModel.enterParam?.trackParams?.put("is_single_sku", 1)
            viewModel.isSingleSku = true

            // Collects the first sku's sale-prop value ids, with null ids becoming empty strings.
            // The array is null when there is no sku or no prop list.
            val checkedSkuIds = productPack.skus?.let { ListUtils.getOrNull(0, it) }?.skuSalePropList?.map {
                it.propValueId.orEmpty()
            }?.toTypedArray()

            val firstSku = productPack.skus?.let { ListUtils.getOrNull(0, it) }
            val defaultQuantity = firstSku?.minBuyQuantity ?: 1
            val additionalQuantity = firstSku?.skuQuantityProperty?.defaultAddCartQuantity ?: 1
            // The larger of the two defaults wins; for example, minBuyQuantity 2 and
            // defaultAddCartQuantity 1 give 2, and with both missing the result is 1.
            val startQuantity = max(defaultQuantity, additionalQuantity)

            val defaultSelectedPurchaseType = productPack.baseInfo?.defaultSelectedPurchaseType
            // Only the first SUBSCRIBE purchase method supplies the default period text.
            val defaultSelectedPeriodText = productPack.purchaseMethodInfo?.itemList?.firstOrNull {
                it.purchaseMethodType == PurchaseMethodType.SUBSCRIBE.value
            }?.periodInfo?.defaultSelectedPeriodText

            // Skipped when productId is null. With the switch on, expandSku and includeAddOn fill
            // the two flag slots and the last argument is false. With it off, includeAddOn fills
            // the first slot, false the second, and the last argument is true.
            productPack.productId?.let { productId ->
                val godaEnabled = EcPdpGodaSwitch.isEnabled()
                viewModel.updateSkuInfo(
                    SkuPanelState(
                        productId, firstSku?.skuId, firstSku?.warehouseId, firstSku?.voucherInfo, checkedSkuIds,
                        startQuantity, defaultSelectedPurchaseType, defaultSelectedPeriodText, false, 0,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        0, "", null, false, null, null, null,
                    ),
                    false,
                    if (godaEnabled) expandSku else includeAddOn,
                    if (godaEnabled) includeAddOn else false,
                    SourceType.SWITCH_SKU,
                    !godaEnabled,
                )
            }
        } else {
            // Also runs whenever elementRef.element is not -1, so the sku component is told about
            // multi-sku mode in that case too.
            PdpTemplateResolver.findComponent(viewModel, PdpSkuComponent::class.java).onMultiSku()
            viewModel.singleSkuHandler?.onSingleSkuChanged(false)
            viewModel.isSingleSku = false
            viewModel.enterParam?.trackParams?.put("is_single_sku", 0)
        }
        // endregion

        // Preload the header image while the sku panel is not shown yet
        if (!viewModel.skuPanelVisible && !viewModel.isFullSkuPanel) {

            // This block runs only while the panel is neither visible nor full. Once
            // skuPanelVisible is set to true further down, later invocations skip it as long as
            // the flag stays true.
            val boothInfo2 = viewModel.currentBoothInfo
            val skuIds = viewModel.enterParam?.checkedSkuIds?.toTypedArray()
            val dataSource = viewModel.dataSource

            if (PdpHeadPicOptConfig.isHeadPicOptEnabled()) {
                val service: IECommerceHostService?
                if (EcomSaasSwitchGate.isEnabled()) {
                    // Both lookup paths call ensureInit first. This path also reports how long the
                    // service creation took, the requested interface name, the created class, and
                    // whether a service came back.
                    ServiceLocator.initializer.ensureInit()
                    val start = SystemClock.elapsedRealtime()
                    service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                    ServiceCreateMonitor.report(
                        start,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                } else {
                    ServiceLocator.initializer.ensureInit()
                    service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
                }
                // A null from either lookup leaves app null, and the preload is skipped.
                val app = (service as? IApplicationDependencyService)?.application
                // Computed before the null checks, from the pack's sale props and the entry's
                // checked sku ids.
                val isSelected = SkuUtils.isSkuSelected(productPack?.saleProps, skuIds)

                // Preloading needs an application, booth info and a non-blank cover.
                if (app != null && boothInfo2 != null && !boothInfo2.cover.isNullOrBlank()) {
                    val cover = boothInfo2.cover
                    // For a selected sku, an skc product matches the first checked id against
                    // skcId and takes that skc's first image. Other products look for a value with
                    // that id in the first sale prop that has images. For no selection, an skc
                    // product uses its first skc's first image, and any other product gets null.
                    val selectedImage = if (isSelected) {
                        if (productPack == null) {
                            null
                        } else if (productPack.isSkcProduct()) {
                            productPack.skcInfo?.skcList?.firstOrNull { skc ->
                                skuIds?.let { ids -> ArrayUtils.getOrNull(0, ids) } == skc.skcId
                            }?.skcImages?.let { ListUtils.firstOrNull(it) }
                        } else {
                            productPack.saleProps?.firstOrNull { it.hasImage == true }?.salePropValueList?.firstOrNull { salePropValue ->
                                skuIds?.let { ids -> ArrayUtils.getOrNull(0, ids) } == salePropValue.propValueId
                            }?.image
                        }
                        // 面板未展示时处理 未选中状态则取展示的第一张图
                    } else if (productPack != null && productPack.isSkcProduct()) {
                        productPack.skcInfo?.skcList?.let { ListUtils.headOrNull(it) }?.skcImages?.let { ListUtils.firstOrNull(it) }
                    } else {
                        null
                    }
                    // Falls back to the base image at the booth's coverIndex when no sku image was
                    // found.
                    val image = selectedImage
                        ?: productPack?.baseInfo?.images?.let { ListUtils.getOrNull(boothInfo2.coverIndex, it) }

                    if (image != null) {
                        val uri = image.uri
                        if (!uri.isNullOrBlank() && !cover.isNullOrBlank()) {
                            // The preload uses both the cover and the chosen image uri.
                            PdpImageCache.preloadHeadImage(dataSource, app, productPack?.productId, cover, uri, true, true, null)
                        }
                    }
                }
            }
        }
        // Runs before the list body is generated.
        viewModel.beforeCreateState()
        // With the switch on, forceSkuPanel can also turn sku mode on; for example, singleSkuMode
        // false and forceSkuPanel true give true. With it off, only singleSkuMode counts.
        val generateSkuMode =
            if (EcPdpGodaSwitch.isEnabled()) (singleSkuMode || forceSkuPanel) else singleSkuMode
        // When the element is not -1, an empty list is stored. The same list becomes contentList
        // in the non-block state.
        val perfPackModule = if (elementRef.element == -1) viewModel.generateListBody2(productPack, false, includeSeller, includeBundle, generateSkuMode, includeAddOn) else emptyList()
        viewModel.listBody = perfPackModule

        if (!viewModel.skuPanelVisible && !viewModel.isFullSkuPanel) {
            viewModel.skuPanelVisible = true
        }

        // 默认弹出的规格面板sku索引
        if (viewModel.isDefaultSelectionPanel()) {
            // The pack's default selection takes priority, and the current checked ids are kept
            // when it is absent.
            viewModel.skuPanelState?.checkedSkuIds = productPack?.defaultSelection?.selectedProps?.toTypedArray()
                ?: viewModel.skuPanelState?.checkedSkuIds
            viewModel.apply {
                val curSelectedId = this.skuPanelState?.checkedSkuIds
                // When no sku item matches, skuId, warehouseId, voucherInfo and link become null,
                // and the quantity is still resolved against that null item.
                if (curSelectedId != null) {
                    val skuItem = viewModel.currentProduct?.let { it1 -> SkuUtils.findSkuItem(it1, curSelectedId) }

                    this.skuPanelState?.apply {
                        skuId = skuItem?.skuId
                        warehouseId = skuItem?.warehouseId
                        voucherInfo = skuItem?.voucherInfo
                        link = skuItem?.link
                        productQuantity = SkuUtils.resolveQuantity(this, skuItem)
                    }
                }
            }
        }
        // 场景化pdp block模式 需要有blockpageinfo参数才能唤起展示
        return if (productPack?.blockPageInfo != null) {
            // A block page keeps the existing content list, bottom bar and review, replacing only
            // the element value and blockInfo. The selected-sku refresh below is not run on this
            // path.
            val elementArrived = elementRef.element
            val blockPageInfo = productPack.blockPageInfo
            state.copy(
                state.isFullScreen, state.bottomBarVO, state.dismiss, state.sheetState, state.reviewInfo,
                state.contentList, state.bottomSheetSlideOffset, state.creatorSheetVO, state.scrollOrientation,
                state.creatorSheetSlideOffset, state.scrollOffset, state.currentFocusModule, elementArrived,
                state.firstHeaderImageReady, state.flashSaleState, state.flashSaleCountDown, state.voucherCountdown,
                state.cartTip, state.cartEntry, state.reminderButtonState, state.skuImageSelectState,
                state.addonFloatViewViewVO, state.bodyContent, state.shareInfo, false,
                blockInfo = blockPageInfo,
            )
        } else {
            // With the switch on, a selected sku is refreshed only outside singleSkuMode, and only
            // when expandSku is set or add-ons are excluded.
            if (EcPdpGodaSwitch.isEnabled()) {
                if (viewModel.hasSelectedSku2() && !singleSkuMode) {
                    if (expandSku || !includeAddOn) {
                        viewModel.updateSkuInfo(
                            viewModel.skuPanelState,
                            true,
                            expandSku,
                            includeAddOn,
                            SourceType.SWITCH_SKU,
                            true
                        )
                    }

                    // Bundle products also copy the selected sku id into the bundle panel.
                    if (productPack?.baseInfo?.isBundleProduct == true) {
                        kotlin.run {
                            // Keep the bundle panel's main sku in sync with the selected sku
                            val bundlePanel = viewModel.bundlePanel()

                            // Leaves the run block without touching the panel when no sku id is
                            // selected.
                            val skuId = viewModel.skuPanelState?.skuId ?: return@run

                            val descriptor = bundlePanel.skuDescriptor
                            // Keeps the sub-product prop ids and replaces only the main sku id.
                            bundlePanel.skuDescriptor = descriptor.copy(descriptor.subProductPropIds, skuId)
                        }
                    }
                }
            } else {
                // With the switch off, a selected sku is refreshed unless singleSkuMode and the
                // prefetch flag are both on.
                if (viewModel.hasSelectedSku2() && (singleSkuMode.not() || PrefetchFlags.isEnabled().not())) {
                    viewModel.updateSkuInfo(
                        viewModel.skuPanelState,
                        true,
                        expandSku,
                        includeAddOn,
                        SourceType.SWITCH_SKU,
                        true
                    )
                }
            }

            val elementArrived = elementRef.element
            // The bottom bar is rebuilt from the pack by the widget factory component.
            val bottomBar = PdpTemplateResolver.findComponent(viewModel, PdpWidgetFactory::class.java).createPackModule(productPack)
            val review = productPack?.review
            val shareInfo = productPack?.shareInfo
            // Passes null to get the platform promotion and the bottom area element.
            val platformPromotion = viewModel.promotionProvider.getPlatformPromotion(null)
            val sellerInfo = productPack?.sellerInfo
            val bottomAreaElem = viewModel.buildBottomAreaElem(null)
            val protectionProgramText = productPack?.bottomArea?.protectionProgramText
            val userRight = productPack?.userRight
            val entranceBubble = productPack?.entranceBubble
            val skuPanelOpen = productPack?.skuPanelOpen
            // Replaces the bottom bar, review, content list and share info, and fills the named
            // fields from the pack. All other fields are carried over from the incoming state.
            state.copy(
                state.isFullScreen, bottomBar, state.dismiss, state.sheetState, review,
                perfPackModule, state.bottomSheetSlideOffset, state.creatorSheetVO, state.scrollOrientation,
                state.creatorSheetSlideOffset, state.scrollOffset, state.currentFocusModule, elementArrived,
                state.firstHeaderImageReady, state.flashSaleState, state.flashSaleCountDown, state.voucherCountdown,
                state.cartTip, state.cartEntry, state.reminderButtonState, state.skuImageSelectState,
                state.addonFloatViewViewVO, state.bodyContent, shareInfo, false,
                platformPromotion = platformPromotion,
                shopInfo = sellerInfo,
                bottomAreaElem = bottomAreaElem,
                protectionProgramText = protectionProgramText,
                userRight = userRight,
                openSkuOnInit = skuPanelOpen,
                seaEntranceBubble = entranceBubble,
            )
        }
    }
}
