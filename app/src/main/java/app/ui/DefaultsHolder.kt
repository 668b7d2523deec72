/*
 * Exposes a Keva repo that is opened lazily on the first read of value.
 */
package app.ui

import com.bytedance.keva.Keva

object DefaultsHolder {
    val lazyKeva: Lazy<Keva> = lazy {
        Keva.getRepo("defaults_holder")
    }
}
