/*
 * Recolors the ad button when a photo carousel page is selected, passing both the new product's
 * color and the color stored from the previous selection. That previous color string and its index
 * live on the cell protocol, and this listener overwrites them after each colored page, so the
 * next call treats this page as the old one.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.ad.feed.photomode.AdPhotoModeViewCellProtocol;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class PhotoCarouselColorListener implements PageSelectionListener2 {
    public final AdPhotoModeViewCellProtocol cellProtocol;

    public PhotoCarouselColorListener(AdPhotoModeViewCellProtocol protocol) {
        cellProtocol = protocol;
    }

    @Override
    public final void onPageSelected(int index) {
        Aweme aweme = cellProtocol.aweme;
        if (aweme == null) return;
        AwemeRawAd rawAd = aweme.getAwemeRawAd();
        if (rawAd == null) return;
        PhotoCarouselInfoStruct carouselInfo = rawAd.getPhotoCarouselInfo();
        if (carouselInfo == null) return;
        List<PhotoCarouselProductStruct> products = carouselInfo.getProductList();
        if (products == null || products.size() <= index) return;

        PhotoCarouselProductStruct product = ListProtector.get(products, index);
        // Pages whose product has no color return here and leave the stored color and index
        // unchanged.
        if (TextUtils.isEmpty(product.getColor())) return;

        AdPhotoModeViewCellProtocol protocol = cellProtocol;
        IFeedAdService service = ServiceManager.get().getService(
                IFeedAdService.class);
        ButtonTextView buttonView = service.getAdButtonView();
        if (buttonView != null) {
            String newColorStr = ListProtector.get(products, index).getColor();
            int newColor = ColorProtector.parseColor(newColorStr);
            String currentColorStr = protocol.currentColor;
            int currentColor = ColorProtector.parseColor(currentColorStr);
            // Example: moving from page 0 with "#FF0000" to page 1 with "#00FF00" passes the green
            // int, the red int, 1 and 0.
            buttonView.applyColors(newColor, currentColor, index, protocol.currentColorIndex);
        }

        // The stored color and index are updated even when no button view exists, so they always
        // follow the last colored page.
        protocol.currentColor = ListProtector.get(products, index).getColor();
        protocol.currentColorIndex = index;
    }

    @Override
    public final void onRefresh() {
    }
}
