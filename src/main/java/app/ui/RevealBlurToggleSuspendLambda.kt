/*
 * Produces a blurred bitmap for the blur toggle and dispatches it with the show flag, or
 * dispatches only the flag when no new bitmap is needed. Every return, early ones included, ends
 * the TraceLogger span begun at the start, and ensureActive on scope runs before each dispatch.
 */
package app.ui

import kotlin.jvm.internal.AwS114S0110000_32
import kotlin.jvm.internal.AwS43S0010000_32

fun RevealBlurComponent.revealBlurToggle(scope: CoroutineContextHolder, show: Boolean) {
    TraceLogger.begin("RevealBlurControlComponent@1326.onClickShowHideBlur\$2")
    val ctrl = getEditPreviewApi94().getEffectController()
    val baseBitmap = ctrl?.getTaskRunner()?.getBitmap()
    if (ctrl != null && baseBitmap != null) {
        val blurred = blurBitmap(baseBitmap) ?: run {
            TraceLogger.end("RevealBlurControlComponent@1326.onClickShowHideBlur\$2")
            return
        }
        CoroutineScopeFactory2.ensureActive(scope)
        dispatch(AwS114S0110000_32(blurred, show, 0))
    } else if (getState().getBitmap() == null) {
        val cachedBitmap = getBitmapCache().get() ?: run {
            TraceLogger.end("RevealBlurControlComponent@1326.onClickShowHideBlur\$2")
            return
        }
        val blurred = blurBitmap(cachedBitmap) ?: run {
            TraceLogger.end("RevealBlurControlComponent@1326.onClickShowHideBlur\$2")
            return
        }
        CoroutineScopeFactory2.ensureActive(scope)
        dispatch(AwS114S0110000_32(blurred, show, 1))
    } else {
        CoroutineScopeFactory2.ensureActive(scope)
        dispatch(AwS43S0010000_32(show, 17))
    }
    TraceLogger.end("RevealBlurControlComponent@1326.onClickShowHideBlur\$2")
}
