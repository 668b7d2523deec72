/*
 * Pairs an auth status with its step, START by default. withStep copies a response and changes
 * only the step.
 */
package app.ui

data class RelationAuthResponse(
    val status: RelationAuthStatus = RelationAuthStatus(),
    val step: AuthActionType = AuthActionType.START
) {
    companion object {
        fun withStep(rtd: RelationAuthResponse, step: AuthActionType): RelationAuthResponse {
            return rtd.copy(step = step)
        }
    }
}
