package app.ui

import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS619S0100000_23

fun Modifier2.composed(
    inspected: (InspectorInfo) -> Unit,
    factory: ThreeArgCallback<in Modifier2, in Composer, in Int, out Modifier2>
): Modifier2 {
    return then(ComposedModifier(inspected, factory))
}

fun Modifier2.composed(
    factory: ThreeArgCallback<in Modifier2, in Composer, in Int, out Modifier2>
): Modifier2 {
    return composed(InspectorLambda.NO_OP, factory)
}

// Returns the modifier as is when the check holds; otherwise folds it inside a replaceable group.
fun materializeModifier(composer: Composer, modifier: Modifier2): Modifier2 {
    if (modifier.any(
            AFwS256S0000000_23.`get$arr$`(16)
        )
    ) {
        return modifier
    }
    composer.startReplaceableGroup(1219399079)
    val materialized: Modifier2 = modifier.foldIn<Modifier2>(
        Modifier2.Companion,
        AwS619S0100000_23(composer, 2)
    )
    composer.endReplaceableGroup()
    return materialized
}

fun materializeWithGroup(composer: Composer, modifier: Modifier2): Modifier2 {
    composer.startReplaceGroup(439770924)
    val materialized: Modifier2 =
        materializeModifier(composer, modifier)
    composer.endReplaceGroup()
    return materialized
}
