package app.ui

/**
 * Bundles allowed domains, a nullable request id and optional autofill settings; the dfid check
 * defaults off.
 */
data class OpenAutofillModel(
    val allowedDomains: List<String>,

    val requestId: String?,

    val dfidCheckEnabled: Boolean = false,

    val pipoAutoFillModel: PipoAutoFillModel? = null
)
