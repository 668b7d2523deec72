/*
 * Waits for a delay taken from an ImageLoadProfile and then runs an entrance animation on the
 * content view of a TakoOnboardingHorizontalAssem. The profile supplies the wait time, the start
 * offsets and the start angle, and the assem supplies the view and its context. Five
 * MotionControllers are built on that same view: alpha, scale, X and Y translation, and rotation.
 * Each one moves its property from a start value to the view's resting value. All five are built
 * and started only after the delay has finished.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingHorizontalAssem
import kotlinx.coroutines.delay

/**
 * Keeps the profile and the assem for one call to processAnimation; it holds no other state.
 */
class HorizontalOnboardingAnimationJob(
    private val profile: ImageLoadProfile,
    private val assem: TakoOnboardingHorizontalAssem
) {
    /**
     * Must be called from a coroutine; cancelling that coroutine during the delay means no
     * controller is built or started.
     */
    suspend fun processAnimation() {
        delay(profile.durationMillis)
        // The context is read only after the delay, so the assem's content view must still be
        // available at that point.
        val context = assem.contentView.context
        // Fades from 0f to 1f on a bezier curve lasting 350; the other four controllers use spring
        // settings instead.
        val alphaAnim = MotionController(
            context = context,
            animateView = assem.contentView,
            motionModel = MotionModel(
                springType = SpringType.BEZIER,
                springParam = BezierParam(
                    controlPoint1 = MotionFloatValue(0.33f),
                    controlPoint2 = MotionFloatValue(0.86f),
                    controlPoint3 = MotionFloatValue(0.2f),
                    controlPoint4 = MotionFloatValue(1.0f),
                    duration = 350
                ),
                springStateParamList = listOf(
                    TUXMotionStateParam("alpha_anim", AlphaValue(0f, 1f))
                )
            ),
            requireFirstTrigger = false
        )
        // Scales both axes from 0.85f to 1.0f; the X and Y ranges must stay equal or the view will
        // distort while it grows.
        val scaleAnim = MotionController(
            context = context,
            animateView = assem.contentView,
            motionModel = MotionModel(
                springType = SpringType.SPRING,
                springParam = SpringParam(MotionFloatValue(88.0f), MotionFloatValue(14.071f)),
                springStateParamList = listOf(
                    TUXMotionStateParam("scale_x_anim", ScaleXRange(0.85f, 1.0f)),
                    TUXMotionStateParam("scale_y_anim", ScaleYRange(0.85f, 1.0f))
                )
            ),
            requireFirstTrigger = false
        )
        // The spring values (88.0f, 14.071f) are repeated in all four spring controllers; changing
        // only one makes that motion drift out of step. Starts at offsetX, converted by
        // DpConverter and then by dpToPx, and ends at 0f.
        val translationXAnim = MotionController(
            context = context,
            animateView = assem.contentView,
            motionModel = MotionModel(
                springType = SpringType.SPRING,
                springParam = SpringParam(MotionFloatValue(88.0f), MotionFloatValue(14.071f)),
                springStateParamList = listOf(
                    TUXMotionStateParam(
                        propertyName = "translation_x_anim",
                        TranslationXState(
                            DimensionUtils.dpToPx(
                                DpConverter.convert(profile.offsetX.toFloat())
                            ).toFloat(),
                            0f
                        )
                    )
                )
            ),
            requireFirstTrigger = false
        )
        val translationYAnim = MotionController(
            context = context,
            animateView = assem.contentView,
            motionModel = MotionModel(
                springType = SpringType.SPRING,
                springParam = SpringParam(MotionFloatValue(88.0f), MotionFloatValue(14.071f)),
                springStateParamList = listOf(
                    TUXMotionStateParam(
                        propertyName = "translation_y_anim",
                        TranslationYState(
                            -DimensionUtils.dpToPx(
                                DpConverter.convert(profile.offsetY.toFloat())
                            ).toFloat(),
                            0f
                        )
                    )
                )
            ),
            requireFirstTrigger = false
        )
        // Turns from profile.startAngle to 0f; a startAngle of 0f makes this controller start and
        // end at the same value.
        val rotationAnim = MotionController(
            context = context,
            animateView = assem.contentView,
            motionModel = MotionModel(
                springType = SpringType.SPRING,
                springParam = SpringParam(MotionFloatValue(88.0f), MotionFloatValue(14.071f)),
                springStateParamList = listOf(
                    TUXMotionStateParam(
                        propertyName = "rotation_anim",
                        RotationState(
                            profile.startAngle,
                            0f
                        )
                    )
                )
            ),
            requireFirstTrigger = false
        )
        // The controllers are started one after another with no wait between calls, in the same
        // order they were built.
        alphaAnim.startMotion(true)
        scaleAnim.startMotion(true)
        translationXAnim.startMotion(true)
        translationYAnim.startMotion(true)
        rotationAnim.startMotion(true)
    }
}
