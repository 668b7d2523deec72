/*
 * Provides two styled buttons and a row that places them side by side, all emitted through the
 * composer. ContinueButton and RetakeButton each build change flags from their arguments and fill
 * defaults for the arguments whose bit is set in i2. Each then remembers a click handler built
 * from the passed callback and hands everything to ButtonComposables.button. ContinueRetakeRow
 * opens one row node, gives both buttons the same weight and height argument, and calls
 * RetakeButton and then ContinueButton. Its flag word is repacked into each callee's slot layout.
 */
package app.ui

import androidx.compose.foundation.layout.c

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AwS3S1202000_23
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.Intrinsics

import uinode.UiNode

object RetakeButtons {

    /**
     * i2 is a defaults mask: bit 1 covers enabled, 2 lambda, 4 modifier and 8 text. A set bit
     * fills that argument's slot so no comparison is made. For modifier and text it also
     * substitutes UiModifier.Companion and "Continue".
     */
    @JvmStatic
    fun ContinueButton(enabled: Boolean, lambda: Function0<Unit>,
                      modifier: UiModifier?, text: String?,
                      composer: UiComposer?, i: Int, i2: Int) {
        var modifier = modifier
        var text = text
        val startRestartGroup: UiComposerImpl = composer!!.startRestartGroup(160568824)
        // Records which arguments changed since the last composition
        var i4 = if (i2 and 1 != 0) {
            // A defaulted argument gets both bits of its slot (6, 48, 384, 3072), which never
            // matches the unchanged pattern.
            i or 6
        } else if (i and 6 == 0) {
            (if (startRestartGroup.changed(enabled)) 4 else 2) or i
        } else i
        if (i2 and 2 != 0) {
            i4 = i4 or 48
        } else if (i and 48 == 0) {
            i4 = i4 or (if (startRestartGroup.changedInstance(lambda)) 32 else 16)
        }
        val i6 = i2 and 4
        if (i6 != 0) {
            i4 = i4 or 384
        } else if (i and 384 == 0) {
            i4 = i4 or if (startRestartGroup.changed(modifier)) 256 else 128
        }
        val i5 = i2 and 8
        if (i5 != 0) {
            i4 = i4 or 3072
        } else if (i and 3072 == 0) {
            i4 = i4 or if (startRestartGroup.changed(text)) 2048 else 1024
        }
        // 1170 is 2+16+128+1024, the four unchanged values, and the mask 1171 adds bit 0. Example:
        // a new text sets 2048 instead of 1024, so the masked value is 146 and the button is
        // rebuilt.
        val i7 = 1170
        if (i4 and 1171 != i7 || !startRestartGroup.skipping()) {
            // Defaults are applied only when the body runs.
            if (i6 != 0) {
                modifier = UiModifier.Companion
            }
            if (i5 != 0) {
                text = "Continue"
            }
            // The remember step has its own group, which is closed with end(false) before the
            // button is emitted.
            startRestartGroup.startReplaceableGroup(5004770)
            // z is true only when lambda's slot reads changed (32 within mask 112). A forced 48
            // from the defaults mask gives 48, so the remembered handler is kept.
            val z = i4 and 112 == 32
            var rememberedValue = startRestartGroup.rememberedValue()
            // Creates the click handler only when the callback changed or nothing is remembered yet
            if (z || rememberedValue === ComposerCompanion.Empty) {
                rememberedValue = AwS550S0100000_23(lambda, 420)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val v = rememberedValue as Function0<Unit>
            startRestartGroup.end(false)
            // Flags are repacked to the button's order of click, text, modifier and enabled.
            // Text's slot shr 6 lands in slot 1, modifier stays in slot 2 (896), and enabled's
            // slot shl 9 lands in slot 3 (7168). Example: a changed enabled is 4, which becomes
            // 2048.
            ButtonComposables.button(v, text, modifier, enabled, 0L, false, null, null, null, BorderDefaults.sizes(
                0.0F,
                null,
                26f,
                startRestartGroup,
                3072,
                7
            ), AnimationSpecFactory.filledColors(ThemeProvider.colors(startRestartGroup).primaryButtonBackground(), ThemeProvider.colors(startRestartGroup).primaryButtonText(), 0.4F, 0L, startRestartGroup, 3072, 20), null, false, startRestartGroup, i4 shr 6 and 112 or (i4 and 896) or (i4 shl 9 and 7168), 0, 6640)
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // Lets the runtime restart this composable on recomposition
        startRestartGroup.endRestartGroup()?.let {
            // modifier and text are the values after defaulting, while i and i2 are the caller's
            // original flags.
            it.updateScope = ContinueButtonRestart(enabled, lambda, modifier, text, i, i2)
        }
    }

    /**
     * Uses the same scheme as ContinueButton with a different slot order: lambda is slot 0,
     * modifier slot 1 and text slot 2. Bits 2 and 4 of i2 default modifier and text to
     * UiModifier.Companion and "Retake".
     */
    @JvmStatic
    fun RetakeButton(i: Int, i2: Int, composer: UiComposer?,
                    modifier: UiModifier?, text: String?, lambda: Function0<Unit>) {
        var modifier = modifier
        var text = text
        val startRestartGroup: UiComposerImpl = composer!!.startRestartGroup(1557837337)
        // Records which arguments changed since the last composition
        var i5 = if (i2 and 1 != 0) {
            i or 6
        } else if (i and 6 == 0) {
            (if (startRestartGroup.changedInstance(lambda)) 4 else 2) or i
        } else i
        val i9 = i2 and 2
        if (i9 != 0) {
            i5 = i5 or 48
        } else if (i and 48 == 0) {
            i5 = i5 or if (startRestartGroup.changed(modifier)) 32 else 16
        }
        val i8 = i2 and 4
        if (i8 != 0) {
            i5 = i5 or 384
        } else if (i and 384 == 0) {
            i5 = i5 or if (startRestartGroup.changed(text)) 256 else 128
        }
        // 146 is 2+16+128, the three unchanged values, and the mask 147 adds bit 0.
        val i3 = 146
        if (i5 and 147 != i3 || !startRestartGroup.skipping()) {
            if (i9 != 0) {
                modifier = UiModifier.Companion
            }
            if (i8 != 0) {
                text = "Retake"
            }
            startRestartGroup.startReplaceableGroup(5004770)
            // z checks lambda's slot for the changed value 4.
            val z = i5 and 14 == 4
            var rememberedValue = startRestartGroup.rememberedValue()
            // Creates the click handler only when the callback changed or nothing is remembered yet
            if (z || rememberedValue === ComposerCompanion.Empty) {
                rememberedValue = AwS550S0100000_23(lambda, 421)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val v = rememberedValue as Function0<Unit>
            startRestartGroup.end(false)
            // Text's slot shr 3 moves into slot 1 and modifier's slot shl 3 into slot 2, while the
            // click slot stays zero. Colors use primaryText and the neutral color at 0.16 alpha.
            ButtonComposables.button(v, text, modifier, false, 0L, false, null, null, null, BorderDefaults.sizes(
                0.0F,
                null,
                26f,
                startRestartGroup,
                3072,
                7
            ), AnimationSpecFactory.plainColors(ThemeProvider.colors(startRestartGroup).primaryText(), ColorValue2.withAlpha(0.16F, ThemeProvider.colors(startRestartGroup).neutral()), 0L, startRestartGroup, 0, 28), null, false, startRestartGroup, i5 shr 3 and 112 or (i5 shl 3 and 896), 0, 6648)
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // Lets the runtime restart this composable on recomposition
        startRestartGroup.endRestartGroup()?.let {
            // The restart scope is built from the original i and i2 together with modifier and
            // text as they stand after defaulting.
            it.updateScope = AwS3S1202000_23(i, i2, modifier, text, lambda, 2)
        }
    }

    /**
     * lambda goes to the Retake button and lambda2 to the Continue button. In i4, bit 8 defaults
     * modifier, 16 defaults t to "Retake" and 32 defaults t2 to "Continue", while bits 1, 2 and 4
     * only fill slots.
     */
    @JvmStatic
    fun ContinueRetakeRow(lambda: Function0<Unit>, lambda2: Function0<Unit>,
                          enabled: Boolean,
                          modifier: UiModifier?, t: String?,
                          t2: String?, composer: UiComposer?,
                          i2: Int, i4: Int) {
        var t = t
        var t2 = t2
        var modifier = modifier
        val startRestartGroup: UiComposerImpl = composer!!.startRestartGroup(-527511310)
        // Records which arguments changed since the last composition
        var i17 = if (i4 and 1 != 0) {
            i2 or 6
        } else if (i2 and 6 == 0) {
            (if (startRestartGroup.changedInstance(lambda)) 4 else 2) or i2
        } else i2
        if (i4 and 2 != 0) {
            i17 = i17 or 48
        } else if (i2 and 48 == 0) {
            i17 = i17 or if (startRestartGroup.changedInstance(lambda2)) 32 else 16
        }
        if (i4 and 4 != 0) {
            i17 = i17 or 384
        } else if (i2 and 384 == 0) {
            i17 = i17 or if (startRestartGroup.changed(enabled)) 256 else 128
        }
        val i8 = i4 and 8
        if (i8 != 0) {
            i17 = i17 or 3072
        } else if (i2 and 3072 == 0) {
            i17 = i17 or if (startRestartGroup.changed(modifier)) 2048 else 1024
        }
        val i9 = i4 and 16
        if (i9 != 0) {
            i17 = i17 or 24576
        } else if (i2 and 24576 == 0) {
            i17 = i17 or if (startRestartGroup.changed(t)) 16384 else 8192
        }
        val i12 = i4 and 32
        if (i12 != 0) {
            i17 = i17 or 196608
        } else if (i2 and 196608 == 0) {
            i17 = i17 or if (startRestartGroup.changed(t2)) 131072 else 65536
        }
        // 74898 is the sum of the six unchanged values; the skip rule is the same as in the single
        // buttons.
        val i25 = 74898
        if (i17 and 74899 != i25 || !startRestartGroup.skipping()) {
            if (i8 != 0) {
                modifier = UiModifier.Companion
            }
            if (i9 != 0) {
                t = "Retake"
            }
            if (i12 != 0) {
                t2 = "Continue"
            }
            // spacing (8) is used both between the buttons and as the row's padding argument. The
            // row starts from the given modifier and passes 64f to c.LJI before the padding.
            val spacing = 8f
            val dP = Arrangements.spacedBy(spacing)
            val alignment = Alignments.centerVertically
            val rowModifier = PaddingModifier.paddingDefault(
                c.LJI(
                    c.LJ(modifier, 1f),
                    64f
                ), spacing, 0f, 2
            )
            val m2 = RowHelper.measurePolicy(dP, alignment, startRestartGroup, 54)
            val i24 = CompositeKeyHash.current(startRestartGroup)
            val cmpL = startRestartGroup.currentCompositionLocalMap()
            val modifierK = ModifierMaterializer.materialize(startRestartGroup, rowModifier)
            val constructor: AFwS201S0000000_23 = UiNode.Companion.Constructor
            if (startRestartGroup.applier !is NodeApplier) {
                CompositeKeyHash.invalidApplier()
            }
            startRestartGroup.startNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor)
            } else {
                startRestartGroup.useNode()
            }
            ComposerSetter.set(startRestartGroup, m2, UiNode.Companion.SetMeasurePolicy)
            ComposerSetter.set(startRestartGroup, cmpL, UiNode.Companion.SetCompositionLocalMap)
            val setCompositeKeyHash: AFwS303S0000000_23 = UiNode.Companion.SetCompositeKeyHash
            if (startRestartGroup.inserting || !Intrinsics.LJFF(startRestartGroup.rememberedValue(), i24)) {
                startRestartGroup.updateRememberedValue(i24)
                startRestartGroup.applyNode(i24, setCompositeKeyHash)
            }
            ComposerSetter.set(startRestartGroup, modifierK, UiNode.Companion.SetModifier)
            val companion4 = BoxCompanion.instance
            val companion = UiModifier.Companion
            // Each button gets its own weight of 1 with fill and the same 48 passed to c.LJI, so
            // the two buttons share the row's width equally.
            val modifierR = companion4.weight(companion, 1f, true)
            val buttonHeight = 48f
            val retakeModifier = c.LJI(modifierR, buttonHeight)
            val i7 = i17 shr 6
            // i7 is i17 shr 6. RetakeButton keeps lambda's slot 0 and takes t's slot (bits 13-14)
            // moved into slot 2 through i7 and 896. An i2 of 0 means no defaults apply.
            RetakeButton(i17 and 14 or (i7 and 896), 0, startRestartGroup, retakeModifier, t, lambda)
            // enabled's slot moves from 384 into slot 0 (i7 and 14), lambda2 stays in slot 1
            // (112), and t2's slot moves into slot 3 (i7 and 7168). Example: a changed t2 sets
            // 131072, which becomes 2048, ContinueButton's changed value for text.
            ContinueButton(
                enabled, lambda2, c.LJI(
                    companion4.weight(
                        companion,
                        1f,
                        true
                    ),
                    buttonHeight
                ), t2, startRestartGroup, i7 and 7168 or (i7 and 14 or (i17 and 112)), 0
            )
            // Closes the row node.
            startRestartGroup.end(true)
        } else {
            startRestartGroup.skipToGroupEnd()
        }
        // Lets the runtime restart this composable on recomposition
        startRestartGroup.endRestartGroup()?.let {
            // Captures modifier, t and t2 after defaulting, together with the caller's original i2
            // and i4.
            it.updateScope = ContinueRetakeRowRestart(lambda, lambda2, enabled, modifier, t, t2, i2, i4)
        }
    }
}
