/*
 * Holds a mutable list of AddressEventListener objects, with an instance created through
 * LazyFactory.
 */
package app.ui

class ItemListHolder {
    companion object {
        @JvmField
        val lazyHolder = LazyFactory.create { ItemListHolder() }
    }

    val items: MutableList<AddressEventListener> = ArrayList()
}
