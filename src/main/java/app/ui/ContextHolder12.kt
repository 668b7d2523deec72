/*
 * Holds a value that is created lazily from the given context.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS559S0100000_32

class ContextHolder12(context: Context) {
    val lazyComponent: DeferredValue = LazyFactory.createLazy(AwS559S0100000_32(context, 114))
}
