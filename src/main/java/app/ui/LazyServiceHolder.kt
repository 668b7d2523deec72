/*
 * Fetches SPFactoryService from Jedi2 on the first getService call, then returns that cached
 * instance.
 */
package app.ui

object LazyServiceHolder {
    private val serviceLazy: Lazy<SPFactoryService> = lazy {
        Jedi2.getService(SPFactoryService::class.java)
    }

    fun getService(): SPFactoryService {
        val serviceLazy2: SPFactoryService = serviceLazy.value;
        return serviceLazy2;
    }
}
