/*
 * Fills an integer quantity into a text template by replacing every literal {$quantity} marker,
 * matched case-sensitively.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class QuantityFormatter {
    public static String formatQuantity(int quantity, String quantityTemplate) {
        // For example, 3 with "Buy {$quantity} now" gives "Buy 3 now", and a template without the
        // marker comes back unchanged.
        return StringsKt.replace(quantityTemplate, "{$quantity}", String.valueOf(quantity), false);
    }
}
