package app.ui

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors.
 */
object ThreadPoolHelper {
    private val background: Executor by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "app-background").apply { isDaemon = true } }
    }

    @JvmStatic
    fun getBackgroundExecutor(): Executor = background
}
