/*
 * Function1 that turns a PdpMainState into a copy with a rebuilt list body, bottom bar, bottom
 * area element and coupon for the currently selected SKU. The constructor captures the view model
 * and selection inputs, and invoke reads the view model's product pack, cache and voucher
 * controller at call time. The bottom area id comes, in priority order, from the mode 2 config,
 * from the view model, or from selection rules that consult a per-SKU cache and then the pack's
 * purchase-type list. Every other state field is carried over unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonAreaIdV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.Skc;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PdpMainStateReducer extends LambdaBase implements Function1 {
    public final PdpViewModel viewModel;
    public final int mode;
    /**
     * Only the element inside the box is read, and it is read when invoke runs, not when the
     * reducer is built.
     */
    public final ValueBox<ProductUnavailableInfo> unavailableInfo;
    public final ValueBox<String> promotionId;
    public final SkuItem skuItem;
    public final boolean buyable;
    public final Skc skc;
    public final SkuPanelState skuPanelState;

    @Override
    public final Object invoke(Object o) {
        PdpMainState state = (PdpMainState) o;
        // The list body is regenerated from the current product pack with all five flags false, so
        // it reflects the pack as it is at invoke time.
        List<Object> listBody = this.viewModel.generateListBody2(
                this.viewModel.productPackStruct,
                false,
                false,
                false,
                false,
                false
        );

        BottomBarVO bottomBarVO = null;
        ProductPackStruct productPackStruct = this.viewModel.productPackStruct;
        // Without a product pack no bottom bar is built, and the copied state gets a null
        // bottomBarVO.
        if (productPackStruct != null) {
            Integer modeInt = this.mode;
            ProductUnavailableInfo unavailableInfoVal = this.unavailableInfo.element;
            String promotionIdVal = this.promotionId.element;
            SkuItem skuItemVal = this.skuItem;
            // The factory takes a disable flag, so it is the inverse of buyable: a non-buyable SKU
            // disables inner clicks.
            boolean disableInnerClick = !this.buyable;
            // The buy button comes from the selected SKU, or is null when no SKU is selected.
            bottomBarVO = BottomBarFactory.create(
                    productPackStruct,
                    modeInt,
                    unavailableInfoVal,
                    promotionIdVal,
                    skuItemVal != null ? skuItemVal.buyButton : null,
                    null,
                    null,
                    disableInnerClick
            );
        }

        // Special cases in priority order
        String bottomId = this.viewModel.getBottomAreaId();
        // Mode 2 with neither a SKU nor an SKC selected overrides any id from the view model with
        // the SKU common config's id, or null when the pack or config is missing.
        if (this.mode == 2 && this.skuItem == null && this.skc == null) {
            ProductPackStruct productPackStruct2 = this.viewModel.productPackStruct;
            bottomId = null;
            if (productPackStruct2 != null && productPackStruct2.skuCommonConfig != null) {
                bottomId = productPackStruct2.skuCommonConfig.bottomAreaId;
            }
        } else if (bottomId == null) {
            // The remaining rules run only when the view model supplied no id.
            if (this.skuItem == null) {
                // With no SKU but every spec selected, the combination has no SKU, so "sold_out"
                // is used; otherwise the SKC's id, or null without an SKC.
                if (this.viewModel.allSpecsSelected) {
                    bottomId = "sold_out";
                } else {
                    bottomId = this.skc != null ? this.skc.bottomAreaId : null;
                }
            } else {
                // Quantity defaults to 1 when the panel state or its quantity is null; for
                // example, a null quantity builds the cache key as if 1 were chosen.
                int quantity = ((this.skuPanelState != null) && (this.skuPanelState.productQuantity != null))
                        ? this.skuPanelState.productQuantity
                        : 1;

                // A null purchase method is treated as 0 in the cache key.
                int purchaseMethod = this.skuPanelState.purchaseMethod != null
                        ? this.skuPanelState.purchaseMethod
                        : 0;

                String skuId = this.skuItem.skuId;
                String promoKey = this.viewModel.getPromotionKey();
                // The cache key combines quantity, purchase method, SKU id and promotion key, so a
                // change in any of them misses a cached id.
                String cacheKey = SkuKeyBuilder.build(quantity, purchaseMethod, skuId, promoKey);
                PackSkuInfoCache cached = this.viewModel.skuInfoCache.get(cacheKey);

                // A cached non-null id wins; a cache entry without an id falls through to the
                // pack's defaults.
                if (cached != null && cached.bottomAreaId != null) {
                    bottomId = cached.bottomAreaId;
                } else {
                    List<PdpButtonAreaIdV2> buttonList = null;
                    ProductPackStruct productPackStruct3 = this.viewModel.productPackStruct;
                    if (productPackStruct3 != null && productPackStruct3.bottomArea != null) {
                        buttonList = productPackStruct3.bottomArea.defaultAreaList;
                    }

                    // A pack without a default area list falls back to its single default area id.
                    if (buttonList == null) {
                        ProductPackStruct fallbackPack = this.viewModel.productPackStruct;
                        if (fallbackPack != null && fallbackPack.bottomArea != null) {
                            bottomId = fallbackPack.bottomArea.defaultAreaId;
                        } else {
                            bottomId = null;
                        }
                    } else {
                        PdpButtonAreaIdV2 btn = null;
                        // Takes the first entry whose purchaseType equals the panel's purchase
                        // method; for example, method 1 with entries of types 0 and 1 picks the
                        // second, and a null method matches none.
                        for (PdpButtonAreaIdV2 b : buttonList) {
                            if (this.skuPanelState.purchaseMethod != null && b.purchaseType == this.skuPanelState.purchaseMethod) {
                                btn = b;
                                break;
                            }
                        }

                        // When no entry matches, the pack's default area id is used instead, or
                        // null without a bottom area.
                        if (btn != null) {
                            bottomId = btn.pdpButtonAreaId;
                        } else {
                            ProductPackStruct fallbackPack2 = this.viewModel.productPackStruct;
                            if (fallbackPack2 != null && fallbackPack2.bottomArea != null) {
                                bottomId = fallbackPack2.bottomArea.defaultAreaId;
                            } else {
                                bottomId = null;
                            }
                        }
                    }
                }
            }
        }

        // The resolved id, which may be null, is turned into the element stored in the new state.
        PdpBottomAreaElem bottomElem = this.viewModel.getBottomAreaElem(bottomId);
        VoucherController voucherController = this.viewModel.voucherController;
        // The coupon is looked up by the selected SKU's platform promotion id, or by null when no
        // SKU is selected.
        CouponState coupon = voucherController.findCoupon(this.skuItem != null ? this.skuItem.platformPromotionId : null);

        // Only bottomBarVO, listBody, the coupon slot after showFavoriteGuide and the bottom area
        // element differ from the incoming state; all other fields are copied as they are.
        return state.copy(state.isFullScreen, bottomBarVO, state.dismiss, state.sheetState, state.reviewInfo, listBody,
                state.bottomSheetSlideOffset, state.creatorSheetVO, state.scrollOrientation,
                state.creatorSheetSlideOffset, state.scrollOffset, state.currentFocusModule, state.loadingStatus,
                state.firstHeaderImageReady, state.flashSaleState, state.flashSaleCountDown, state.voucherCountdown,
                state.cartTip, state.cartEntry, state.reminderButtonState, state.skuImageSelectState,
                state.addonFloatViewViewVO, state.bodyContent, state.shareInfo, state.showLoadingDialog,
                state.blockInfo, state.recallBox, state.skuSelectedIds, state.affiliatePromoteTip, state.showFloatShop,
                state.showFavoriteGuide, coupon, state.shopInfo, bottomElem, state.protectionProgramText,
                state.freeShippingBubble, state.showShippingTag, state.bizEnvChange, state.userRight,
                state.headSelectedImage, state.resetQuantitySelect, state.slideToPaymentModule, state.lynxAirItemName,
                state.exceptionUX, state.lynxPopupState, state.dismissPictureInPicture, state.bottomFloatingState,
                state.openSkuOnInit, state.seaEntranceBubble, state.addCartData);
    }

    /**
     * SKU, SKC, panel state and flags are fixed at construction, while the ValueBox contents and
     * the view model's fields are read each time invoke runs.
     */
    public PdpMainStateReducer(PdpViewModel viewModel, int mode, ValueBox<ProductUnavailableInfo> unavailableInfo,
            ValueBox<String> promotionId, SkuItem skuItem, boolean buyable, Skc skc, SkuPanelState skuPanelState) {
        // one-argument function
        super(1);
        this.viewModel = viewModel;
        this.mode = mode;
        this.unavailableInfo = unavailableInfo;
        this.promotionId = promotionId;
        this.skuItem = skuItem;
        this.buyable = buyable;
        this.skc = skc;
        this.skuPanelState = skuPanelState;
    }
}
