package com.ss.android.ugc.aweme.ecommerce.base.sku.vm;

import android.text.SpannableStringBuilder;
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import java.util.List;

/**
 * The state of the product sku panel: what it shows and the events that it hands on. A value
 * whose class stands in no file of the first commit is held as an Object.
 */
public final class SkuState {
    public final Boolean allSkuSelected;
    public final Object bottomAreaElem;
    public final List<?> carouselImages;
    public final Boolean carouselNeedToScrollToFirst;
    public final Object couponEvent;
    public final Image currentImage;
    public final SpannableStringBuilder currentPriceV2;
    public final String depositFeeDesc;
    public final String discountText;
    public final Object extraInfoData;
    public final Object focusSpecAction;
    public final Object hidePaymentMethodView;
    public final boolean isPriceHidden;
    public final Object priceAfterCoupon;
    public final Object productSellerInfo;
    public final String productTitle;
    public final Object promotionLabelVO;
    public final Object promotionView;
    public final Object protectionProgramText;
    public final Object refreshFlag;
    public Boolean showLoadingSpinner;
    public final List<?> contentList;
    public final Object skuDataState;
    public final ExceptionUX exceptionUX;
    public final Object skuPanelCloseEvent;
    public final Object skuPanelReminder;
    public final Object paymentInfo;
    public final Object preOrderInfo;
    public final Object promotionWaist;
    public final int scrollOffset;
    public final int scrollOrientation;
    public final boolean showLoadingView;
    public final Object showToast;
    public final Object summaryInfo;
    public final String taxDescription;

    public SkuState(Boolean allSkuSelected, Object bottomAreaElem, List<?> carouselImages, Boolean carouselNeedToScrollToFirst, Object couponEvent, Image currentImage, SpannableStringBuilder currentPriceV2, String depositFeeDesc, String discountText, Object extraInfoData, Object focusSpecAction, Object hidePaymentMethodView, boolean isPriceHidden, Object priceAfterCoupon, Object productSellerInfo, String productTitle, Object promotionLabelVO, Object promotionView, Object protectionProgramText, Object refreshFlag, Boolean showLoadingSpinner, List<?> contentList, Object skuDataState, ExceptionUX exceptionUX, Object skuPanelCloseEvent, Object skuPanelReminder, Object paymentInfo, Object preOrderInfo, Object promotionWaist, int scrollOffset, int scrollOrientation, boolean showLoadingView, Object showToast, Object summaryInfo, String taxDescription) {
        this.allSkuSelected = allSkuSelected;
        this.bottomAreaElem = bottomAreaElem;
        this.carouselImages = carouselImages;
        this.carouselNeedToScrollToFirst = carouselNeedToScrollToFirst;
        this.couponEvent = couponEvent;
        this.currentImage = currentImage;
        this.currentPriceV2 = currentPriceV2;
        this.depositFeeDesc = depositFeeDesc;
        this.discountText = discountText;
        this.extraInfoData = extraInfoData;
        this.focusSpecAction = focusSpecAction;
        this.hidePaymentMethodView = hidePaymentMethodView;
        this.isPriceHidden = isPriceHidden;
        this.priceAfterCoupon = priceAfterCoupon;
        this.productSellerInfo = productSellerInfo;
        this.productTitle = productTitle;
        this.promotionLabelVO = promotionLabelVO;
        this.promotionView = promotionView;
        this.protectionProgramText = protectionProgramText;
        this.refreshFlag = refreshFlag;
        this.showLoadingSpinner = showLoadingSpinner;
        this.contentList = contentList;
        this.skuDataState = skuDataState;
        this.exceptionUX = exceptionUX;
        this.skuPanelCloseEvent = skuPanelCloseEvent;
        this.skuPanelReminder = skuPanelReminder;
        this.paymentInfo = paymentInfo;
        this.preOrderInfo = preOrderInfo;
        this.promotionWaist = promotionWaist;
        this.scrollOffset = scrollOffset;
        this.scrollOrientation = scrollOrientation;
        this.showLoadingView = showLoadingView;
        this.showToast = showToast;
        this.summaryInfo = summaryInfo;
        this.taxDescription = taxDescription;
    }

    public final Boolean getAllSkuSelected() {
        return allSkuSelected;
    }

    public final Object getBottomAreaElem() {
        return bottomAreaElem;
    }

    public final List<?> getCarouselImages() {
        return carouselImages;
    }

    public final Boolean getCarouselNeedToScrollToFirst() {
        return carouselNeedToScrollToFirst;
    }

    public final Object getCouponEvent() {
        return couponEvent;
    }

    public final Image getCurrentImage() {
        return currentImage;
    }

    public final SpannableStringBuilder getCurrentPriceV2() {
        return currentPriceV2;
    }

    public final String getDepositFeeDesc() {
        return depositFeeDesc;
    }

    public final String getDiscountText() {
        return discountText;
    }

    public final Object getExtraInfoData() {
        return extraInfoData;
    }

    public final Object getFocusSpecAction() {
        return focusSpecAction;
    }

    public final Object getHidePaymentMethodView() {
        return hidePaymentMethodView;
    }

    public final boolean isPriceHidden() {
        return isPriceHidden;
    }

    public final Object getPriceAfterCoupon() {
        return priceAfterCoupon;
    }

    public final Object getProductSellerInfo() {
        return productSellerInfo;
    }

    public final String getProductTitle() {
        return productTitle;
    }

    public final Object getPromotionLabelVO() {
        return promotionLabelVO;
    }

    public final Object getPromotionView() {
        return promotionView;
    }

    public final Object getProtectionProgramText() {
        return protectionProgramText;
    }

    public final Object getRefreshFlag() {
        return refreshFlag;
    }

    public final Boolean getShowLoadingSpinner() {
        return showLoadingSpinner;
    }

    public final void setShowLoadingSpinner(Boolean value) {
        showLoadingSpinner = value;
    }

    public final List<?> getContentList() {
        return contentList;
    }

    public final Object getSkuDataState() {
        return skuDataState;
    }

    public final ExceptionUX getExceptionUX() {
        return exceptionUX;
    }

    public final Object getSkuPanelCloseEvent() {
        return skuPanelCloseEvent;
    }

    public final Object getSkuPanelReminder() {
        return skuPanelReminder;
    }

    public final Object getPaymentInfo() {
        return paymentInfo;
    }

    public final Object getPreOrderInfo() {
        return preOrderInfo;
    }

    public final Object getPromotionWaist() {
        return promotionWaist;
    }

    public final int getScrollOffset() {
        return scrollOffset;
    }

    public final int getScrollOrientation() {
        return scrollOrientation;
    }

    public final boolean getShowLoadingView() {
        return showLoadingView;
    }

    public final Object getShowToast() {
        return showToast;
    }

    public final Object getSummaryInfo() {
        return summaryInfo;
    }

    public final String getTaxDescription() {
        return taxDescription;
    }
}
