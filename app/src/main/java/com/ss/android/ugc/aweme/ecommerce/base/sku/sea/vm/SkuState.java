package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import java.util.Map;
import kotlin.Pair;

/**
 * The state of the sku panel of the sea markets: quantity, stock, buy button and payment module.
 * A value whose class stands in no file of the first commit is held as an Object.
 */
public final class SkuState {
    public final Map<?, ?> buttonDynamicData;
    public final String buyButtonInterestId;
    public final Object buyButton;
    public final Object cutPriceSkuPanel;
    public final Object originalProductPackStruct;
    public final Object counterDescription;
    public final Object currentQuantityLimit;
    public final Pair<?, ?> currentQuantity;
    public final Boolean keyBoardVisibility;
    public final String purchaseNotice;
    public final boolean isQuantityEditable;
    public final ExceptionUX exceptionUX;
    public final Object paymentModule;
    public final Object preOrderInfo;
    public final boolean showLoadingView;
    public final Object showToast;
    public final Object skuStockInfo;
    public final Object skuHeaderTopLabels;
    public final Boolean slideToBnpl;

    public SkuState(Map<?, ?> buttonDynamicData, String buyButtonInterestId, Object buyButton, Object cutPriceSkuPanel, Object originalProductPackStruct, Object counterDescription, Object currentQuantityLimit, Pair<?, ?> currentQuantity, Boolean keyBoardVisibility, String purchaseNotice, boolean isQuantityEditable, ExceptionUX exceptionUX, Object paymentModule, Object preOrderInfo, boolean showLoadingView, Object showToast, Object skuStockInfo, Object skuHeaderTopLabels, Boolean slideToBnpl) {
        this.buttonDynamicData = buttonDynamicData;
        this.buyButtonInterestId = buyButtonInterestId;
        this.buyButton = buyButton;
        this.cutPriceSkuPanel = cutPriceSkuPanel;
        this.originalProductPackStruct = originalProductPackStruct;
        this.counterDescription = counterDescription;
        this.currentQuantityLimit = currentQuantityLimit;
        this.currentQuantity = currentQuantity;
        this.keyBoardVisibility = keyBoardVisibility;
        this.purchaseNotice = purchaseNotice;
        this.isQuantityEditable = isQuantityEditable;
        this.exceptionUX = exceptionUX;
        this.paymentModule = paymentModule;
        this.preOrderInfo = preOrderInfo;
        this.showLoadingView = showLoadingView;
        this.showToast = showToast;
        this.skuStockInfo = skuStockInfo;
        this.skuHeaderTopLabels = skuHeaderTopLabels;
        this.slideToBnpl = slideToBnpl;
    }

    public final Map<?, ?> getButtonDynamicData() {
        return buttonDynamicData;
    }

    public final String getBuyButtonInterestId() {
        return buyButtonInterestId;
    }

    public final Object getBuyButton() {
        return buyButton;
    }

    public final Object getCutPriceSkuPanel() {
        return cutPriceSkuPanel;
    }

    public final Object getOriginalProductPackStruct() {
        return originalProductPackStruct;
    }

    public final Object getCounterDescription() {
        return counterDescription;
    }

    public final Object getCurrentQuantityLimit() {
        return currentQuantityLimit;
    }

    public final Pair<?, ?> getCurrentQuantity() {
        return currentQuantity;
    }

    public final Boolean getKeyBoardVisibility() {
        return keyBoardVisibility;
    }

    public final String getPurchaseNotice() {
        return purchaseNotice;
    }

    public final boolean isQuantityEditable() {
        return isQuantityEditable;
    }

    public final ExceptionUX getExceptionUX() {
        return exceptionUX;
    }

    public final Object getPaymentModule() {
        return paymentModule;
    }

    public final Object getPreOrderInfo() {
        return preOrderInfo;
    }

    public final boolean getShowLoadingView() {
        return showLoadingView;
    }

    public final Object getShowToast() {
        return showToast;
    }

    public final Object getSkuStockInfo() {
        return skuStockInfo;
    }

    public final Object getSkuHeaderTopLabels() {
        return skuHeaderTopLabels;
    }

    public final Boolean getSlideToBnpl() {
        return slideToBnpl;
    }
}
