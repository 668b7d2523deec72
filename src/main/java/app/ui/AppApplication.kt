/*
 * Media eligibility component that acts as its own MediaChecker, so provideChecker and
 * getApiComponent both return this same instance. checkEligible moves each check onto the IO
 * dispatcher and hands it to CheckMediaBlock.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext

/**
 * 媒体校验组件。
 */
class AppApplication : BaseComponent2(), MediaChecker {

    @JvmField
    val checker: MediaChecker = this

    val cache = ConcurrentHashMap<ModifyTimeKey, Boolean>()

    fun provideChecker(): MediaChecker = checker

    override fun getApiComponent(): ApiComponent = checker

    override fun onCreate() {
        super.onCreate()
        PhotoFaceDetectUtils.preload()
    }

    /**
     * Runs off the caller's thread; the block gets this component plus the media, and is invoked
     * with the IO coroutine scope.
     */
    override suspend fun checkEligible(media: MediaModel): Boolean =
        withContext(CoroutineDispatchers.ioDispatcher) {
            CheckMediaBlock(this@AppApplication, media).invoke(this)
        }

    companion object {
        const val CACHE_LIMIT = 8
    }
}
