/*
 * Offers a fixed empty list and a lazy list of search enter methods from EcAbTestConfig.
 */
package app.ui

object EcSearchEnterMethodsLazy {
    @JvmField
    val instance: List<String> = emptyList()

    @JvmField
    val enterMethodsLazy: Lazy<List<String>> = lazy {
        EcAbTestConfig.getEcSearchEnterMethods()
    }
}
