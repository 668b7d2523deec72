/*
 * Each call returns a new DefaultService for AbilityService and null for every other class.
 */
package app.ui

internal class DefaultServiceLocator() : ServiceProvider {
    override fun <T : Any> getService(clazz: Class<T>): T? =
        when (clazz) {
            AbilityService::class.java -> DefaultService()
            else -> null
        } as T?
}
