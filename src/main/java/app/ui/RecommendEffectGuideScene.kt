/*
 * Hosts the recommend-effect guide, whose view is a lazily resolved ConstraintLayout holding a
 * GuideAnimationView. RecommendEffectDurationUpdate starts the animation and resets hasPlayed.
 * hideGuide stops the animation, notifies the preview through the provider and hides the layout.
 * State observation begins once the activity is created.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5

class RecommendEffectGuideScene(internal val model: VideoPublishEditModel, private val guideProvider: Function0<EditPreviewApi?>) :
        BaseFragment2<ShowState, GuideDelegate>() {
    private val guideLayout = lazy(AwS532S0100000_5(this, 488))

    private val lottieView = lazy(AwS532S0100000_5(this, 487))

    private val contentLayout = lazy(AwS532S0100000_5(this, 489))

    internal var hasPlayed: Boolean = false

    fun getLottieView(): GuideAnimationView {
        return lottieView.value as GuideAnimationView
    }

    fun getGuideLayout(): ConstraintLayout {
        return guideLayout.value as ConstraintLayout
    }

    fun hideGuide() {
        // This acts only while the animation is running, so repeat calls after the pause do
        // nothing and the fade-out event is logged once per visible run.
        if (getLottieView().isAnimating() ) {
            val editPreviewApi = guideProvider.invoke()
            // The provider may return null, and the local layout is still hidden in that case.
            editPreviewApi?.setEffectGuideHidden(true)
            getGuideLayout().setVisibility(View.GONE)
            getLottieView().pauseAnimation()
            
            val model = model
            EventLogger.onEvent("swipe_for_more_effects_fade_out", EffectReporter4.buildEventParams(model).map)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
       return getGuideLayout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The Show property is observed only while the lifecycle is at least STARTED.
        observeState(stateFlow(), ShowPropertyReference.INSTANCE,  Lifecycle.State.STARTED,
            AwS567S0100000_5(this, 311))
    }

}
