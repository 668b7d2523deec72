/*
 * Animation parameters for a spring pop, given as bounciness and speed motion values.
 */
package app.ui

data class PopSpringParam(
    val bounciness: MotionFloatValue,
    val speed: MotionFloatValue
) : AnimParam
