/*
 * Lazily creates the Keva store that NimbleConfigLoader reads and writes.
 */
package app.ui

import com.bytedance.keva.Keva

object NimbleKevaHolder {
    val kevaStore: Lazy<Keva> =
        lazy(NimbleKevaFactory.INSTANCE)
}
