/*
 * Describes a promote coupon card. It derives the expiry, icon and card type text from the coupon
 * info and the structure option flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.PromoteCouponInfo;

public final class PromoteCouponItem extends BaseCardInfo {
    public final int tier;
    public PromoteCouponInfo coupon;

    public PromoteCouponItem(int tier) {
        this.tier = tier;
    }

    @Override
    public final long getExpireTime() {
        PromoteCouponInfo info = this.coupon;
        // Expiry is stored in seconds and scaled to milliseconds. With no coupon it is 0.
        return info != null ? 1000L * info.expireTime : 0L;
    }

    @Override
    public final String getIconName() {
        // The icon is picked only by the structure option, not by tier.
        return LiveCenterStructureOpt.INSTANCE.isEnable() ? "ttlive_icon_promote_coupon_opt.png" : "ttlive_prop_promote_coupon.png";
    }

    @Override
    public final String getCardType() {
        String result;
        // With the option on, the text is the price, a space, then the plural string chosen by
        // retryCount. With it off, the text is the price alone.
        if (LiveCenterStructureOpt.INSTANCE.isEnable()) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            PromoteCouponInfo info = this.coupon;
            builder.append(info != null ? info.formattedPrice : null);
            builder.append(' ');
            builder.append(ResUtil.getQuantityString2(R.plurals.sz, this.retryCount));
            result = StringBuilderUtils.buildString(builder);
        } else {
            PromoteCouponInfo info = this.coupon;
            result = null;
            if (info != null) {
                result = info.formattedPrice;
            }
        }
        // A missing price gives an empty string.
        return result != null ? result : "";
    }
}
