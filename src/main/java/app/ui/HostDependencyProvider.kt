/*
 * Supplies the host environment as a single shared object: settings, a key-value store, coroutine
 * dispatchers and the application context. The settings, store and dispatcher set are each built
 * on first read and then reused. The application context is not cached; each read looks up the
 * application dependency service again and takes its context. A switch decides whether that
 * service comes from a plugin factory, with timing and outcome reported, or from the shared
 * service locator.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object HostDependencyProvider : PigeonEnvironment {

    /**
     * Config is loaded on the first read of settings, not when the object is initialised.
     */
    private val settingsLazy = lazy { PigeonConfig.getConfig() }
    override val settings: PigeonSettings by settingsLazy

    val kevaRepoLazy = lazy { PigeonEnv.keva }

    /**
     * Recomputed on every read, so each access repeats the initialisation call and the service
     * lookup. Callers that read it often may want to keep the result.
     */
    override val applicationContext: Context
        get() {
            // If either branch yields null, the cast to the non-null service type throws instead
            // of returning a context.
            return (if (EcomSaasSwitchGate.isEnabled()) {
                ECommerceProvider.ensureInit()
                // Elapsed-realtime start mark passed to the reporter, so the report can cover the
                // plugin service creation.
                val t0 = SystemClock.elapsedRealtime()
                val service =
                    ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(
                        false
                    )
                // A failed creation is still reported, with a null implementation name and success
                // false, before the cast below throws.
                val success = service != null
                EcomSaasReporter.report(
                    startedAtElapsedMs = t0,
                    path = 1,
                    abstractName = IApplicationDependencyService::class.java.name,
                    implName = service?.javaClass?.name,
                    success = success
                )
                service
            } else {
                // The locator is only used after initialisation has run, as in the other branch.
                ECommerceProvider.ensureInit()
                ECommerceProvider.serviceLocator.getService(
                    IApplicationDependencyService::class.java
                )
            } as IApplicationDependencyService).applicationContext
        }

    private val kevaLazy = lazy {
        // Forwards each call to PigeonEnv.keva, reading it at call time rather than keeping a
        // reference.
        object : KevaRepoStore {
            override fun set(key: String, value: String) {
                PigeonEnv.keva.set(key, value)
            }

            override fun getString(
                key: String,
                defaultValue: String
            ): String {
                return PigeonEnv.keva.getString(key, defaultValue)
            }

            override fun contains(key: String): Boolean {
                return PigeonEnv.keva.contains(key)
            }

            override fun remove(key: String): Boolean {
                return PigeonEnv.keva.remove(key)
            }

        }
    }
    override val keva: KevaRepoStore by kevaLazy

    private val idcLazy = lazy {
        // Each getter returns the standard coroutine dispatcher of the same role.
        object : DispatcherSet2 {
            override val io: CoroutineDispatcher
                get() = Dispatchers.IO

            override val main: CoroutineDispatcher
                get() = Dispatchers.Main

            override val default: CoroutineDispatcher
                get() = Dispatchers.Default
        }
    }
    override val dispatcher: DispatcherSet2 by idcLazy
}
