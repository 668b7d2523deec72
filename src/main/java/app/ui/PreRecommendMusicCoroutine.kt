/*
 * Runs one music pre-recommendation by calling the template fetch with the preload source. It
 * passes no stage listener and sets persistDefaultMusic and reportPlaceholderDuration to false.
 * Fetched themes go to the component's preload handler along with the stored config, selected
 * template and callbacks. A failure clears the component's current music and then calls onFailure.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class PreRecommendMusicCoroutine(
    private val component: AutoCutComponent,
    private val onFailure: Function0<Unit>?,
    private val mediaModels: List<AutoCutMediaModel>,
    private val detectAction: String,
    private val mediaCount: Int,
    private val creativeInfo: CreativeInfo,
    private val useOptimalMusic: Boolean,
    private val autoCutConfig: AutoCutConfig2,
    private val onPrefetchStart: Function1<String, Unit>?,
    private val extraInfo: String,
    private val selectedTemplate: AutoCutThemeData,
    private val onThemesFetched: Function2<List<AutoCutThemeData>, String, Unit>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AutoCutComponent@2715.preRecommendMusic$1")
        // The music callback gets the same component and onFailure as the failure path below.
        val musicCallback = PreloadMusicCallback(component, onFailure)
        // runCatching catches every Throwable, cancellation included. So onFailure also runs when
        // the coroutine is cancelled, and the end trace is still reached.
        runCatching {
            AutoCutTemplates.fetchAutoCutTemplates(
                mediaCount,
                musicCallback,
                null,
                autoCutConfig,
                creativeInfo,
                detectAction,
                "source_preload_music",
                extraInfo,
                mediaModels,
                onPrefetchStart,
                { themeDataList: List<AutoCutThemeData>, extra: String ->
                    component.onPreloadThemesFetched(
                        themeDataList,
                        extra,
                        autoCutConfig,
                        selectedTemplate,
                        onFailure,
                        onThemesFetched
                    )
                },
                false,
                useOptimalMusic,
                false
            )
        }.onFailure {
            component.musicHolder.currentMusic = null
            onFailure?.invoke()
        }
        TraceLogger.end("AutoCutComponent@2715.preRecommendMusic$1")
    }
}
