/*
 * Resolves a field definition for a trigger business and path, loading providers from the service
 * manager once and then checking the trigger's own provider before the host providers.
 */
package app.ui

import com.bytedance.pumbaa.base2.define.PumbaaFieldDefineProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object FieldRegistry {

    val providersByTrigger = LinkedHashMap<String, PumbaaFieldDefineProvider>()
    @Volatile
    private var loaded = false
    val hostProviders = SetFactory.setOf(
        PrivacyFieldDefineProvider()
    )

    @JvmStatic
    fun queryField(triggerBiz: String, path: String): FieldDefine? {
        // Double-checked on the volatile flag, so calls after loading completes skip the lock.
        if (!loaded) {
            // Providers are loaded from the service manager on first use
            synchronized(providersByTrigger) {
                if (!loaded) {
                    val services = ServiceManager.get().getServices(PumbaaFieldDefineProvider::class.java)
                    services.forEach {
                        providersByTrigger.containsKey(it.triggerBiz())
                        // HostApp providers join the shared host set; any other trigger gets one
                        // slot, so a later provider for the same trigger replaces an earlier one.
                        if (it.triggerBiz() == "HostApp") {
                            hostProviders.add(it)
                        } else {
                            providersByTrigger[it.triggerBiz()] = it
                        }
                    }
                    loaded = true
                }
            }

        }

        val provider = providersByTrigger[triggerBiz]
        if (provider != null) {
            val field = provider.query(path)
            if (field != null) {
                return field
            }
        }
        // When the trigger has no provider or it returns null, the first host provider containing
        // the path answers; otherwise the result is null.
        return hostProviders.firstOrNull { it.contains(path) }?.query(path)
    }
}
