package app.ui

import kotlin.jvm.internal.AFwS303S0000000_23

class CombinedModifier(
    val outer: Modifier2,
    val inner: Modifier2
) : Modifier2 {

    override fun then(other: Modifier2): Modifier2 =
        ModifierCombiner.combine(this, other)

    override fun <R> foldIn(initial: R, operation: (R, ModifierElement) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int =
        outer.hashCode() + inner.hashCode() * 31

    override fun toString(): String =
        StringBuilderPool.release(
            StringBuilderPool.obtain()
                .append('[')
                .append(foldIn<String>("", AFwS303S0000000_23.`get$arr$`(3)))
                .append(']')
        )
}
