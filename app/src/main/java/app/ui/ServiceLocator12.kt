package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Finds the implementation of a service interface (the live room's services and APIs) through
 * ServiceManager; null where none is bound. One instance serves the callers that ask for it.
 */
object ServiceLocator12 {
    @JvmStatic fun <T> getService(service: Class<T>): T = ServiceManager.get().getService(service)

    @JvmStatic fun <T> get(service: Class<T>): T = getService(service)

    @JvmStatic fun <T> locate(service: Class<T>): T = getService(service)

    @JvmStatic fun <T> getApi(service: Class<T>): T = getService(service)

    @JvmStatic fun <T> createApi(service: Class<T>): T = getService(service)

    @JvmStatic fun <T> create(service: Class<T>): T = getService(service)

    @JvmStatic fun <T> createService(service: Class<T>): T = getService(service)

    @JvmStatic fun getInstance(): ServiceLocator12 = this

    @JvmStatic fun instance(): ServiceLocator12 = this
}
