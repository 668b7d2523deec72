/*
 * Coroutine body that looks up a speaker's detail, then its voice-clone effect, and reports the
 * result to a listener. create copies the captured speaker info, listener, repository, code,
 * message and context into a new instance bound to the given continuation, and invoke runs that
 * instance's invokeSuspend. invokeSuspend never suspends: it blocks on both fetches in order and
 * sets fields on the shared speaker info before reporting success.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.editSticker.text.bean.ReadTextEffectSpeakerExtra
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSSpeakerInfo
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation

@DebugMetadata(
    f = "VoiceCloneComponent.kt",
    l = [224, 229],
    m = "invokeSuspend",
    c = "com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneLokiRepository\$fetchVoiceCloneInfoWithLokiInfo\$1\$onCallback\$1"
)
class fetchVoiceCloneInfoLambda(
    @Suppress("CanBeParameter")
    private val `$info`: TTSSpeakerInfo,
    @Suppress("CanBeParameter")
    private val `$listener`: SpeakerInfoListener,
    @Suppress("CanBeParameter")
    private val `$voiceEffectRepository`: VoiceEffectRepository,
    @Suppress("CanBeParameter")
    private val `$code`: Int,
    @Suppress("CanBeParameter")
    private val `$message`: String,
    @Suppress("CanBeParameter")
    private val `$context`: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return fetchVoiceCloneInfoLambda(
            `$info`,
            `$listener`,
            `$voiceEffectRepository`,
            `$code`,
            `$message`,
            `$context`,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(
        p1: Any?,
        p2: Continuation<Unit>
    ) = create(p1, p2).let { (it as fetchVoiceCloneInfoLambda).invokeSuspend(Unit) }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("VoiceCloneLokiRepository@d132.fetchVoiceCloneInfoWithLokiInfo\$1\$onCallback\$1")

        try {
            // runBlocking holds the calling thread until both repository calls finish, so
            // invokeSuspend returns Unit directly.
            runBlocking {
                val info = VoiceCloneRepository.fetchSpeakerDetail(`$info`.speakerId)
                // An empty first element means no detail was found; the listener gets null with
                // the second and third elements as code and message.
                if (info.first.isEmpty()) {
                    `$listener`.onResult(null, info.second, info.third)
                } else {
                    val info2= VoiceCloneRepository.fetchVoiceCloneInfo(
                        `$voiceEffectRepository`,
                        info.first
                    )
                    val effect = info2.first
                    // Success needs both a non-null effect and a second element of 0; anything
                    // else reports that call's own code and message.
                    if (effect != null && info2.second == 0) {
                        // The effect's extra JSON is parsed, and its speaker name is replaced with
                        // a string resource before being stored on the info.
                        val interpolated = AppContextProvider6.gson.fromJson(effect.getExtra(), ReadTextEffectSpeakerExtra::class.java)
                        interpolated.speakerName = `$context`.getString(com.ss.android.ugc.tiktok.lite.R.string.yne)
                        `$info`.extra=interpolated
                        `$info`.effect=effect
                        // The info object is changed in place, and success reports the code and
                        // message captured at construction, not the fetch results.
                        `$listener`.onResult(`$info`, `$code`, `$message` )
                    } else {
                        `$listener`.onResult(null, info2.second, info2.third)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the listener inside the block, is reported as
            // code 101 with the exception's message, which may be null.
            `$listener`.onResult(null, 101, e.message)
        }
        TraceLogger.end("VoiceCloneLokiRepository@d132.fetchVoiceCloneInfoWithLokiInfo\$1\$onCallback\$1")

        return Unit
    }

}
