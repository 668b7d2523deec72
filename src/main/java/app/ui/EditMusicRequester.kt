/*
 * Serves editor music lookups: fetchMusic resolves the pluggable edit-music service, sends a
 * detail request built from the three strings, and suspends until a subscribe callback resumes it.
 */
package app.ui

import Y.CallbackDispatcher10
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.SimpleMusicRequestParam
import com.ss.android.ugc.aweme.tools.music.utils.IEditMusicServiceApi
import kotlin.coroutines.suspendCoroutine

class EditMusicRequester : EditMusicHost, AbilityProvider4 {
    /**
     * Returns the same instance, so this object acts as both host and plugin.
     */
    override fun create(): EditorPlugin {
        return this
    }

    override suspend fun fetchMusic(
        firstValue: String,
        secondValue: String,
        thirdValue: String
    ): Any? {
        // requireNotNull throws IllegalArgumentException when the service cannot be resolved,
        // before any request is sent.
        val iEditMusicApi = requireNotNull(pluggableSpi(IEditMusicServiceApi::class.java)) as IEditMusicServiceApi
        // Both subscribe callbacks receive the continuation, so whichever fires resumes this call;
        // suspendCoroutine allows only one resume.
        return suspendCoroutine<Any?> {
            iEditMusicApi.fetchMusicDetail(
                System.currentTimeMillis(),
                SimpleMusicRequestParam(
                    false, 0L, 0, firstValue, null, false, null, secondValue, null, null, null, null, null, null,
                    null, null, null, null, thirdValue, false, 0L, false, 1, null, null, null, null, false, false, 0,
                    false, false
                )
            ).LJJZZI(IoScheduler2.get()).subscribe(CallbackDispatcher10(it, 13), CallbackDispatcher10(it, 14))
        }
    }
}
