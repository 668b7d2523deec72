/*
 * Static helpers that turn a voucher into request JSON, a UI action, a cost style and an expiry
 * flag, and turn coupon data into a display mode. The class holds no state, so the methods can be
 * called in any order and independently of each other. Both JSON builders use Gson's JsonObject
 * and leave out instance_key when no key is available.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.InstanceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher;

import java.util.List;

/**
 * Static helpers used for building JSON params, mapping action type to string,
 * determining display mode, etc.
 */
public final class CouponUtils {

    // Build JSON: { "voucher_type_id": ..., "instance_key": ... }
    public static final String buildVoucherJson(Voucher voucher) {
        JsonObject json = new JsonObject();
        json.addProperty("voucher_type_id", voucher.getVoucherTypeID());
        List<InstanceInfo> instances = voucher.getInstanceInfoList();
        if (instances != null) {
            // Only the single element returned here is used; if it, or its key, is null, the
            // result carries just voucher_type_id.
            InstanceInfo first = CollectionUtils.firstOrNull(instances);
            if (first != null) {
                String key = first.getInstanceKey();
                if (key != null) {
                    json.addProperty("instance_key", key);
                }
            }
        }
        return json.toString();
    }

    // Build JSON: { "voucher_type_id": ..., "instance_key": ... }; null when no type id is given
    public static final String buildVoucherTypeJson(String voucherId, String instanceKey) {
        // A null type id yields null instead of JSON, so an instanceKey is never sent on its own.
        if (voucherId == null) return null;
        JsonObject json = new JsonObject();
        json.addProperty("voucher_type_id", voucherId);
        if (instanceKey != null) {
            json.addProperty("instance_key", instanceKey);
        }
        return json.toString();
    }

    // Map CouponAction to code string: FOLLOW|CLAIM → "1", USE → "2", default "0"
    public static final String getActionCode(CouponAction action) {
        String code = "1";
        // Switching on a null action throws NullPointerException; every branch overwrites the
        // initial "1", and the default covers CLAIMED and any other constant, e.g. CLAIMED gives
        // "0".
        switch (action) {
            case FOLLOW:
            case CLAIM:
                code = "1";
                break;
            case USE:
                code = "2";
                break;
            default:
                code = "0";
                break;
        }
        return code;
    }

    // voucher → CouponAction:
    //   if voucherDisplayType == 3 → FOLLOW
    //   else if voucherID not null/non-empty → if vapSchema non-null/non-empty → USE else CLAIMED
    //   else CLAIM
    public static final CouponAction getVoucherAction(Voucher voucher) {
        // The checks run in priority order: display type 3 returns FOLLOW even when the voucher
        // also has an id and a schema.
        if (voucher.getVoucherDisplayType() != null &&
            voucher.getVoucherDisplayType().intValue() == 3) {
            return CouponAction.FOLLOW;
        }
        String voucherId = voucher.getVoucherID();
        // An empty id counts the same as null, so such a voucher is CLAIM whatever its schema.
        if (voucherId == null || voucherId.length() == 0) {
            return CouponAction.CLAIM;
        }
        String schema = voucher.getVapSchema();
        if (schema != null && schema.length() != 0) {
            return CouponAction.USE;
        }
        return CouponAction.CLAIMED;
    }

    // discounts==1 → SHOW_ONE_COUPONS
    // discounts>1 → SHOW_DOUBLE_COUPONS
    // else HIDE_ITEM
    public static final CouponDisplayMode getDisplayMode(CouponData data) {
        // discounts must be non-null; a size of 0 falls through to HIDE_ITEM, while a size of 3
        // gives SHOW_DOUBLE_COUPONS.
        if (data.discounts.size() == 1) return CouponDisplayMode.SHOW_ONE_COUPONS;
        if (data.discounts.size() > 1) return CouponDisplayMode.SHOW_DOUBLE_COUPONS;
        return CouponDisplayMode.HIDE_ITEM;
    }

    // voucher.costType == 2 → BLUE
    //                   == 1 → RED
    //  otherwise → DEFAULT
    public static final CouponCostStyle getCostStyle(Voucher voucher) {
        CouponCostStyle style = CouponCostStyle.DEFAULT;
        Integer costType = voucher.getCostType();
        // A null cost type, or any value other than 1 or 2, keeps DEFAULT.
        if (costType != null && costType.intValue() == 2) {
            style = CouponCostStyle.BLUE;
        } else {
            costType = voucher.getCostType();
            if (costType != null && costType.intValue() == 1) {
                style = CouponCostStyle.RED;
            }
        }
        return style;
    }

    // returns true if voucher is expiring soon:
    //   validTimeTextStyle == 1
    //   AND (0 <= (usableEndTime*1000 - nowMillis) < 86400001)
    public static final boolean isExpiringSoon(Voucher voucher, long nowMillis) {
        Integer vtyle = voucher.getValidTimeTextStyle();
        if (vtyle == null || vtyle.intValue() != 1) return false;
        Long endTime = voucher.getUsableEndTime();
        if (endTime == null) return false;
        // usableEndTime is read as seconds and scaled to milliseconds to compare with nowMillis.
        long endMillis = endTime * 1000L;
        long diff = endMillis - nowMillis;
        // The window includes exactly one day: an end at 1000 s with now at 999000 ms gives diff
        // 1000, so true; an end already passed gives a negative diff, so false.
        return diff >= 0L && diff < 86400001L;
    }
}
