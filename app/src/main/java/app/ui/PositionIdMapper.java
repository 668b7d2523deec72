/*
 * Maps a position key string to the resource id of the matching view slot in the product or coupon
 * layout; any unrecognized key gives 0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PositionIdMapper {
    public static final int getViewId(final String position) {
        // position must not be null, because a switch on a null String throws NullPointerException
        // before the default branch is reached.
        switch (position) {
            default:
                return 0;
            case "position_product_info_third":
                return R.id.o7g;
            case "position_product_info_second":
                return R.id.o7f;
            case "position_product_info_fourth":
                return R.id.o7e;
            case "position_product_info_first":
                return R.id.o7d;
            case "position_product_cover_top":
                return R.id.o7c;
            case "position_product_cover_middle":
                return R.id.o7b;
            case "position_product_cover_mask":
                return R.id.o7a;
            case "position_product_cover_bottom":
                return R.id.o7_;
            case "position_product_cover":
                return R.id.o79;
            case "position_product_close":
                return R.id.o78;
            case "position_product_button":
                return R.id.o77;
            case "position_coupon_title":
                return R.id.o76;
            case "position_coupon_info":
                return R.id.o75;
            // The coupon close position shares its view id with the product close position.
            case "position_coupon_close":
                return R.id.o78;
            case "coupon_buttons_or_status":
                return R.id.o74;
        }
    }
}
