/*
 * Holds three ad verification strings that are reachable only through getter methods; the
 * no-argument constructor sets all three to empty strings.
 */
package app.ui

data class AdVerification(
    private val javascriptResource: String,
    private val vendorKey: String,
    private val verificationParameter: String,
) {

    constructor() : this(
        javascriptResource = "",
        vendorKey = "",
        verificationParameter = ""
    )

    fun getJavascriptResource(): String = javascriptResource

    fun getVendorKey(): String = vendorKey

    fun getVerificationParameter(): String = verificationParameter

}
