/*
 * Single modifier element that supplies layout-id parent data: folding visits only itself,
 * chaining goes through ModifierCombiner, and createParentData builds a new LayoutIdParentData
 * from the geometry and block on every call.
 */
package app.ui

class LayoutIdModifierElement(
    val viewGeometry: ViewGeometry,
    val block: (BuilderCollector) -> Unit
) : InspectableBlock(InspectorLambda.NO_OP), ParentDataModifier {
    override fun <R> foldIn(o: R, obj: (R, ModifierElement) -> R): R {
        return obj(o, this)
    }

    override fun any(function: (ModifierElement) -> Boolean): Boolean {
        return ModifierAny.evaluate(this, function)
    }

    override fun then(o: Modifier2): Modifier2 {
        return ModifierCombiner.combine(this, o)
    }

    override fun createParentData(): Any? {
        return LayoutIdParentData(viewGeometry, block)
    }

    // Equality depends on the block only
    override fun equals(other: Any?): Boolean {
        val ownBlock: (BuilderCollector) -> Unit = this.block
        val other1: LayoutIdModifierElement? = other as? LayoutIdModifierElement
        return ownBlock == other1?.block
    }

    /**
     * Hashing the block alone keeps hashCode consistent with equals, which ignores viewGeometry.
     */
    override fun hashCode(): Int {
        return block.hashCode()
    }
}
