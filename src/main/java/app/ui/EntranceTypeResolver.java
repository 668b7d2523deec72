/*
 * Maps an e-commerce search entrance to a page-type string. It takes the raw type, or a value
 * derived from the entrance data when the raw type is null. If that type is in the configured
 * allowed list, the entrance's container_type decides the result. Otherwise a non-empty page_type
 * wins, then fixed source values map to half-shop or nine-percent pages, and last comes the page
 * type, the caller's fallback or SIMPLE.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;

public final class EntranceTypeResolver {

    public static final int UNSET = 0;

    public static String resolveType(Integer rawType, ECSearchEntranceData entranceData, String fallback) {
        int[] allowedTypes = (int[]) ContainerTypeConfig.allowedTypes.getValue();
        int safeType = (rawType != null) ? rawType : EcSearchEntranceUtils.getEntranceValueOf(entranceData);

        // Entrances with a configured container type map it straight to a page type
        if (ArrayUtils.contains(safeType, allowedTypes)) {
            // An allowed type whose container_type is missing or unknown falls through to NORMAL
            // below.
            Integer value = entranceData != null ? entranceData.getIntOrNullStrategy("container_type") : null;
            if (value != null && value == ContainerType3.SIMPLE.getValue()) {
                return EntranceType2.SIMPLE.getValue();
            }
            // Both half container variants map to the same half-shop page.
            if (value != null && value == ContainerType3.HALF_OLD.getValue()) {
                return EntranceType2.HALF_SHOP.getValue();
            }
            if (value != null && value == ContainerType3.HALF_NEW.getValue()) {
                return EntranceType2.HALF_SHOP.getValue();
            }
            if (value != null && value == ContainerType3.NINE_HALF.getValue()) {
                return EntranceType2.NINE_PERCENT_SHOP.getValue();
            }
            return EntranceType2.NORMAL.getValue();
        }

        String entranceType = null;
        if (entranceData != null) {
            entranceType = entranceData.getStringOrNullStrategy("page_type");
            if (entranceType != null && entranceType.length() != 0) {
                return entranceType;
            }
        }

        int value = (rawType != null) ? rawType : EcSearchEntranceUtils.getEntranceValueOf(entranceData);

        // The two live product list sources match only through an explicit raw type, not through
        // the value derived from the entrance data.
        if (value == EntranceSource.HALF_SHOP.getValue() ||
            (rawType != null && rawType == EntranceSource.LIVE_PRODUCT_LIST_MAGNIFIER.getValue()) ||
            (rawType != null && rawType == EntranceSource.LIVE_PRODUCT_LIST_GUESS_WORDS.getValue())) {
            return EntranceType2.HALF_SHOP.getValue();
        }

        if (value == EntranceSource.UG_EC_SEARCH_COIN_TASK.getValue() ||
            value == EntranceSource.CASH_BACK_ON_ORDERS.getValue()) {
            return EntranceType2.NINE_PERCENT_SHOP.getValue();
        }

        // An empty page type read above is still returned as is
        if (entranceType != null) {
            return entranceType;
        }

        // Reached when the entrance data is null or has no page_type.
        return fallback != null ? fallback : EntranceType2.SIMPLE.getValue();
    }
}
