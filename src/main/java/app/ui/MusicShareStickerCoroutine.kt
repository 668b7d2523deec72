/*
 * Fetches the music-share-to-story effect channel and suspends until EffectChannelListener resumes
 * with an effect. The effect is stored in resultRef for the caller to read after the task, not
 * returned.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun MusicShareStoryParser.Companion.downloadStickerTask(resultRef: ObjectRef<Effect?>): Unit {
    TraceSection.begin("MusicShareStoryParser@d55e.prepareMusicShareStoryResource\$1\$downloadStickerTask\$1")
    val effect = suspendCancellableCoroutine<Effect> { continuation ->
        EffectRepository10.instance().fetchEffectChannel("sharemusictostoryeffect", false, false, EffectChannelListener(continuation, 5))
    }
    // This line runs only after a normal resume; if the coroutine is cancelled or resumed with an
    // exception, resultRef keeps its previous value.
    resultRef.element = effect
    TraceSection.end("MusicShareStoryParser@d55e.prepareMusicShareStoryResource\$1\$downloadStickerTask\$1")
}
