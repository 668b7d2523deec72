/*
 * Maps a shipment status to a theme attribute and to a numeric code, in both cases preferring the
 * logistic status and falling back to the egg response status when it is null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EggStatusKt {
    /**
     * Status 1 and any unlisted value fall through to the same attribute as a null status, and so
     * does 9. Values 3, 7 and 11 share one attribute, and 0 and 10 share another. Example: a null
     * logistic status with egg status 3 picks 3 and returns a0u.
     */
    public static final int resolveStatusAttr(Integer logisticStatus, Integer eggRespStatus) {
        Integer status = logisticStatus;
        if (status == null) {
            status = eggRespStatus;
        }
        if (status == null) {
            // Reached only when both inputs are null.
            return R.attr.a0r;
        }
        if (status.intValue() == 0) {
            return R.attr.a0t;
        }
        if (status.intValue() == 2) {
            return R.attr.zd;
        }
        if (status.intValue() == 3) {
            return R.attr.a0u;
        }
        if (status.intValue() == 6) {
            return R.attr.u5;
        }
        if (status.intValue() == 5) {
            return R.attr.w1;
        }
        if (status.intValue() == 4) {
            return R.attr.a0z;
        }
        if (status.intValue() == 7) {
            return R.attr.a0u;
        }
        if (status.intValue() == 8) {
            return R.attr.fu;
        }
        if (status.intValue() == 9) {
            return R.attr.a0r;
        }
        if (status.intValue() == 10) {
            return R.attr.a0t;
        }
        if (status.intValue() == 11) {
            return R.attr.a0u;
        }
        if (status.intValue() == 12) {
            return R.attr.zg;
        }
        if (status.intValue() == 13) {
            return R.attr.a13;
        }
        if (status.intValue() == 14) {
            return R.attr.zl;
        }
        if (status.intValue() == 15) {
            return R.attr.a10;
        }
        if (status.intValue() == 16) {
            return R.attr.g0;
        }
        if (status.intValue() == 17) {
            return R.attr.fo;
        }
        if (status.intValue() == 18) {
            return R.attr.fn;
        }
        return R.attr.a0r;
    }

    public static final int resolveStatusCode(Integer logisticStatus, Integer eggRespStatus) {
        // Both inputs null yields 41, the same code as the final fallback.
        if (logisticStatus == null && eggRespStatus == null) {
            return 41;
        }
        // The early return guarantees status is non-null here, so the unboxing below cannot fail.
        // Example: logistic 5 with egg 2 uses 5 and returns 42. Statuses 0, 4, 11 and 13 have no
        // case and also return 41.
        Integer status = logisticStatus;
        if (status == null) {
            status = eggRespStatus;
        }
        if (status.intValue() == 1) {
            return 51;
        }
        if (status.intValue() == 2) {
            return 52;
        }
        if (status.intValue() == 3) {
            return 61;
        }
        if (status.intValue() == 6) {
            return 62;
        }
        if (status.intValue() == 5) {
            return 42;
        }
        if (status.intValue() == 7) {
            return 43;
        }
        if (status.intValue() == 8) {
            return 72;
        }
        if (status.intValue() == 9) {
            return 102;
        }
        if (status.intValue() == 10) {
            return 91;
        }
        if (status.intValue() == 14) {
            return 81;
        }
        if (status.intValue() == 15) {
            return 31;
        }
        if (status.intValue() == 16) {
            return 33;
        }
        if (status.intValue() == 12) {
            return 71;
        }
        if (status.intValue() == 17) {
            return 82;
        }
        if (status.intValue() == 18) {
            return 32;
        }
        if (status.intValue() == 19) {
            return 101;
        }
        return 41;
    }
}
