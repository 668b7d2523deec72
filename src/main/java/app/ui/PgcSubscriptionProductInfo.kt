/*
 * Immutable holder for a PGC subscription product query result, with equality and copy from being
 * a data class.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo

data class PgcSubscriptionProductInfo(
        val productList: List<PGCSubscriptionProductDetailWithTemplateInfo>,
        val errorInfo: ErrorInfo?,
        val extraCallbackData: PgcExtraCallbackData?,
        val packageQuantity: Int
) {
    /**
     * Prints the label SubscriptionProductInfoModel and productListInfo rather than this class's
     * own names.
     */
    override fun toString(): String =
            "SubscriptionProductInfoModel(productListInfo=$productList, errorInfo=$errorInfo, extraCallbackData=$extraCallbackData, packageQuantity=$packageQuantity)"
}
