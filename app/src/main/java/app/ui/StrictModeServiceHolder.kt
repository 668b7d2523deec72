package app.ui

import com.ss.android.ugc.aweme.service.IStrictModeService

/**
 * The strict mode service that brackets activity calls. No strict mode checker runs here, so
 * each bracket does nothing.
 */
object StrictModeServiceHolder {
    private val service = object : IStrictModeService {
        override fun beginFinish() {}
        override fun endFinish() {}
        override fun beginIsDestroyed() {}
        override fun endIsDestroyed() {}
        override fun beginIsFinishing() {}
        override fun endIsFinishing() {}
    }

    @JvmStatic
    fun getService(): IStrictModeService = service
}
