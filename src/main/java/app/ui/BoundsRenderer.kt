/*
 * Draws one toolbar entry for a sticker-state item and hands out a shared Rect to bounds
 * listeners. render shows the initial label. renderToolbarItem casts the item and forwards it to
 * renderItem, which emits a row-style layout node holding an optional label and a trailing
 * drop-down icon. The icon carries an onPositioned callback that is remembered in the slot table
 * per renderer instance. bounds passes boundsRect itself, not a copy, to the listener, so every
 * caller gets the same mutable instance.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS55S0301000_23
import kotlin.jvm.internal.AwS585S0100000_23
import app.compose2.g

class BoundsRenderer : ToolbarInitialItem, ToolbarBoundsListener {
    @JvmField
    val boundsRect = Rect()

    override fun render(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(-952954701)
        // No parameters are tracked here, so the group is skipped unless recomposition is forced;
        // bit 0 of changed is the force flag.
        if ((changed and 1) == 0 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            ToolbarWidgets.label(0, 2, composerImpl, null, StringResources.stringResource(R.string.swx, composerImpl))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Registers how to rerun this group on invalidation, with the original modifier and
            // changed flags.
            scope.block = AwS126S0201000_23(this, modifier, changed, 115)
        }
    }

    override fun bounds(listener: (Rect) -> Unit) {
        listener.invoke(boundsRect)
    }

    override fun renderToolbarItem(item: ToolbarItem<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // Passing 0 as changed leaves every parameter slot undecided, so renderItem compares each
        // argument itself.
        renderItem(item as ToolbarItemStickerState, modifier, composer, 0)
    }

    fun renderItem(
        item: ToolbarItemStickerState,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer.startRestartGroup(-898653150)
        var dirty: Int
        // Each parameter owns three bits of changed. When the caller gave no verdict for item
        // (bits 1 and 2 clear), the composer compares it and records 4 for different or 2 for
        // same.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var rowModifier = modifier
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        // 0x93 keeps bit 0 and the low bit of each of the three slots (2, 16, 128). A result of
        // 146 means item, modifier and this all compared unchanged and nothing forces
        // recomposition, so the body is skipped. Example: a changed item puts 4 in its slot, dirty
        // becomes 148, the masked value is 144 and the body runs.
        if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(this)) 256 else 128) else dirty) and 0x93) == 146 &&
            composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // When selected, the row's modifier is rebuilt from Modifier.Companion with only the
            // gradient background, so the caller's modifier then reaches the icon alone. Otherwise
            // it is applied to both the row and the icon.
            if (item.selected) {
                val companion = Modifier.Companion
                val startColor = ColorUtils5.argb(0)
                val endColor = ColorUtils5.argb(436207616)
                val colors = arrayOf(ColorValue(startColor), ColorValue(endColor))
                rowModifier = Backgrounds.background(companion, Brushes.gradient(CollectionUtils.listOf(*colors)), null, 6)
            }
            val arrangement = Arrangements.START
            val measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, Alignments.CENTER_VERTICALLY, composerImpl, 54)
            val keyHash = ComposeRuntime.compositeKeyHash(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            val factory = g.a.LIZIZ
            // Nodes are created through the applier, so any other applier type ends composition
            // with an exception here.
            if (composerImpl.applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new node is built only while inserting. On recomposition the existing node is
            // reused, and only its properties are updated below.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, g.a.LJFF)
            Updater.set(composerImpl, localMap, g.a.LJ)
            val setKeyHash = g.a.LJI
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value, which avoids repeating the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.applyUpdate(keyHash, setKeyHash)
            }
            Updater.set(composerImpl, materialized, g.a.LIZLLL)
            // The replace group keeps the slot layout stable whether or not the label is emitted.
            composerImpl.startReplaceGroup(-906260410)
            // The label needs both selection and a non-empty string; an unselected item never
            // shows it.
            if (item.selected && StringChecks.isNotEmpty(item.label)) {
                val labelModifier = PaddingModifier.paddingWithDefaults(Modifier.Companion, 8f, 0.0f, 0.0f, 0.0f, 14)
                Texts.text(
                    item.label, labelModifier, ToolbarTheme.colors(composerImpl).contentColor(),
                    ToolbarTheme.typography(composerImpl).labelStyle, 0L, 0, 0, false, 0, null,
                    null, composerImpl, 48, 0, 2032
                )
            }
            composerImpl.end(false)
            val trailingIcon = ToolbarIcons.dropDown
            // The positioning callback is rebuilt only when this renderer instance changes or
            // nothing has been stored yet. Otherwise the icon's modifier sees the same lambda
            // across recompositions.
            composerImpl.startReplaceGroup(5004770)
            val invalid = composerImpl.changedInstance(this)
            var onPositioned = composerImpl.rememberedValue()
            if (invalid || onPositioned === ComposerDefaults.EMPTY) {
                onPositioned = AwS585S0100000_23(this, 339)
                composerImpl.updateRememberedValue(onPositioned)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = onPositioned as Function1<Any?, Unit>
            composerImpl.end(false)
            ToolbarWidgets.icon(trailingIcon, PositionModifiers.onPositioned(modifier, callback), null, false, composerImpl, 0, 12)
            // Closes the node opened by startReusableNode; all of the row's children must be
            // emitted before this call.
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block reruns renderItem with the original item, modifier and changed
            // flags.
            scope.block = AwS55S0301000_23(this, item, modifier, changed, 36)
        }
    }
}
