/*
 * Collects the favorite checker's effect selection state, passing each value to a collector bound
 * to the component, so this lambda stays suspended inside collect.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent

class ObserveEffectSelectStateSuspendLambda(
        private val component: FullWidthCarouselBottomComponent
) {
    suspend operator fun invoke() {
        TraceLogger.begin("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget\$3")
        val favorite = component.getFavoriteChecker()
        favorite.effectSelectState().collect(CollectorDispatcher(component, 17))
        // Runs only if collect returns, ending the lambda with an exception instead of normal
        // completion.
        throw KotlinNothingValueException()
    }
}
