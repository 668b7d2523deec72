/*
 * Holds one lazily created KevaStore2 that every getKevaStore caller shares.
 */
package app.ui

object KevaStoreProvider {
    val kevaStoreLazy = lazy { KevaStore2() }

    fun getKevaStore(): KevaStore2 {
        return kevaStoreLazy.value
    }
}
