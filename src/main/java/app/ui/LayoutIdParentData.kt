/*
 * Parent data whose layoutId is the geometry's id; two instances are equal when those ids match
 * and the blocks are equal, and the hash mixes both.
 */
package app.ui

class LayoutIdParentData(
    val layoutIdSource: ViewGeometry,
    val block: (BuilderCollector) -> Unit
) : LayoutIdParentDataNode {
    override val layoutId: Any = layoutIdSource.id

    override fun hashCode(): Int {
        return (this.layoutIdSource.id.hashCode() * 31) + this.block.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is LayoutIdParentData &&
            this.layoutIdSource.id == other.layoutIdSource.id &&
            this.block == other.block
    }
}
