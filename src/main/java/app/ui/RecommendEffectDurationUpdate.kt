/*
 * Starts the recommend-effect guide animation if it is not already running, stores a true flag in
 * the recommend_effect_guide_keva repo and logs the popup event. It then switches to the main
 * dispatcher and runs RecommendEffectPlayJob with the given delay.
 */
package app.ui

import com.bytedance.keva.Keva
import kotlinx.coroutines.withContext

// Resets the played flag, starts the guide animation if it is idle and then runs the delayed job.
suspend fun RecommendEffectDurationUpdate(
    delayTime: Long,
    guideScene: RecommendEffectGuideScene
) {
    TraceLogger.begin("RecommendEffectGuideScene@e839.play$1")
    // This is cleared before the animation check, so the flag is false after every run, whether or
    // not the animation starts.
    guideScene.hasPlayed = false
    
    if (!guideScene.getLottieView().isAnimating()) {
        val model = guideScene.model
        model.creativeModel.effectEntrancePosition = "edit_page"
        guideScene.getLottieView().playAnimation()
        Keva.getRepo("recommend_effect_guide_keva").storeBoolean("recommend_effect_guide_count", true)
        
        EventLogger.onEvent("swipe_for_more_effects_popup", EffectReporter4.buildEventParams(model).map)
    }
    
    val mainContext = Dispatchers2.mainDispatcher
    withContext(mainContext) {
        RecommendEffectPlayJob(delayTime, guideScene)
    }
    TraceLogger.end("RecommendEffectGuideScene@e839.play$1")
}
