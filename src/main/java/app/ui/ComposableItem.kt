/*
 * All instances compare equal, since equals checks only the type and hashCode hashes the class,
 * while toString returns fixed text.
 */
package app.ui

class ComposableItem : BaseItem2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ComposableItem
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "ComposableItem(blockBegin=false, blockEnd=false, content=null)"
    }
}
