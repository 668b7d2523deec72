package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager

/** Looks services up in the app's registry (ServiceManager) under the names the files call. */
object ServiceLocator26 {
    @JvmStatic
    operator fun <T> get(service: Class<T>): T? = ServiceManager.get().getService(service)

    @JvmStatic fun <T> getService(service: Class<T>): T? = get(service)

    @JvmStatic fun <T> locate(service: Class<T>): T? = get(service)

    @JvmStatic fun <T> resolve(service: Class<T>): T? = get(service)

    @JvmStatic fun <T> find(service: Class<T>): T? = get(service)

    @JvmStatic fun <T> provide(service: Class<T>): T? = get(service)

    @JvmStatic fun <T> LIZJ(service: Class<T>): T? = get(service)
}
