/*
 * Builds one media tile of a picker and its parts by driving the Compose runtime directly.
 * MediaPickerItem remembers one ValueHolder28 and shares it with a layout observer, a tap
 * dispatcher wrapped around onSelect, and the MediaPickerContent lambda. It then hands them to
 * MediaItemContainer, which attaches MediaTapHandler as pointer input, emits a box node, runs the
 * content and dims disabled tiles. MediaItemOverlay asks MediaEngine for a thumbnail and may add a
 * duration label and a badge, while MediaActionButton draws a selectable label through
 * ActionRunner. Every function packs per-parameter change flags into an Int, skips its body when
 * nothing changed, and registers a restart block that calls it again with the same arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.util.Size
import androidx.compose.foundation.layout.c
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.compose2.DrawHost
import app.layout.RowLambda3
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import java.util.Locale
import kotlin.jvm.internal.AwS0S0512000_23
import kotlin.jvm.internal.AwS382S0200000_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS5S1211000_23

/**
 * Composes one picker tile of size f by f1 and routes taps on it through onSelect, with the shared
 * holder passed along.
 */
fun MediaPickerItem(
    resource: SocMediaResource,
    wt: MediaPlacement,
    model: SocialMediaPickerViewModel,
    onSelect: (SocMediaResource, MediaSelectionEvent) -> Unit,
    onAction: (Offset, SocMediaResource) -> Unit,
    onTap: (SocMediaResource) -> Unit,
    onMore: (SocMediaResource, MediaSelectionEvent) -> Unit,
    f: Float,
    f1: Float,
    zd: Composer,
    changed: Int
)
{
    val zd2 = zd.startRestartGroup(980750921)
    var changed1 = changed
    // Each parameter owns a 3-bit slot in changed, here bits 0-2 for resource. When the caller
    // left the slot at 0, the composer is asked and writes 4 for changed or 2 for same. For
    // example, an unchanged resource adds 2, and a new one adds 4.
    if (changed and 6 == 0) {
        changed1 = (if (zd2.changed(resource)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        changed1 = changed1 or (if (zd2.changed(wt)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed1 = changed1 or (if (zd2.changedInstance(model)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed1 = changed1 or (if (zd2.changedInstance(onSelect)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed1 = changed1 or (if (zd2.changedInstance(onAction)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed1 = changed1 or (if (zd2.changedInstance(onTap)) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed1 = changed1 or (if (zd2.changedInstance(onMore)) 1048576 else 524288)
    }
    if (changed and 12582912 == 0) {
        changed1 = changed1 or (if (zd2.changed(f)) 8388608 else 4194304)
    }
    if (changed and 100663296 == 0) {
        changed1 = changed1 or (if (zd2.changed(f1)) 67108864 else 33554432)
    }
    // The mask keeps bit 0 plus the "same" bit of all nine slots, so 38347922 matches only when
    // every parameter reported unchanged. Even then, skipping happens only if the composer allows
    // it.
    if (changed1 and 38347923 == 38347922 && zd2.skipping()) {
        zd2.skipToGroupEnd()
    } else {
        zd2.startReplaceGroup(1924789668)
        zd2.startReplaceGroup(1849434622)
        // The holder is created on first composition only and then reused. The layout callback,
        // tap dispatcher and content lambda therefore all see the same instance.
        var holderValue = zd2.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (holderValue === empty) {
            holderValue = ValueHolder28<Any?>()
            zd2.updateRememberedValue(holderValue)
        }
        val h = holderValue as ValueHolder28<Any?>
        zd2.end(false)
        zd2.end(false)
        val sizeModifier = c.LJI(c.LJIILL(Modifier.Companion, f), f1)
        zd2.startReplaceGroup(5004770)
        val z = zd2.changedInstance(h)
        var layoutCallback = zd2.rememberedValue()
        // The callback is rebuilt when the holder instance differs or nothing is stored yet.
        // Otherwise the remembered one is reused so the observer does not restart.
        if (z || layoutCallback === empty) {
            layoutCallback = AwS585S0100000_23(h, 95)
            zd2.updateRememberedValue(layoutCallback)
        }
        zd2.end(false)
        val modifier3 = LayoutObserver.observe(sizeModifier, layoutCallback as (Any?) -> Unit)
        val z2: Boolean = wt.enabled
        zd2.startReplaceGroup(-1633490746)
        // 7168 isolates onSelect's slot (bits 10-12), and 2048 is its "changed" flag. A new
        // onSelect or a new holder therefore produces a fresh dispatcher.
        val tapChanged = (changed1 and 7168 == 2048) or zd2.changedInstance(h)
        var dispatchTap = zd2.rememberedValue()
        if (tapChanged || dispatchTap === empty) {
            dispatchTap = AwS382S0200000_23(onSelect, h, 38)
            zd2.updateRememberedValue(dispatchTap)
        }
        zd2.end(false)
        // The flags are repacked for the callee. Resource's slot is shifted left by 3 into the
        // second slot, and onAction's bits 13-15 pass through unchanged because it is the fifth
        // parameter in both functions.
        MediaItemContainer(
            modifier3,
            resource,
            z2,
            dispatchTap as (SocMediaResource) -> Unit,
            onAction,
            ComposableLambdaFactory.create(
                -1476502001,
                MediaPickerContent(
                    wt,
                    onTap,
                    resource,
                    model,
                    onMore,
                    h,
                    f,
                    f1
                ),
                zd2
            ),
            zd2,
            ((changed1 shl 3) and 112) or 196608 or (changed1 and 57344),
            0
        )
    }
    // The stored block re-runs this function with the original changed value when its scope is
    // invalidated.
    zd2.endRestartGroup()?.let { scope ->
        scope.block = MediaPickerItemLambda(
            resource,
            wt,
            model,
            onSelect,
            onAction,
            onTap,
            onMore,
            f,
            f1,
            changed
        )
    }
}

/**
 * Emits a box node carrying tap handling and runs content inside it. When z is false, a scrim box
 * is laid on top.
 */
fun MediaItemContainer(
    o: Modifier,
    resource: SocMediaResource,
    z: Boolean,
    onTap: (SocMediaResource) -> Unit,
    onAction: ((Offset, SocMediaResource) -> Unit)?,
    content: ThreeArgCallback<PainterModifier, Composer, Int, Unit>,
    zd: Composer,
    changed: Int,
    changed1: Int
)
{
    var onAction = onAction
    val zd2 = zd.startRestartGroup(1309359820)
    var changed4: Int
    // Bits of changed1 mark parameters left at their default, and such slots are forced to a fixed
    // value without asking the composer. Only onAction has a default body, which sets it to null
    // below.
    if (changed1 and 1 != 0) {
        changed4 = changed or 6
    } else if (changed and 6 == 0) {
        changed4 = (if (zd2.changed(o)) 4 else 2) or changed
    } else {
        changed4 = changed
    }
    if (changed1 and 2 != 0) {
        changed4 = changed4 or 48
    } else if (changed and 48 == 0) {
        changed4 = changed4 or (if (zd2.changed(resource)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        changed4 = changed4 or 384
    } else if (changed and 384 == 0) {
        changed4 = changed4 or (if (zd2.changed(z)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        changed4 = changed4 or 3072
    } else if (changed and 3072 == 0) {
        changed4 = changed4 or (if (zd2.changedInstance(onTap)) 2048 else 1024)
    }
    val changed7 = changed1 and 16
    if (changed7 != 0) {
        changed4 = changed4 or 24576
    } else if (changed and 24576 == 0) {
        changed4 = changed4 or (if (zd2.changedInstance(onAction)) 16384 else 8192)
    }
    if (changed1 and 32 != 0) {
        changed4 = changed4 or 196608
    } else if (changed and 196608 == 0) {
        changed4 = changed4 or (if (zd2.changedInstance(content)) 131072 else 65536)
    }
    // This follows the same skip test as MediaPickerItem, but over six slots: o, resource, z,
    // onTap, onAction and content.
    if (changed4 and 74899 == 74898 && zd2.skipping()) {
        zd2.skipToGroupEnd()
    } else {
        if (changed7 != 0) {
            onAction = null
        }
        val unit = Unit
        zd2.startReplaceGroup(-1746271574)
        // The handler is rebuilt when resource, onAction or onTap reports changed. The z flag is
        // excluded, so toggling enabled keeps the same pointer handler.
        val l = (if (changed4 and 112 == 32) 1 else 0) or (if (changed4 and 57344 == 16384) 1 else 0) or (if (changed4 and 7168 == 2048) 1 else 0)
        var lambda = zd2.rememberedValue()
        if (l != 0 || lambda === ComposerDefaults.EMPTY) {
            lambda = MediaTapHandler(onAction, resource, onTap)
            zd2.updateRememberedValue(lambda)
        }
        val handler = lambda as PointerInputEventHandler
        zd2.end(false)
        // Unit as the key means the pointer input is never restarted by a key change. Fresh
        // behaviour comes only from a new handler instance.
        val modifier2 = PointerInputs.pointerInput(o, unit, handler)
        val measurePolicy = RowLambda3.boxMeasurePolicy(Alignments.CENTER, false)
        val keyHash = ApplierUtils.currentKeyHash(zd2)
        val localMap = zd2.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(zd2, modifier2)
        val constructor = DrawHost.Constants.CONSTRUCTOR
        // A box node can only be emitted when the applier is an ApplierNode, so any other applier
        // is rejected before the node is created.
        if (zd2.applier !is ApplierNode) {
            ApplierUtils.invalidApplier()
        }
        zd2.startReusableNode()
        // A new node is constructed only while inserting. On recomposition, the existing node is
        // reused and only its properties are updated.
        if (zd2.inserting) {
            zd2.createNode(constructor)
        } else {
            zd2.useNode()
        }
        Updater.set(zd2, measurePolicy, DrawHost.Constants.SET_MEASURE_POLICY)
        Updater.set(zd2, localMap, DrawHost.Constants.SET_LOCALS)
        val setKeyHash = DrawHost.Constants.SET_KEY_HASH
        // The key hash is written on insert or when the stored hash differs, which avoids
        // redundant node updates.
        if (zd2.inserting || zd2.rememberedValue() != keyHash) {
            zd2.updateRememberedValue(keyHash)
            zd2.applyChange(keyHash, setKeyHash)
        }
        Updater.set(zd2, materializedModifier, DrawHost.Constants.SET_MODIFIER)
        // The content slot (bits 16-18) is shifted down to the lambda's second slot, and the value
        // 6 fills the first slot for the scope argument.
        content.invoke(BoxScope.INSTANCE, zd2, ((changed4 shr 12) and 112) or 6)
        zd2.startReplaceGroup(-809244014)
        // Dims the item when it is not enabled
        if (!z) {
            val scrimModifier = BackgroundModifierKt.background(c.LIZLLL(Modifier.Companion), ThemeProvider.colors(zd2).scrimColor(), BackgroundBrush.DEFAULT)
            // Because this box is emitted after content within the same node, it is placed over
            // the tile.
            RowLambda3.box(scrimModifier, zd2, 0)
        }
        zd2.end(false)
        // Passing true closes the node group opened by startReusableNode.
        zd2.end(true)
    }
    zd2.endRestartGroup()?.let { scope ->
        scope.block = AwS0S0512000_23(o, resource, z, onTap, onAction, content, changed, changed1, 2)
    }
}

/**
 * Draws a 24-unit selectable label whose look depends on z. It calls onClick when selected.
 */
fun MediaActionButton(
    o: Modifier,
    label: String,
    z: Boolean,
    onClick: () -> Unit,
    zd: Composer,
    changed: Int
)
{
    val zd2 = zd.startRestartGroup(1594908151)
    val changed2 = if (changed and 6 == 0) (if (zd2.changed(o)) 4 else 2) or changed else changed
    val changed3 = if (changed and 48 == 0) changed2 or (if (zd2.changed(label)) 32 else 16) else changed2
    val changed4 = if (changed and 384 == 0) changed3 or (if (zd2.changed(z)) 256 else 128) else changed3
    val changed5 = if (changed and 3072 == 0) changed4 or (if (zd2.changedInstance(onClick)) 2048 else 1024) else changed4
    // Matches only when all four slots (o, label, z, onClick) report unchanged.
    if (changed5 and 1171 == 1170 && zd2.skipping()) {
        zd2.skipToGroupEnd()
    } else {
        val l = ThemeProvider.colors(zd2).accentColor()
        val l2 = ThemeProvider.colors(zd2).scrimColor()
        val l3 = ThemeProvider.colors(zd2).outlineColor()
        val l4 = ThemeProvider.colors(zd2).onScrimColor()
        val float = 24f
        val measurer = SelectionRecord.remember(zd2)
        zd2.startReplaceGroup(1849434622)
        // The state object is created once and then kept for this call site. It is passed to
        // selectable as its third argument.
        var state = zd2.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (state === empty) {
            state = ScrollStateFactory()
            zd2.updateRememberedValue(state)
        }
        val hq = state as OverlayState
        zd2.end(false)
        val modifier2 = ClickableSurface.selectable(o, z, hq, null, true, ColorFactory2(1), onClick)
        val sizedModifier = c.LJIIIZ(c.LJIJI(modifier2, Alignments.CENTER, 2), float)
        zd2.startReplaceGroup(-1224400529)
        val z1 = changed5 and 896 == 256
        // The drawing lambda captures three theme colors, the scrim color, label, z and measurer.
        // It is rebuilt whenever any of them changes, and z1 is z's "changed" flag from its slot
        // (bits 7-9).
        val z2 = zd2.changed(l3) or z1 or zd2.changed(l2) or zd2.changed(l) or (changed5 and 112 == 32) or
            zd2.changed(measurer) or zd2.changed(l4)
        var lambda = zd2.rememberedValue()
        if (z2 || lambda === empty) {
            lambda = MediaActionLabelArgs(z, l3, l2, l, label, measurer, l4)
            zd2.updateRememberedValue(lambda)
        }
        zd2.end(false)
        ActionRunner.draw(sizedModifier, lambda as (Any?) -> Unit, zd2, 0)
    }
    zd2.endRestartGroup()?.let { scope ->
        scope.block = AwS5S1211000_23(o, label, z, onClick, changed, 1)
    }
}

/**
 * Requests the thumbnail for resource through engine. While z is false, it can also show a
 * duration label and a badge in the bottom-end corner.
 */
fun PainterModifier.MediaItemOverlay(
    resource: SocMediaResource,
    engine: MediaEngine,
    z: Boolean,
    z1: Boolean,
    z2: Boolean,
    i: Int,
    size: Size?,
    z3: Boolean,
    zd: Composer,
    changed: Int,
    changed1: Int
)
{
    var z = z
    var z1 = z1
    var z2 = z2
    var i = i
    var size2 = size
    var z3 = z3
    val zd2 = zd.startRestartGroup(-818065554)
    var changed2: Int
    // The sign bit of changed1 marks the receiver as defaulted. Bits 0-7 mark resource through z3
    // in parameter order.
    if (changed1 and 0x80000000.toInt() != 0) {
        changed2 = changed or 6
    } else if (changed and 6 == 0) {
        changed2 = (if (zd2.changed(this)) 4 else 2) or changed
    } else {
        changed2 = changed
    }
    if (changed1 and 1 != 0) {
        changed2 = changed2 or 48
    } else if (changed and 48 == 0) {
        changed2 = changed2 or (if (zd2.changed(resource)) 32 else 16)
    }
    if (changed1 and 2 != 0) {
        changed2 = changed2 or 384
    } else if (changed and 384 == 0) {
        changed2 = changed2 or (if (zd2.changed(engine)) 256 else 128)
    }
    val changed6 = changed1 and 4
    if (changed6 != 0) {
        changed2 = changed2 or 3072
    } else if (changed and 3072 == 0) {
        changed2 = changed2 or (if (zd2.changed(z)) 2048 else 1024)
    }
    val changed8 = changed1 and 8
    if (changed8 != 0) {
        changed2 = changed2 or 24576
    } else if (changed and 24576 == 0) {
        changed2 = changed2 or (if (zd2.changed(z1)) 16384 else 8192)
    }
    val changed10 = changed1 and 16
    if (changed10 != 0) {
        changed2 = changed2 or 196608
    } else if (changed and 196608 == 0) {
        changed2 = changed2 or (if (zd2.changed(z2)) 131072 else 65536)
    }
    val changed12 = changed1 and 32
    if (changed12 != 0) {
        changed2 = changed2 or 1572864
    } else if (changed and 1572864 == 0) {
        changed2 = changed2 or (if (zd2.changed(i)) 1048576 else 524288)
    }
    val changed14 = changed1 and 64
    if (changed14 != 0) {
        changed2 = changed2 or 12582912
    } else if (changed and 12582912 == 0) {
        changed2 = changed2 or (if (zd2.changedInstance(size)) 8388608 else 4194304)
    }
    val changed16 = changed1 and 128
    if (changed16 != 0) {
        changed2 = changed2 or 100663296
    } else if (changed and 100663296 == 0) {
        changed2 = changed2 or (if (zd2.changed(z3)) 67108864 else 33554432)
    }
    if (changed2 and 38347923 == 38347922 && zd2.skipping()) {
        zd2.skipToGroupEnd()
    } else {
        // Defaults are applied only when their changed1 bit is set: z, z1 and z2 become false, i
        // becomes 0, size2 becomes null and z3 becomes true.
        if (changed6 != 0) {
            z = false
        }
        if (changed8 != 0) {
            z1 = false
        }
        if (changed10 != 0) {
            z2 = false
        }
        if (changed12 != 0) {
            i = 0
        }
        if (changed14 != 0) {
            size2 = null
        }
        if (changed16 != 0) {
            z3 = true
        }
        // The shifts move the slots of resource, z1, i, z2 and size2 into slots 1-5 in
        // loadThumbnail's order, and engine's slot (bits 7-9) moves left by 9 into slot 6.
        val shifted = changed2 shr 9
        engine.loadThumbnail(
            resource,
            z1,
            i,
            z2,
            size2,
            zd2,
            ((changed2 shr 3) and 14) or (shifted and 112) or ((changed2 shr 12) and 896) or ((changed2 shr 6) and 7168) or (shifted and 57344) or ((changed2 shl 9) and 458752)
        )
        zd2.startReplaceGroup(-181963971)
        // The duration is shown only when z is false and the resource reports a duration.
        if (!z && resource.hasDuration()) {
            val modifier = Modifier.Companion
            val alignedModifier = align(modifier, Alignments.BOTTOM_END)
            val f = 7f
            val edgeInsets = Padding.padding(alignedModifier, f, 0f, f, 5f, 2)
            val s = ThemeProvider.typography(zd2).labelStyle
            // Shadow offset packed as two float bit patterns (x = 0, y = 3)
            val shadowOffset = (0.0f.toRawBits().toLong() shl 32) or (3.0f.toRawBits().toLong() and 0xffffffffL)
            val bVar = TextStyle2.create(
                0,
                0, 16769023, 0L, 0L, 0L, TextStyleSpec(
                    ThemeProvider.colors(zd2).scrimColor(),
                    shadowOffset,
                    4
                ), s, null, null
            )
            // The milliseconds are truncated to whole seconds and split into minutes and seconds.
            // For example, 125400 ms gives 125 s and the text "2:05", while 3725 s gives "62:05"
            // because minutes are not wrapped into hours. Locale.US keeps ASCII digits.
            val l = resource.durationMs / 1000
            val l1 = 60L
            val l2 = l / l1
            val l3 = l % l1
            TextComposable.text(
                ViewUtils2.format(Locale.US, "%d:%02d", *arrayOf<Any>(l2, l3)),
                edgeInsets,
                ThemeProvider.colors(zd2).onScrimColor(),
                bVar, 0L, 0, 0, false, 0, null, null,
                zd2, 0, 0, 2032
            )
        }
        zd2.end(false)
        // The badge requires z false, z3 true (its default) and the media model's own
        // shouldShowBadge check.
        if (!z && z3 && resource.tiktokMediaModel.shouldShowBadge()) {
            val modifier = Modifier.Companion
            val f = 6f
            val badgeModifier = Padding.padding(align(modifier, Alignments.BOTTOM_END), 0f, 0f, f, f, 3)
            val f1 = 20f
            IconComposable.icon(PickerIcons.BADGE, null, badgeModifier, ThemeProvider.colors(zd2).onScrimColor(), f1, f1, false, zd2, 221232, 64)
        }
    }
    // The restart block captures the values after defaults were applied, together with the
    // original changed1, so a re-run resolves the same defaults again.
    zd2.endRestartGroup()?.let { scope ->
        scope.block = MediaThumbnailRestartLambda(
            this,
            resource,
            engine,
            z,
            z1,
            z2,
            i,
            size2,
            z3,
            changed,
            changed1
        )
    }
}
