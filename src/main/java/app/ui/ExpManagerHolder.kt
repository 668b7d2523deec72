/*
 * Resolves the shared experiment query manager once, on first access.
 */
package app.ui

import com.bytedance.ies.im.core.api.service.IIMQueryExpManager

object ExpManagerHolder {
    val expManager = lazy(SynchronizedLazyImpl@{
        IIMQueryExpManager.instance.value
    })
}
