/*
 * Handles taps on a payment banner by opening its redirect link through SmartRouter. Before
 * routing it reads the payment view model's settings, and when the user's status is FROZEN it adds
 * a return_url query parameter to the link. A null link makes the tap a no-op, and missing payment
 * data, settings or status leave the link unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentSettings;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UserStatus;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentBannerViewHolder;

public final class PaymentBannerClickListener implements View.OnClickListener {
    public final PaymentBanner banner;

    public final PaymentBannerViewHolder holder;

    public PaymentBannerClickListener(PaymentBanner paymentBanner, PaymentBannerViewHolder paymentBannerViewHolder) {
        this.banner = paymentBanner;
        this.holder = paymentBannerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UserStatus userStatus;
        // The banner and its redirectInfo must be non-null; only the link itself is null-checked.
        String str = this.banner.redirectInfo.redirectLink;
        if (str != null) {
            PaymentBannerViewHolder holder = this.holder;
            Context context = holder.bannerView.getContext();
            // Reading viewModelLazy creates the view model if needed; when its payment data is
            // null, the frozen check is skipped and the link is routed as is.
            PaymentMethodsData paymentMethodsData = ((PaymentViewModel) holder.viewModelLazy.getValue()).paymentMethodsData;
            if (paymentMethodsData != null) {
                PaymentSettings settings = paymentMethodsData.settings;
                if (!(settings == null || (userStatus = settings.userStatus) == null)) {
                    // Frozen users return to the payment page so it can refresh
                    if (userStatus == UserStatus.FROZEN) {
                        // Existing query parameters are kept, and appendQueryParameter
                        // percent-encodes the return URL value before it is appended.
                        str = UriProtector.parse(str).buildUpon().appendQueryParameter("return_url", "aweme://ec/generally_refresh_payment").toString();
                    }
                }
            }
            // The banner view's Context is used as the starting point for the route.
            SmartRouter.buildRoute(context, str).open();
        }
    }
}
