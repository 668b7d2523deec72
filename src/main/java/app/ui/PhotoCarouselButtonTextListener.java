/*
 * Updates the ad button's text when a photo carousel page is selected, using the button text of
 * the product at that page. The ad data is read fresh from the cell protocol on each call, and the
 * button view is looked up through the feed ad service. Any missing link in the chain from Aweme
 * to product list, or an index past the end of that list, makes the call return with nothing
 * changed.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.ad.feed.photomode.AdPhotoModeViewCellProtocol;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class PhotoCarouselButtonTextListener implements PageSelectionListener2 {
    public final AdPhotoModeViewCellProtocol cellProtocol;

    public PhotoCarouselButtonTextListener(AdPhotoModeViewCellProtocol protocol) {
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
        // Example: with three products, index 3 meets size() <= index (3 <= 3) and returns, while
        // index 2 goes on.
        if (products == null || products.size() <= index) return;

        PhotoCarouselProductStruct product = ListProtector.get(products, index);
        // A product with null or empty button text keeps whatever text the button already shows.
        if (TextUtils.isEmpty(product.getButtonText())) return;

        AdPhotoModeViewCellProtocol protocol = cellProtocol;
        String buttonText = "";

        String productText = ListProtector.get(products, index).getButtonText();
        if (!TextUtils.isEmpty(productText)) {
            buttonText = ListProtector.get(products, index).getButtonText();
        } else {
            // Fall back to the ad's button text
            Aweme altAweme = protocol.aweme;
            if (altAweme != null) {
                AwemeRawAd altRawAd = altAweme.getAwemeRawAd();
                if (altRawAd != null) {
                    String cardButtonText = altRawAd.getButtonText();
                    if (cardButtonText == null) cardButtonText = "";
                    buttonText = cardButtonText;
                }
            }
        }

        // The button view may be absent, in which case the text is worked out but never applied.
        ButtonTextView buttonView = ServiceManager.get().getService(IFeedAdService.class)
                .getAdButtonView();
        if (buttonView != null) {
            buttonView.setText(buttonText);
        }
    }

    @Override
    public final void onRefresh() {
    }
}
