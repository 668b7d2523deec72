/*
 * Builds a screen as a tree of layout nodes: an outer column holding a title, a rounded card and
 * two full-width buttons. The card holds a label-and-toggle row, shown only while
 * CoroutineLauncher8.instance.isEnabled() returns true, and a clickable row showing valueText with
 * a trailing arrow icon. Each node follows the same sequence: it is opened with startNode, created
 * or reused, given its measure policy, composition locals, key hash and modifier, and later closed
 * with end(true) in reverse order of opening. The flag word i1 built at the top decides whether
 * the whole body can be skipped, and slices of it tell child calls which forwarded arguments
 * changed.
 */
package app.ui

import androidx.compose.foundation.layout.c

import com.ss.android.ugc.tiktok.lite.R

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.Intrinsics

import uinode.UiNode

object RetakeActions {

    /**
     * Renders the screen into the given composer, which must be non-null because it is
     * dereferenced with !!. In i, each argument owns a three-bit slot starting at bit 1, in
     * parameter order, and bit 0 also takes part in the skip test.
     */
    @JvmStatic
    fun RetakeScreen(
        checked: Boolean,
        onCheckedChange: Function1<Boolean, Unit>,
        valueText: String?,
        onValueClick: Function0<Unit>,
        onPrimaryClick: Function0<Unit>,
        onSecondaryClick: Function0<Unit>,
        composer: UiComposer?,
        i: Int
    ) {
        // The fixed key identifies this function's restart group in the composer, and every exit
        // path ends with endRestartGroup.
        val startRestartGroup: UiComposerImpl = composer!!.startRestartGroup(263573299)
        // Records which arguments changed since the last composition
        var i1: Int = if (i and 6 == 0) {
            (if (startRestartGroup.changed(checked)) 4 else 2) or i
        } else i
        // In each slot the low value (2, 16, 128, 1024, 8192, 65536) means unchanged and the next
        // one (4, 32, 256, ...) means changed. A slot the caller already filled is kept as it is
        // and is not compared again.
        if (i and 48 == 0) {
            // Function arguments are compared with changedInstance, while checked and valueText go
            // through changed.
            i1 = i1 or (if (startRestartGroup.changedInstance(onCheckedChange)) 32 else 16)
        }
        if (i and 384 == 0) {
            i1 = i1 or (if (startRestartGroup.changed(valueText)) 256 else 128)
        }
        if (i and 3072 == 0) {
            i1 = i1 or (if (startRestartGroup.changedInstance(onValueClick)) 2048 else 1024)
        }
        if (i and 24576 == 0) {
            i1 = i1 or (if (startRestartGroup.changedInstance(onPrimaryClick)) 16384 else 8192)
        }
        if (i and 196608 == 0) {
            i1 = i1 or (if (startRestartGroup.changedInstance(onSecondaryClick)) 131072 else 65536)
        }
        // 74898 is the sum of all six unchanged values (2+16+128+1024+8192+65536), and the mask
        // 74899 adds bit 0. Example: a new valueText sets 256 instead of 128, so the masked value
        // becomes 74770 and the body runs.
        val i3 = 74898
        // Nothing changed: skip recomposition
        if ((i1 and 74899) == i3 && startRestartGroup.skipping()) {
            // Keeps everything recorded for this group in the previous pass instead of emitting
            // the nodes again.
            startRestartGroup.skipToGroupEnd()
        } else {
            val companion = UiModifier.Companion
            val c1 = c.LJ(
                c.LJIJ(companion, null, 3),
                1f
            )
            // f2 (32) is reused as the outer padding argument and as the argument of the two
            // spacer modifiers that surround the title and follow the card.
            val f2 = 32f
            val modifierIJ = PaddingModifier.paddingDefault(
                c1,
                f2,
                0f,
                2
            )
            val alignment2 = Alignments.centerHorizontally
            val verticalArrangement = Arrangements.top

            // The outer column uses top arrangement and centers its children horizontally. Its
            // measure policy, key hash, local map and materialized modifier are all obtained
            // before the node is opened, because the setters below apply them.
            val rowMeaU = ColumnHelper.measurePolicy(verticalArrangement, alignment2, startRestartGroup, 48)
            val iK = CompositeKeyHash.current(startRestartGroup)
            val cmpL = startRestartGroup.currentCompositionLocalMap()
            val modifierK = ModifierMaterializer.materialize(startRestartGroup, modifierIJ)
            val constructor: AFwS201S0000000_23 = UiNode.Companion.Constructor
            if (startRestartGroup.applier !is NodeApplier) {
                CompositeKeyHash.invalidApplier()
            }
            // While inserting, a new node is created from the shared constructor. Otherwise the
            // node already at this position is reused, and the setters below only update it.
            startRestartGroup.startNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor)
            } else {
                startRestartGroup.useNode()
            }
            // The setter objects are read once here and reused for every nested node in this
            // function.
            val setMeasurePolicy: AFwS303S0000000_23 = UiNode.Companion.SetMeasurePolicy
            ComposerSetter.set(startRestartGroup, rowMeaU, setMeasurePolicy)
            val setCompositionLocalMap: AFwS303S0000000_23 = UiNode.Companion.SetCompositionLocalMap
            ComposerSetter.set(startRestartGroup, cmpL, setCompositionLocalMap)
            val setCompositeKeyHash: AFwS303S0000000_23 = UiNode.Companion.SetCompositeKeyHash
            // The key hash is remembered and written only on insertion or when the check against
            // the remembered value fails, so unchanged passes do not write it again.
            if (startRestartGroup.inserting || !Intrinsics.LJFF(
                    startRestartGroup.rememberedValue(),
                    iK
                )
            ) {
                startRestartGroup.updateRememberedValue(iK)
                startRestartGroup.applyNode(iK, setCompositeKeyHash)
            }
            val setModifier: AFwS303S0000000_23 = UiNode.Companion.SetModifier
            ComposerSetter.set(startRestartGroup, modifierK, setModifier)
            // Spacer, then the title from R.string.gc5 in the theme's title style and primary text
            // color.
            ComposeRender.spacer(c.LJI(companion, 36f), startRestartGroup)
            TextComposable.text(
                StringResources.stringResource(
                    R.string.gc5,
                    startRestartGroup
                ), null, ThemeProvider.colors(startRestartGroup).primaryText(), ThemeProvider.typography(
                    startRestartGroup
                ).title, 0L, 3, 0, false, 0, null, null, startRestartGroup, 0, 0, 2002
            )
            ComposeRender.spacer(c.LJI(companion, f2), startRestartGroup)
            // The card has a full-width modifier, the theme's card background and a rounded shape
            // of 12. Its inner column aligns children to the start, unlike the centered outer
            // column.
            val modifierLJIIJ = BackgroundModifier.background(
                c.LJIJ(
                    c.LJ(companion, 1f),
                    null,
                    3
                ),
                ThemeProvider.colors(startRestartGroup).cardBackground(),
                ButtonShape.roundedCorner(12)
            )
            val modifierIJ2 = PaddingModifier.paddingDefault(
                modifierLJIIJ,
                0f,
                4f,
                1
            )
            val rowMeaU2 = ColumnHelper.measurePolicy(
                verticalArrangement,
                Alignments.start,
                startRestartGroup,
                0
            )
            val iK2 = CompositeKeyHash.current(startRestartGroup)
            val cmpL2 = startRestartGroup.currentCompositionLocalMap()
            val modifierK2 = ModifierMaterializer.materialize(startRestartGroup, modifierIJ2)
            if (startRestartGroup.applier !is NodeApplier) {
                CompositeKeyHash.invalidApplier()
            }
            startRestartGroup.startNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor)
            } else {
                startRestartGroup.useNode()
            }
            ComposerSetter.set(startRestartGroup, rowMeaU2, setMeasurePolicy)
            ComposerSetter.set(startRestartGroup, cmpL2, setCompositionLocalMap)
            if (startRestartGroup.inserting || !Intrinsics.LJFF(startRestartGroup.rememberedValue(), iK2)) {
                startRestartGroup.updateRememberedValue(iK2)
                startRestartGroup.applyNode(iK2, setCompositeKeyHash)
            }
            ComposerSetter.set(startRestartGroup, modifierK2, setModifier)
            // The optional toggle row is wrapped in a replaceable group that is opened and closed
            // whether or not the row is shown. This keeps showing or hiding the row inside this
            // group.
            startRestartGroup.startReplaceableGroup(-950329019)
            // Evaluated each time this body runs; the row exists only while it returns true.
            if (CoroutineLauncher8.instance.isEnabled()) {
                val modifierJ = c.LJ(
                    PaddingModifier.padding(
                        companion,
                        16f,
                        10f
                    ),
                    1f
                )
                val columnMeaU =
                    RowHelper.measurePolicy(Arrangements.start, Alignments.centerVertically, startRestartGroup, 48)
                val iK3 = CompositeKeyHash.current(startRestartGroup)
                val cmpL3 = startRestartGroup.currentCompositionLocalMap()
                val modifierK3 = ModifierMaterializer.materialize(startRestartGroup, modifierJ)
                if (startRestartGroup.applier !is NodeApplier) {
                    CompositeKeyHash.invalidApplier()
                }
                startRestartGroup.startNode()
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(constructor)
                } else {
                    startRestartGroup.useNode()
                }
                ComposerSetter.set(startRestartGroup, columnMeaU, setMeasurePolicy)
                ComposerSetter.set(startRestartGroup, cmpL3, setCompositionLocalMap)
                if (startRestartGroup.inserting || !Intrinsics.LJFF(startRestartGroup.rememberedValue(), iK3)) {
                    startRestartGroup.updateRememberedValue(iK3)
                    startRestartGroup.applyNode(iK3, setCompositeKeyHash)
                }
                ComposerSetter.set(startRestartGroup, modifierK3, setModifier)
                val resourceString = StringResources.stringResource(
                    R.string.gc3,
                    startRestartGroup
                )

                // With weight 1 and fill true, the label takes the width that the toggle leaves.
                TextComposable.text(
                    resourceString,
                    BoxCompanion.instance.weight(
                        c.LJIJ(
                            companion,
                            null,
                            3
                        ),
                        1f,
                        true
                    ),
                    ThemeProvider.colors(startRestartGroup).primaryText(),
                    ThemeProvider.typography(startRestartGroup).body,
                    0L,
                    5,
                    0,
                    false,
                    0,
                    null,
                    null,
                    startRestartGroup,
                    0,
                    0,
                    2000
                )
                // checked and onCheckedChange are the toggle's first two parameters too, so their
                // slots (mask 14 and 112) pass through unshifted.
                ToggleSwitch.toggle(
                    checked,
                    onCheckedChange,
                    null,
                    null,
                    false,
                    null,
                    startRestartGroup,
                    i1 and 14 or (i1 and 112),
                    60
                )
                // Closes the toggle row node.
                startRestartGroup.end(true)
            }
            // Closes the replaceable group on both branches of the condition.
            startRestartGroup.end(false)
            // The whole value row is clickable and calls onValueClick. Because clickable is
            // applied before the padding, the padded area responds as well.
            val modifierLJ = c.LJ(
                PaddingModifier.padding(
                    ClickableModifier.clickable(
                        companion,
                        false,
                        null,
                        onValueClick,
                        7
                    ),
                    16f,
                    10f
                ),
                1f
            )
            val columnMeaU3 =
                RowHelper.measurePolicy(Arrangements.start, Alignments.centerVertically, startRestartGroup, 48)
            val iK4 = CompositeKeyHash.current(startRestartGroup)
            val cmpL4 = startRestartGroup.currentCompositionLocalMap()
            val modifierK4 = ModifierMaterializer.materialize(startRestartGroup, modifierLJ)
            if (startRestartGroup.applier !is NodeApplier) {
                CompositeKeyHash.invalidApplier()
            }
            startRestartGroup.startNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor)
            } else {
                startRestartGroup.useNode()
            }
            ComposerSetter.set(startRestartGroup, columnMeaU3, setMeasurePolicy)
            ComposerSetter.set(startRestartGroup, cmpL4, setCompositionLocalMap)
            if (startRestartGroup.inserting || !Intrinsics.LJFF(
                    startRestartGroup.rememberedValue(),
                    iK4
                )
            ) {
                startRestartGroup.updateRememberedValue(iK4)
                startRestartGroup.applyNode(iK4, setCompositeKeyHash)
            }
            ComposerSetter.set(startRestartGroup, modifierK4, setModifier)
            TextComposable.text(
                StringResources.stringResource(
                    R.string.gc8,
                    startRestartGroup
                ), BoxCompanion.instance.weight(
                    c.LJIJ(
                        companion,
                        null,
                        3
                    ), 1f, true
                ), ThemeProvider.colors(startRestartGroup).primaryText(), ThemeProvider.typography(
                    startRestartGroup
                ).body, 0L, 5, 0, false, 0, null, null, startRestartGroup, 0, 0, 2000
            )
            // valueText is passed on as given and may be null. Its slot (bits 7-9) is shifted
            // right by 6 into slot 0, and 48 fills both bits of the second slot. Example: a
            // changed valueText sets 256, which arrives as 4.
            TextComposable.text(
                valueText,
                c.LJIJI(
                    companion,
                    null,
                    3
                ),
                ThemeProvider.colors(startRestartGroup).secondaryText(),
                ThemeProvider.typography(startRestartGroup).caption,
                0L,
                5,
                0,
                false,
                0,
                null,
                null,
                startRestartGroup,
                i1 shr 6 and 14 or 48,
                0,
                2000
            )
            // A 4-unit spacer separates the value from the arrow icon, which is drawn in the
            // secondary text color.
            ComposeRender.spacer(c.LJIILL(companion, 4f), startRestartGroup)
            IconLoader.icon(
                IconAssets.arrowIcon,
                null,
                c.LJIILIIL(companion, 8f, 16f),
                ThemeProvider.colors(startRestartGroup).secondaryText(),
                6.33f,
                11.24f,
                false,
                startRestartGroup,
                221616,
                64
            )
            // The first end(true) closes the value row and the second closes the card column, so
            // the buttons that follow belong to the outer column.
            startRestartGroup.end(true)
            startRestartGroup.end(true)
            ComposeRender.spacer(c.LJI(companion, f2), startRestartGroup)
            val modifierLJ3 = c.LJ(companion, 1f)
            val resourceString4 = StringResources.stringResource(
                R.string.gc7,
                startRestartGroup
            )

            // The primary button uses default filled colors. Both buttons share the 8 and 14
            // content padding built from spacing and f.
            val vi = AnimationSpecFactory.filledColors(0L, 0L, 0f, 0L, startRestartGroup, 0, 31)
            val spacing = 8f
            val f = 14f
            // i1 shr 12 and 14 moves onPrimaryClick's slot (8192/16384) into slot 0, and 384 fills
            // the third slot, where the freshly built modifier goes. Example: 16384 shr 12 = 4,
            // reported as changed.
            ButtonComposables.button(
                onPrimaryClick,
                resourceString4,
                modifierLJ3,
                false,
                0L,
                false,
                null,
                null,
                null,
                BorderDefaults.sizes(0.0F, PaddingValues2(spacing, f, spacing, f), 0f, startRestartGroup, 384, 11),
                vi,
                null,
                false,
                startRestartGroup,
                i1 shr 12 and 14 or 384,
                0,
                6648
            )

            ComposeRender.spacer(c.LJI(companion, 4f), startRestartGroup)
            val modifierLJ2 = c.LJ(companion, 1f)
            val resourceString3 = StringResources.stringResource(
                R.string.gc6,
                startRestartGroup
            )

            // The secondary button uses plain colors with the theme's accent text color.
            val vi2 = AnimationSpecFactory.plainColors(0L, ThemeProvider.colors(startRestartGroup).accentText(), 0L, startRestartGroup, 0, 29)
            // i1 shr 15 moves onSecondaryClick's slot (65536/131072) into slot 0. Example: 131072
            // shr 15 = 4.
            ButtonComposables.button(
                onSecondaryClick,
                resourceString3,
                modifierLJ2,
                false,
                0L,
                false,
                null,
                null,
                null,
                BorderDefaults.sizes(0.0F, PaddingValues2(spacing, f, spacing, f), 0f, startRestartGroup, 384, 11),
                vi2,
                null,
                false,
                startRestartGroup,
                i1 shr 15 and 14 or 384,
                0,
                6648
            )

            // Closes the outer column opened at the top.
            startRestartGroup.end(true)
        }

        // Lets the runtime restart this composable on recomposition
        startRestartGroup.endRestartGroup()?.let {
            // The restart receives the caller's original flags i, not the locally computed i1.
            it.updateScope = RetakeScreenRestart(checked, onCheckedChange, valueText, onValueClick, onPrimaryClick, onSecondaryClick, i)
        }
    }
}
