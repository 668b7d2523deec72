/*
 * Wraps a factory that builds CkResourceAbServiceImpl in a DeferredValue2 from LazyFactory2 and
 * exposes its value as ckResourceAb.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.utils.CkResourceAbService

object CkResourceAbHolder {

    val lazyService: DeferredValue2<CkResourceAbService> =
        LazyFactory2.create { CkResourceAbServiceImpl() }

    /**
     * Each read goes through lazyService.value instead of a field of its own.
     */
    val ckResourceAb: CkResourceAbService get() = lazyService.value
}
