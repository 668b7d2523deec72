/*
 * Builds a music-story intent from the creation config and picks the next step. With no intent, a
 * runnable built from the params is posted to the main thread. With an intent and share-story
 * data, the editor-opening preload action is launched on an IO-dispatcher scope.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import kotlin.jvm.internal.AwS534S0100000_7

class CreationComposerStartAction(
    val params: CreationConfigModelCompat,
    val context: Context,
) {
    suspend fun execute(cont: CoroutineContextHolder) {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start\$6")
        val intentBuilder = MusicStoryIntentBuilder(params)
        val intent = intentBuilder.buildMusicStoryIntent(context, cont)
        if (intent == null) {
            val moveToFirst = AwS534S0100000_7(params, 792)
            MainHandlerUtils.post(moveToFirst)
        } else if (params.getMusicShareStoryData() != null) {
            val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
            val lifecycleOwner = CoroutineScopeFactory.create(IoDispatcher.dispatcher)
            CoroutineLauncher6.launch(lifecycleOwner, null, null, CreationComposerPreloadAction(context, intent, params), 3)
        }
        TraceLogger.end("CreationComposerProcessor@8bd3.start\$6")
    }
}
