/*
 * Wraps the IKeyboardService lookup in an untyped deferred value and returns it cast back to a
 * nullable IKeyboardService.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.services.IKeyboardService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object KeyboardServiceHolder {

    val keyboardServiceLazy: DeferredValue2<Any?> = LazyFactory2.create { pluggableSpi(IKeyboardService::class.java) }

    /**
     * The nullable cast keeps a missing provider as null instead of throwing.
     */
    fun getKeyboardService(): IKeyboardService? = keyboardServiceLazy.value as IKeyboardService?
}
