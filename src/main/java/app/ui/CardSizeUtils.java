/*
 * Computes a hybrid card's pixel size from its config. The dynamic value is used first, then the
 * default, then a fixed fallback of 173 for height or 220 for width. Each value goes through
 * DpConverter2.toFloat and then DimensionUtils2.toPixel.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridCardConfigStruct;

public final class CardSizeUtils {
    /**
     * A null struct throws NullPointerException. For example, dynamic 200 with default 150 yields
     * toPixel(toFloat(200)), and the default is ignored.
     */
    public static int getCardHeight(BulletinHybridCardConfigStruct struct) {
        Integer dynamicHeight = struct.getDynamicHeight();
        float dpValue;
        if (dynamicHeight != null) {
            dpValue = DpConverter2.toFloat(dynamicHeight);
        } else {
            Integer defaultHeight = struct.getDefaultHeight();
            dpValue = DpConverter2.toFloat(defaultHeight == null ? Integer.valueOf(173) : defaultHeight);
        }
        return DimensionUtils2.toPixel(dpValue);
    }

    public static int getCardWidth(BulletinHybridCardConfigStruct struct) {
        Integer dynamicWidth = struct.getDynamicWidth();
        float dpValue;
        if (dynamicWidth != null) {
            dpValue = DpConverter2.toFloat(dynamicWidth);
        } else {
            Integer defaultWidth = struct.getDefaultWidth();
            dpValue = DpConverter2.toFloat(defaultWidth == null ? Integer.valueOf(220) : defaultWidth);
        }
        return DimensionUtils2.toPixel(dpValue);
    }
}
