package app.ui

import kotlin.jvm.functions.Function1

/**
 * Filter based on the business type of FLOAT_FIX.
 *
 * Returns 16 when the FLOAT_FIX business type is null,
 * null otherwise.
 */
class FloatFixBusinessTypeFilter : Function1<Any, Any?> {

    override fun invoke(subscriber: Any): Any? {
        var result: Any? = null
        // The subscriber is ignored; the result depends only on FLOAT_FIX having no business type.
        if (LayoutBusinessType.FLOAT_FIX.getBusinessType() == null) {
            result = 16
        }
        return result
    }
}
