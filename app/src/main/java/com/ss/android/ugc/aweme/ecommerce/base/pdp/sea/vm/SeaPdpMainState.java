package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm;

/**
 * The state of the product detail page (its content, tabs, bottom bar and sheets, scrolling,
 * shop and sharing info), each value read by a property reference or its getter.
 */
public class SeaPdpMainState {
    public Object bottomFloatingState;
    public Object cartTip;
    public Object mediaWindow;
    public int bodyContent;
    public float bottomSheetSlideOffset;
    public Object seaEntranceBubble;
    public Object headSelectedImage;
    public boolean isFullScreen;
    public Object addonFloatViewViewVO;
    public java.lang.Boolean affiliatePromoteTip;
    public java.util.List contentList;
    public Object creatorSheetVO;
    public boolean dismiss;
    public Object exceptionUX;
    public boolean firstHeaderImageReady;
    public Object bottomBarVO;
    public int loadingStatus;
    public Object lynxPopupState;
    public Object bottomMynaBannerState;
    public Object shopInfo;
    public Object blockInfo;
    public java.lang.Long flashSaleCountDown;
    public java.lang.Integer flashSaleState;
    public int scrollOffset;
    public int scrollOrientation;
    public int sheetState;
    public java.lang.Boolean showFavoriteGuide;
    public java.lang.Boolean showFloatShop;
    public Object shareInfo;
    public java.lang.Object slideToPaymentModule;
    public java.lang.Integer selectedTabName;
    public java.util.List tabs;
    public Object bizEnvChange;
    public Object cartEntry;
    public Object creatorSheetSlideOffset;
    public Object freeShippingBubble;
    public Object lynxAirItemName;
    public Object protectionProgramText;
    public Object reminderButtonState;
    public Object reviewInfo;
    public Object seaFocusTabAction;
    public Object showLoadingDialog;
    public Object showShippingTag;
    public Object skuImageSelectState;
    public Object skuSelectedIds;
    public Object userRight;
    public Object voucherCountdown;

    public Object getAddonFloatViewViewVO() {
        return this.addonFloatViewViewVO;
    }

    public java.lang.Boolean getAffiliatePromoteTip() {
        return this.affiliatePromoteTip;
    }

    public Object getBlockInfo() {
        return this.blockInfo;
    }

    public int getBodyContent() {
        return this.bodyContent;
    }

    public Object getBottomBarVO() {
        return this.bottomBarVO;
    }

    public Object getBottomFloatingState() {
        return this.bottomFloatingState;
    }

    public Object getBottomMynaBannerState() {
        return this.bottomMynaBannerState;
    }

    public float getBottomSheetSlideOffset() {
        return this.bottomSheetSlideOffset;
    }

    public Object getCartTip() {
        return this.cartTip;
    }

    public java.util.List getContentList() {
        return this.contentList;
    }

    public Object getCreatorSheetVO() {
        return this.creatorSheetVO;
    }

    public boolean getDismiss() {
        return this.dismiss;
    }

    public Object getExceptionUX() {
        return this.exceptionUX;
    }

    public boolean getFirstHeaderImageReady() {
        return this.firstHeaderImageReady;
    }

    public java.lang.Long getFlashSaleCountDown() {
        return this.flashSaleCountDown;
    }

    public java.lang.Integer getFlashSaleState() {
        return this.flashSaleState;
    }

    public Object getHeadSelectedImage() {
        return this.headSelectedImage;
    }

    public int getLoadingStatus() {
        return this.loadingStatus;
    }

    public Object getLynxPopupState() {
        return this.lynxPopupState;
    }

    public Object getMediaWindow() {
        return this.mediaWindow;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public int getScrollOrientation() {
        return this.scrollOrientation;
    }

    public Object getSeaEntranceBubble() {
        return this.seaEntranceBubble;
    }

    public java.lang.Integer getSelectedTabName() {
        return this.selectedTabName;
    }

    public Object getShareInfo() {
        return this.shareInfo;
    }

    public int getSheetState() {
        return this.sheetState;
    }

    public Object getShopInfo() {
        return this.shopInfo;
    }

    public java.lang.Boolean getShowFavoriteGuide() {
        return this.showFavoriteGuide;
    }

    public java.lang.Boolean getShowFloatShop() {
        return this.showFloatShop;
    }

    public java.lang.Object getSlideToPaymentModule() {
        return this.slideToPaymentModule;
    }

    public java.util.List getTabs() {
        return this.tabs;
    }

    public boolean isFullScreen() {
        return this.isFullScreen;
    }
}
