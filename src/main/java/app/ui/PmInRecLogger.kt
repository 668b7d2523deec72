/*
 * Zero-argument function object that keeps two ValueBox holders and a bill log id. Each call reads
 * the holders' current elements, so values set after construction show up in the message.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

/**
 * Builds the commute type check message, logs it and returns it.
 */
class PmInRecLogger(
    val pmInRec: ValueBox<PaymentMethod?>,
    val pmInAll: ValueBox<PaymentMethod?>,
    val billInfoLogId: String?
) : LambdaBase(0), () -> String {
    override fun invoke(): String {
        // Both elements are compared with equals. Commute types are described only for non-null
        // elements, and a null one prints as null.
        return "pmInRec is null: ${pmInRec.element == null}, pmInAll is null: ${pmInAll.element == null}, pmInRec == pmInAll: ${pmInRec.element == pmInAll.element}, pmInRec supported_commute_types: ${pmInRec.element?.let { IconFactory.describeCommuteTypes(it) }}, pmInAll supported_commute_types: ${pmInAll.element?.let { IconFactory.describeCommuteTypes(it) }}, bill_info_log_id: ${billInfoLogId}".let {
            Logger16.log("checkCommuteType: $it")
            it
        }
    }

}
