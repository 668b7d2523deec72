/*
 * Adds a field map, null until assigned, to base purchase details.
 */
package app.ui;

import java.util.Map;

public final class FieldMapPurchaseInfo extends BasePurchaseInfo {
    public Map<String, TextHolder6> fieldMap;
}
