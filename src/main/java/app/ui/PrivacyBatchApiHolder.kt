/*
 * Lazily creates one PrivacyBatchApi through APIFactory on first access and shares it.
 */
package app.ui

object PrivacyBatchApiHolder {

    private val apiLazy = lazy { APIFactory.fetchChildClassInstance<PrivacyBatchApi>() }

    fun getApiLazy(): Lazy<PrivacyBatchApi> = apiLazy
}
