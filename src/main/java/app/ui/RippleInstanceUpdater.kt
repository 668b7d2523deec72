/*
 * Passes each source interaction to an EmitSwitch built with the ripple config, the caller's scope
 * and the constant 3.
 */
package app.ui

import Y.EmitSwitch

class RippleInstanceUpdater(
    private val source: CoverSource,
    private val rippleConfig: BaseRippleEffect
) {
    suspend fun run(scope: CoroutineContextHolder) {
        source.interactions().collect(EmitSwitch(rippleConfig, scope, 3))
    }
}
