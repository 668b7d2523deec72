package com.ss.android.ugc.aweme.ecommerce.base.pdp.vm;

/**
 * The state of the product detail page (its content, bottom area and sheets, loading, scrolling,
 * full screen and tips), each value read by a property reference or its getter.
 */
public class PdpMainState {
    public Object addCartData;
    public Object addonFloatViewViewVO;
    public Boolean affiliatePromoteTip;
    public Object blockInfo;
    public Object bottomAreaElem;
    public float bottomSheetSlideOffset;
    public Object cartTip;
    public java.util.List contentList;
    public Object creatorSheetVO;
    public String currentFocusModule;
    public boolean dismiss;
    public Object dismissPictureInPicture;
    public Object exceptionUX;
    public boolean firstHeaderImageReady;
    public Long flashSaleCountDown;
    public boolean isFullScreen;
    public int loadingStatus;
    public Boolean openSkuOnInit;
    public Object protectionProgramText;
    public Object recallBox;
    public Integer reminderButtonState;
    public Boolean resetQuantitySelect;
    public int scrollOffset;
    public int scrollOrientation;
    public int sheetState;
    public Boolean showFavoriteGuide;
    public Boolean showFloatShop;
    public Object userRight;

    public Object getAddCartData() {
        return this.addCartData;
    }

    public Object getAddonFloatViewViewVO() {
        return this.addonFloatViewViewVO;
    }

    public Boolean getAffiliatePromoteTip() {
        return this.affiliatePromoteTip;
    }

    public Object getBlockInfo() {
        return this.blockInfo;
    }

    public Object getBottomAreaElem() {
        return this.bottomAreaElem;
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

    public String getCurrentFocusModule() {
        return this.currentFocusModule;
    }

    public boolean getDismiss() {
        return this.dismiss;
    }

    public Object getDismissPictureInPicture() {
        return this.dismissPictureInPicture;
    }

    public Object getExceptionUX() {
        return this.exceptionUX;
    }

    public boolean getFirstHeaderImageReady() {
        return this.firstHeaderImageReady;
    }

    public Long getFlashSaleCountDown() {
        return this.flashSaleCountDown;
    }

    public boolean isFullScreen() {
        return this.isFullScreen;
    }

    public int getLoadingStatus() {
        return this.loadingStatus;
    }

    public Boolean getOpenSkuOnInit() {
        return this.openSkuOnInit;
    }

    public Object getProtectionProgramText() {
        return this.protectionProgramText;
    }

    public Object getRecallBox() {
        return this.recallBox;
    }

    public Integer getReminderButtonState() {
        return this.reminderButtonState;
    }

    public Boolean getResetQuantitySelect() {
        return this.resetQuantitySelect;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public int getScrollOrientation() {
        return this.scrollOrientation;
    }

    public int getSheetState() {
        return this.sheetState;
    }

    public Boolean getShowFavoriteGuide() {
        return this.showFavoriteGuide;
    }

    public Boolean getShowFloatShop() {
        return this.showFloatShop;
    }

    public Object getUserRight() {
        return this.userRight;
    }
}
