/*
 * Holds a fixed default whose fields are null, plus a lazy AB lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchSchemaParamDefaultValue

object EcSearchSchemaParamHolder {
    val defaultValue = EcSearchSchemaParamDefaultValue(
        isEnableSchemeChannelParam = null,
        value = null
    )

    /**
     * Resolved once, on the first access to value; later reads reuse that result.
     */
    val lazyValue: Lazy<EcSearchSchemaParamDefaultValue> = lazy {
        injectGet<IABManager>().getValueSafely(
            EcSearchSchemaParamDefaultValue::class.java,
            defaultValue
        )
    }
}
