package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * The shop's service registry: the app's [ServiceManager], under each name that the files reach it
 * by (`registry`, `services`, `serviceManager` ...). The `ensureInit`/`init` calls that come first
 * have nothing to set up: the service manager binds its services as the app starts.
 */
object ServiceLocator9 {
    @JvmField
    val instance: ServiceLocator9 = this

    @JvmField
    val loader: ServiceLocator9 = this

    @JvmField
    val initializer: ServiceLocator9 = this

    @JvmField
    val registry: ServiceManager = ServiceManager.get()

    @JvmField
    val services: ServiceManager = registry

    @JvmField
    val serviceRegistry: ServiceManager = registry

    @JvmField
    val serviceManager: ServiceManager = registry

    @JvmField
    val locator: ServiceManager = registry

    @JvmStatic
    fun ensureInit() {
    }

    @JvmStatic
    fun ensureInitialized() = ensureInit()

    @JvmStatic
    fun init() = ensureInit()

    @JvmStatic
    fun initialize() = ensureInit()

    @JvmStatic
    fun ensureLoaded() = ensureInit()
}
