/*
 * Lazily creates one AgreementApi through APIFactory on first access and shares it.
 */
package app.ui

object PrivacyAgreementApiHolder {

    private val apiLazy = lazy { APIFactory.fetchChildClassInstance<AgreementApi>() }

    fun getApiLazy(): Lazy<AgreementApi> = apiLazy
}
