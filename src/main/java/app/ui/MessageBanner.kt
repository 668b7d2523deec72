/*
 * Renders a banner as one box node whose modifier chain adds a rounded background, padding and a
 * visibility driven by state.bannerVisibility, and which holds one icon. Change flags decide
 * whether the body can be skipped. Otherwise a ButtonEffect built from the state is remembered and
 * run. The node is then created or reused, and its measure policy, locals, key hash and modifier
 * are set in that order.
 */
package app.ui

import androidx.compose.foundation.layout.c
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS14S0202000_12

fun renderBanner(state: ButtonState10, modifier: Modifier2, parentComposer: Composer, changedFlags: Int, defaultFlags: Int) {
    var modifier2: Modifier2 = modifier
    val composer: ComposerImpl = parentComposer.startRestartGroup(-965557877)
    // Record which arguments changed or were left at their defaults
    val stateDirty: Int = changedFlags or (if (defaultFlags and 1 != 0) 6 else if (changedFlags and 6 == 0) (if (composer.changed(state)) 4 else 2) or changedFlags else changedFlags)
    // Modifier bits (mask 48) are 48 when defaulted, 32 when changed and 16 when unchanged; the
    // state bits (mask 6) use 6, 4 and 2 the same way.
    val dirty: Int = if (defaultFlags and 2 != 0) stateDirty or 48 else if (changedFlags and 48 == 0) stateDirty or (if (composer.changed(modifier)) 32 else 16) else stateDirty
    // Skips only when neither argument changed and bit 1 is clear: state unchanged (2) plus
    // modifier unchanged (16) gives 18.
    if (dirty and 19 == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        if ((defaultFlags and 2) != 0) {
            modifier2 = Modifier2.Companion
        }
        composer.startReplaceableGroup(5004770)
        // True only when the state bits read 4, so the effect is rebuilt for a changed state and
        // reused otherwise.
        val invalid: Boolean = dirty and 14 == 4
        var rememberedValue: Any? = composer.rememberedValue()
        if (invalid || rememberedValue === Composer.Empty) {
            rememberedValue = ButtonEffect(state, null)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup(false)
        EffectRunner.run(Unit, rememberedValue as Function2<*, *, *>, composer)
        val modifier3: Modifier2 = backgroundModifier(c.LJIIL(modifier2, 44), Colorscheme.colors(composer).backgroundColor(), ButtonShape.rounded(8))
        val modifier4: Modifier2 = delayedVisible(composer, paddingModifier(modifier3, 6, 0.0f, 2), state.bannerVisibility)
        val measurePolicy: MeasurePolicy = ProvidedLocals.boxMeasurePolicy(Alignment2.contentAlignment, false)
        val keyHash: Int = CompositeKeyHash.current(composer)
        val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap()
        val modifier5: Modifier2 = ComposedModifier.materialize(composer, modifier4)
        val nodeFactory = DrawHost.Constants.nodeFactory
        // Node emission requires an ApplierNode applier; any other applier goes to invalidApplier
        // before a node is touched.
        if (!(composer.applier is ApplierNode)) {
            CompositeKeyHash.invalidApplier()
            throw null
        }
        composer.startNode()
        // A new node is built only while inserting; on recomposition the existing node at this
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(composer, measurePolicy, DrawHost.Constants.setMeasurePolicy)
        ComposerSetter.set(composer, localMap, DrawHost.Constants.setLocalMap)
        val setKeyHash = DrawHost.Constants.setKeyHash
        // The key hash is written on first insertion or when it differs from the stored value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.setInt(keyHash, setKeyHash)
        }
        ComposerSetter.set(composer, modifier5, DrawHost.Constants.setModifier)
        val str: String = getString(R.string.t0a, composer)
        MediaIcon.draw(ChipDefaults.bannerIcon, str, c.LJIIL(Modifier2.Companion, 20), ColorValue2.tint, 0.0f, 0.0f, false, composer, 3456, 112)
        // Closes the node opened by startNode.
        composer.endReplaceableGroup(true)
    }
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Re-run this function with the same arguments when the scope is invalidated
        endRestartGroup.block = AwS14S0202000_12(state, modifier2, changedFlags, defaultFlags, 1)
    }
}
