/*
 * Holds a Keva repo that is opened only on the first read of value.
 */
package app.ui

import com.bytedance.keva.Keva

object ConfigLazyHolder {
    val store = lazy { Keva.getRepo("config_lazy_holder") }
}
