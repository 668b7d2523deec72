/*
 * Decides whether a product has sales data to show: a rating above zero is enough, otherwise a
 * non-blank sold-count string is needed, and a null product always gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;

import kotlin.text.StringsKt;

public final class ProductSalesUtil {

    public static boolean hasSalesInfo(EcUgProduct product) {
        if (product != null) {
            Float productRating = product.productRating;
            // A rating of 0.0 counts as missing, so the sold-count string decides.
            if (productRating == null || !(productRating.floatValue() > 0.0f)) {
                String soldCountStr = product.soldCountStr;
                if (soldCountStr == null || StringsKt.isBlank(soldCountStr)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
