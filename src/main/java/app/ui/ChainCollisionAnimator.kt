/*
 * Builds a chain of translate animations for avatars knocked on by a moving avatar. Each avatar
 * whose current box overlaps the mover's target box gets a 1000 ms move to its own target, delayed
 * until the mover reaches it, and then becomes the mover for the next link in the chain. Results
 * go into a caller-supplied map keyed by geniusId, while the collided flags and positions of
 * geniusList entries are updated in place as links are settled. Timing comes from the mover's
 * speed per 1000 ms and an inverse-interpolation search along the struck avatar's own path, backed
 * by a small polynomial root solver.
 */
package app.ui

import android.graphics.PointF
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class ChainCollisionAnimator(val container: ViewGroup) {
    companion object {
        private fun log(message: String) =
            Logger26.log("ChainCollisionAnimator", message)
    }

    /**
     * Pool searched for collisions; callers fill it before calling
     * collectCollisionAnimatorsForLength, and that call mutates the entries' avatarConfig and
     * location.
     */
    val geniusList = mutableListOf<AvatarGeniusModel>()

    fun collectCollisionAnimatorsForLength(
        trigger: AvatarGeniusModel,
        animations: MutableMap<String, AnimationParams6<*>>,
        length: Int,
        startDelayBeforeAnimation: Long
    ) {
        log("collectCollisionAnimatorsForLength :$length startDelayBeforeAnimation:$startDelayBeforeAnimation")
        // Depth guard: each recursion adds one to length, so a chain is cut after geniusList.size
        // links; returning here also skips settling the trigger's position at the end.
        if (length >= geniusList.size) {
            log("collectCollisionAnimatorsForLength return as length >= size")
            return
        }

        /**
         * 当前trigger移动最终位置，对 geniusList 中所有其它 AvatarGeniusModel 是否会有位置重合
         */
        val collisions = geniusList.filter { config ->
            if (config == trigger) return@filter false
            val it = config.avatarConfig ?: return@filter false
            // Models already moved by an earlier link are not hit again.
            if (it.collided) {
                return@filter false
            }
            val triggerPos = trigger.avatarConfig?.targetPos
            val targetPos = it.currentPos
            val size = GuestShowdownAnimationCalculator.avatarSize.toFloat()
            if (triggerPos == null || targetPos == null) return@filter false
            // Axis-aligned box test with side avatarSize, where touching edges still count. E.g.
            // size 100, trigger target (150,0), other at (60,40): none of the four checks rejects
            // it, so it collides.
            if (triggerPos.x + size < targetPos.x) return@filter false
            if (triggerPos.x > targetPos.x + size) return@filter false
            if (triggerPos.y + size < targetPos.y) return@filter false
            if (triggerPos.y > targetPos.y + size) return@filter false
            return@filter true
        }
        //从触发开始到做出动画的时间，或者叫着动画开始执行的时间
        collisions.forEach { geniusModel ->
            val translateElement = geniusModel.avatarConfig ?: return@forEach
            if (geniusModel.avatarConfig == null) return@forEach

            val duration = calculateCollisionDuration(
                trigger,
                geniusModel
            )
            /**
             * 开始延迟 + 完成延迟duration + 碰撞发起延迟
             */
            val finalDelay = startDelayBeforeAnimation + duration
            val targetPos = translateElement.targetPos

            val config = TranslateAnimationConfig(
                targetX = targetPos.x,
                targetY = targetPos.y,
            )
            // Every knocked avatar moves for a fixed 1000 ms whatever its distance.
            val params: AnimationParams6<*> = AnimationParams6(
                startDelay = finalDelay,
                duration = 1000L,
                type = AnimationType.TRANSLATE,
                params = config
            )
            // Set before recursing so the deeper search does not pick this model again or loop
            // back to it.
            translateElement.collided = true
            animations[geniusModel.geniusId] = params

            log("Collisions geniusId:${geniusModel.geniusId} config.currentPos:${geniusModel.avatarConfig?.currentPos} targetPos:${geniusModel.avatarConfig?.targetPos} delay:${params.startDelay} duration:${params.duration}")
            // Recurse with the struck model as the new trigger, starting from its own delay so
            // that delays add up along the chain; its currentPos is still its start position here,
            // which calculateCollisionDuration reads.
            collectCollisionAnimatorsForLength(
                geniusModel,
                animations,
                length + 1,
                params.startDelay
            )
            // Settle the model at its target once its chain is built; this repeats what the
            // recursive call does at its end and also covers the case where that call returned
            // early.
            translateElement.currentPos = translateElement.targetPos
            geniusModel.location.x = translateElement.targetPos.x.toInt()
            geniusModel.location.y = translateElement.targetPos.y.toInt()
            return@forEach
        }
        /**
         * trigger 在第length+1距离结束后停在了终点
         */
        trigger.avatarConfig?.let {
            // Settle the trigger at its target after all its collisions are handled, so its
            // location matches where its own animation ends.
            it.targetPos?.let {
                trigger.avatarConfig?.currentPos = it
                trigger.location.x = it.x.toInt()
                trigger.location.y = it.y.toInt()
            }
        }
    }

    /**
     * trigger 移动到碰撞点的时间减去 translateElement 自身移动到碰撞点的时间
     */
    private fun calculateCollisionDuration(
        trigger: AvatarGeniusModel,
        translateElement: AvatarGeniusModel
    ): Long {
        val triggerConfig = trigger.avatarConfig
        val elementConfig = translateElement.avatarConfig
        if (triggerConfig == null || elementConfig == null) return 0L

        // The trigger's speed is taken as its x distance per 1000 ms. E.g. trigger moving 0→500,
        // element at x 200, size 100: translateX is −200, distance is |−200 − 50| = 250,
        // triggerDistance is 500, so duration is 250 / 0.5 = 500 ms.
        val translateX = triggerConfig.currentPos.x - elementConfig.currentPos.x
        val size = GuestShowdownAnimationCalculator.avatarSize
        val distance = abs(translateX - size / 2)
        val triggerDistance = triggerConfig.targetPos.x - triggerConfig.currentPos.x
        // A trigger with no x movement gives 0 instead of dividing by zero.
        val duration = if (triggerDistance == 0f) 0f else distance / abs(triggerDistance / 1000f)

        // The hit point is placed one avatar width left of the element's start; if that x lies
        // outside the element's own start–end range, the element never reaches it and contributes
        // 0 ms.
        val collisionPoint = PointF(elementConfig.currentPos.x - size, elementConfig.currentPos.y)
        val x = collisionPoint.x
        val startX = elementConfig.currentPos.x
        val endX = elementConfig.targetPos.x
        val interpolator = LinearInterpolator()
        val times: List<Long> = if (x < min(startX, endX) || x > max(startX, endX)) {
            emptyList()
        } else if (x == startX) {
            listOf(0L)
        } else if (x == endX) {
            listOf(1000L)
        } else {
            // E.g. element moving 200→0 with hit x 100: fraction is 0.5, and bisection finds 0.5
            // on its first step, giving 500 ms.
            val fraction = (x - startX) / (endX - startX)
            inverseInterpolation(interpolator, fraction)
                .map { (it * 1000f).toLong() }
                .filter { it in 0L..1000L }
        }
        val translateElementTranslateDuration = times.firstOrNull() ?: 0L
        log("calculateCollisionDuration translateX:$translateX trigger:$triggerConfig translateElement:$elementConfig duration:$duration translateElementTranslateDuration:$translateElementTranslateDuration size:${GuestShowdownAnimationCalculator.avatarSize}")
        // Trigger arrival time minus the element's own time to the hit point, in ms; with the
        // examples above this is 500 − 500 = 0 ms.
        return (duration - translateElementTranslateDuration).toLong()
    }

    /**
     * 根据插值结果反推动画进度（0..1）
     */
    private fun inverseInterpolation(interpolator: Interpolator, fraction: Float): List<Float> {
        // calculateCollisionDuration passes a LinearInterpolator, which matches none of the named
        // types and falls to the bisection branch.
        return when (interpolator) {
            is OvershootInterpolator -> {
                val tension = 2.0f
                solveCubic(tension + 1, -tension, 0.0f, -fraction)
                    .filter { it in 0.0..1.0 }
                    .map { it.toFloat() }
            }
            is AccelerateDecelerateInterpolator -> listOf(
                (1f - (acos((2 * fraction - 1f).toDouble()) / PI).toFloat()).coerceIn(0.0f, 1.0f)
            )
            is AccelerateInterpolator -> {
                val interpolation = interpolator.getInterpolation(fraction)
                val factor = if (interpolation == 1.0f) 1.0f else interpolation
                listOf(fraction.toDouble().pow(1.0 / (2 * factor)).toFloat().coerceIn(0.0f, 1.0f))
            }
            is DecelerateInterpolator -> {
                val interpolation = interpolator.getInterpolation(fraction)
                val factor = if (interpolation == 1.0f) 1.0f else interpolation
                listOf((1f - (1.0 - fraction).pow(1.0 / (2 * factor)).toFloat()).coerceIn(0.0f, 1.0f))
            }
            else -> {
                // 二分查找，最多 20 次
                val result = mutableListOf<Float>()
                var low = 0.0f
                var high = 1.0f
                // Bisection assumes getInterpolation rises with its input. It stops within 0.001
                // of fraction, and if 20 halvings never get that close the list stays empty and
                // the caller uses 0 ms.
                for (i in 0 until 20) {
                    val mid = (low + high) / 2
                    val value = interpolator.getInterpolation(mid)
                    if (abs(value - fraction) < 0.001f) {
                        result.add(mid)
                        break
                    }
                    if (value < fraction) {
                        low = mid
                    } else {
                        high = mid
                    }
                }
                result
            }
        }
    }

    /**
     * 求解 a*t^3 + b*t^2 + c*t + d = 0 的实根
     */
    private fun solveCubic(a: Float, b: Float, c: Float, d: Float): List<Double> {
        // Near-zero leading coefficients drop the degree: the equation is solved as linear when a
        // and b vanish and as quadratic when only a does, and it has no roots when c vanishes too.
        if (abs(a) < 1e-7f) {
            if (abs(b) < 1e-7f) {
                return if (abs(c) < 1e-7f) emptyList() else listOf(-d.toDouble() / c)
            }
            val discriminant = c.toDouble().pow(2.0) - 4 * b * d
            return when {
                discriminant < -1e-6 -> emptyList()
                discriminant < 1e-6 -> listOf(-c / (2.0 * b))
                else -> {
                    val sqrtDiscriminant = sqrt(discriminant)
                    val denominator = 2 * b
                    listOf(
                        (-c.toDouble() - sqrtDiscriminant) / denominator,
                        (-c.toDouble() + sqrtDiscriminant) / denominator
                    )
                }
            }
        }
        // Divides through by a to get a monic cubic, then branches on the sign of discriminant to
        // take one real root, a repeated pair, or three trigonometric roots.
        val p = b / a
        val q = c / a
        val qTerm = (3 * q - p * p) / 9.0
        val rTerm = (2 * p * p * p - 9 * p * q + 27 * (d / a)) / 54.0
        val discriminant = rTerm * rTerm - qTerm * qTerm * qTerm
        val roots = when {
            discriminant > 0.0 -> {
                val sqrtDiscriminant = sqrt(discriminant)
                listOf(Math.cbrt(rTerm + sqrtDiscriminant) + Math.cbrt(rTerm - sqrtDiscriminant) - p / 3.0)
            }
            discriminant == 0.0 -> {
                val cubeRoot = Math.cbrt(-rTerm)
                val first = 2 * cubeRoot
                val second = -cubeRoot
                // A repeated pair that coincides is returned once.
                if (abs(first - second) < 1e-6) listOf(second) else listOf(first, second)
            }
            else -> {
                val theta = acos(rTerm / (qTerm * sqrt(-qTerm))).coerceIn(0.0, PI)
                val twoSqrtQ = 2 * sqrt(-qTerm)
                val shift = p / 3.0
                listOf(
                    cos(theta / 3) * twoSqrtQ - shift,
                    cos((theta + 2 * PI) / 3) * twoSqrtQ - shift,
                    twoSqrtQ * cos((theta - 2 * PI) / 3) - shift
                )
            }
        }
        // Ascending order means a caller taking firstOrNull gets the smallest root.
        return roots.sorted()
    }

    /**
     * Maps a 0..100 percent point onto the container's measured size; e.g. x 25 on a width of 800
     * gives 200. Before the container is measured both sizes are 0, so every point maps to the
     * origin.
     */
    fun percentToPoint(lPercent: PercentPoint): PointF {
        val scale = 100f
        return PointF(
            lPercent.x * container.measuredWidth / scale,
            lPercent.y * container.measuredHeight / scale
        )
    }
}
