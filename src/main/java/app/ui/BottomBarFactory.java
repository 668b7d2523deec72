/*
 * Flattens a ProductPackStruct plus caller overrides into a BottomBarVO for the bottom bar. A
 * non-null buyButton or productUnavailableInfo argument replaces the pack's own; quantity,
 * uniqueId, addToCartText and labels pass straight through. Missing numeric fields fall back to
 * defaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;

import java.util.List;
import java.util.Map;

public final class BottomBarFactory {
    public static final BottomBarVO create(ProductPackStruct productPackStruct, Integer quantity, ProductUnavailableInfo productUnavailableInfo, String uniqueId, BuyButton buyButton, String addToCartText, Map<String, String> labels, boolean showAnnouncement) {
        Integer status = productPackStruct.status;
        int statusValue = status != null ? status.intValue() : 1;
        Integer bottomNavBarStyle = productPackStruct.bottomNavBarStyle;
        // With no style in the pack, the layout mode from ButtonLayoutMode.getLayoutMode supplies
        // it.
        int navBarStyle = bottomNavBarStyle != null ? bottomNavBarStyle.intValue() : ButtonLayoutMode.getLayoutMode();
        SellerInfo sellerInfo = productPackStruct.sellerInfo;
        ProductBase baseInfo = productPackStruct.baseInfo;
        Boolean needIcon = null;
        // needIcon stays null unless both baseInfo and its priceInfo exist.
        ProductPrice priceInfo = baseInfo != null ? baseInfo.priceInfo : null;
        if (priceInfo != null) {
            needIcon = priceInfo.needIcon;
        }
        // The displayed button prefers the caller's, while buyButton3 keeps the pack's own button,
        // so the view object carries both.
        BuyButton buyButton2 = buyButton == null ? productPackStruct.buyButton : buyButton;
        BuyButton buyButton3 = productPackStruct.buyButton;
        AddToCartButton addToCartButton = productPackStruct.addToCartButton;
        if (productUnavailableInfo == null) {
            productUnavailableInfo = productPackStruct.unavailableInfo;
        }
        // With showAnnouncement false no announcement is passed; otherwise CollectionUtils.pickOne
        // chooses a single entry from the pack's list.
        List<Announcement> announcements = showAnnouncement ? productPackStruct.announcements : null;
        Announcement announcement = announcements != null ? CollectionUtils.pickOne(announcements) : null;
        SellerInfo sellerInfo2 = productPackStruct.sellerInfo;
        // unreadMsgCount is null when the pack has no sellerInfo.
        Integer unreadMsgCount = sellerInfo2 != null ? sellerInfo2.unreadMsgCount : null;
        return new BottomBarVO(statusValue, navBarStyle, sellerInfo, needIcon, buyButton2, addToCartText, labels, buyButton3, addToCartButton, productUnavailableInfo, announcement, quantity, uniqueId, unreadMsgCount);
    }
}
