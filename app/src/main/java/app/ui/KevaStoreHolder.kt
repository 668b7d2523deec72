/*
 * Holds one lazily opened Keva repository, shared across the inspiration code.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaStoreHolder {

    @JvmField
    val kevaStore = lazy { Keva.getRepo("image_inspiration") }
}
