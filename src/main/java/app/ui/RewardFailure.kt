/*
 * Landing-page failure state that carries its error and prints as Failure.
 */
package app.ui

/**
 * 落地页失败状态
 */
data class RewardFailure(
    val error: ErrorDetail,
) : AdLandingState() {
    override fun toString(): String = "Failure(error=$error)"
}
