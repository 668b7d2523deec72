/*
 * Resolves feature values against a list of disabled settings keys. It also runs a one-time
 * registration pass that hands this object to every IAIGCConfigRegistrar returned by
 * ServiceManager, and exposes config, quota and resource services through LazyFactory2 delegates.
 * A lock and two volatile flags guard registration, so concurrent callers wait and later callers
 * skip the lock once a pass has succeeded.
 */
package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AIConfigService
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService
import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigRegistrar
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AIGCConfigRegistrarResolver {

    private val aiConfigServiceDelegate = LazyFactory2.create {
        ServiceManager.get().getService(AIConfigService::class.java)
    }

    private val aiQuotaServiceDelegate = LazyFactory2.create {
        ServiceManager.get().getService(AIQuotaService::class.java)
    }

    private val aiResourceServiceDelegate = LazyFactory2.create {
        ServiceManager.get().getService(AIResourceService::class.java)
    }

    /**
     * Returns settingsValue only when settingsKey is not in the disabled keys and the value is
     * non-null; in every other case it logs an error and returns defaultValue, so an enabled key
     * with a null value is also logged as disabled.
     */
    fun resolveFeature(settingsValue: Any?, settingsKey: String, defaultValue: Any?): Any? {
        // The cast requires disabledKeys.value to be a List, and any other type throws here.
        if (!(AIGCFeatureSwitches.disabledKeys.value as List<*>).contains(settingsKey)) {
            if (settingsValue != null) {
                AIGCLogger.info("AIGCConfigRegistrarResolver", "$settingsKey with $settingsValue init !!!")
                return settingsValue
            }
        }
        AIGCLogger.error("AIGCConfigRegistrarResolver", "$settingsKey with $defaultValue disabled !!!", null)
        return defaultValue
    }

    private val lock = Any()

    /**
     * Becomes true only when every registrar succeeded, so after any failure the next call reruns
     * the whole pass, including registrars that already ran.
     */
    @Volatile
    private var isRegistered = false

    /**
     * Stops a registrar that calls back into registerConfigRegistrars on the same thread from
     * restarting the pass, since the JVM monitor is reentrant and would let it in.
     */
    @Volatile
    private var isRegistering = false

    fun registerConfigRegistrars() {
        // This unlocked check lets callers skip synchronization after success; both flags are
        // checked again inside the lock.
        if (!isRegistered) {
            synchronized(lock) {
                if (!isRegistered && !isRegistering) {
                    var succeed = true
                    isRegistering = true
                    try {
                        AIGCLogger.info("AIGCConfigRegistrarResolver", "ensureRegistered")
                        val registrars = ServiceManager.get()
                            .getServices(IAIGCConfigRegistrar::class.java, true)
                        registrars.forEach { registrar ->
                            try {
                                registrar.registerConfig(this)
                            } catch (e: Throwable) {
                                succeed = false
                                AIGCLogger.error("AIGCConfigRegistrarResolver", "register failed: ${registrar.javaClass.name}", e)
                            }
                        }
                        isRegistered = succeed
                    } finally {
                        // Cleared in finally, so an exception from the service lookup still allows
                        // a later retry.
                        isRegistering = false
                    }
                }
            }
        }
    }

    fun getAiConfigService(): AIConfigService = aiConfigServiceDelegate.value as AIConfigService

    fun getAiQuotaService(): AIQuotaService = aiQuotaServiceDelegate.value as AIQuotaService

    fun getAiResourceService(): AIResourceService = aiResourceServiceDelegate.value as AIResourceService
}
