/*
 * Disclosure model holding an item type and a no-op pool function.
 */
package app.ui

class ItemState4(type: Int): DisclosureModel() {
    @JvmField
    val type: Int = type

    @JvmField
    val pool: () -> Unit = {}
}
