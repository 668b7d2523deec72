/*
 * Pairs a front image view with a back clip-shape view for a spring-driven flip, and holds the
 * motion controllers that run it. Each instance keeps two spring settings with damping 0.6 and
 * stiffness 180. Its animators list is what AvatarStickerComponent cancels on recycle.
 * createFlipAnimators builds the pair: the front view shrinks from 1 to 0.8 while turning 0 to 90
 * degrees about Y, and the back view grows from 0.8 to 1 while turning 90 to 0. A rotationY
 * listener on the front controller receives both views and the back controller.
 */
package app.ui

import com.bytedance.lighten.loader.SmartImageView

import kotlin.Pair

class  FlipAnimationHolder(
    val frontView: SmartImageView,
    val backView: ClipShapeImageView,
) {
    private val frontSpec by lazyFactory {
        SpringParam(
            damping = 0.6f,
            stiffness = 180f
        ).also {
            // 1/300f is about 0.0033.
            it.dynamicPrecision=1/300f.toFloat()
        }
    }
    private val backSpec by lazyFactory {
        SpringParam(
            damping = 0.6f,
            stiffness = 180f
        ).also {
            it.dynamicPrecision=1/300f.toFloat()
        }
    }

    val animators = mutableListOf<MotionController>()
    var animating : Boolean = false


    companion object {

        fun createFlipAnimators(
            frontView: SmartImageView,
            backView: SmartImageView,
            frontSpec : SpringParam,
            backSpec : SpringParam,
            delayTime : Long
        ): Pair<MotionController, MotionController> {
            val from = MotionController(
                frontView.context, frontView,
                MotionModel(SpringType.SPRING,
                    dynamicSpringAnimationParam = frontSpec,
                    mutableListOf(TUXMotionStateParam("scaleX", ScaleXRange(1f,0.8f)),
                        TUXMotionStateParam("scaleY", ScaleYRange(1f,0.8f)),
                        TUXMotionStateParam("rotationY", RotationYState(0f,90f)))),
                false
            )
            val to = MotionController(
                backView.context, backView,
                MotionModel(SpringType.SPRING,
                    dynamicSpringAnimationParam = backSpec,
                    mutableListOf(TUXMotionStateParam("scaleX", ScaleXRange(0.8f,1f)),
                        TUXMotionStateParam("scaleY", ScaleYRange(0.8f,1f)),
                        TUXMotionStateParam("rotationY", RotationYState(90f,0f)))),
                false
            )
            from.addListener("rotationY", FlipUpdateListener(frontView,backView,to))
            // Only the front controller gets the delay; the back one has none of its own.
            from.delay=delayTime
            // Returned as (front, back); neither controller is started here.
            return from to to
        }
    }
}
