package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.BoxMeasurePolicies
import app.compose2.UiNode
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AwS382S0200000_23
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS611S0100000_15
import kotlin.jvm.internal.AwS6S0302000_23
import kotlin.jvm.internal.AwS6S0311000_23

public fun ToolbarItems(
    items: ItemList7<ToolbarRenderItem<ToolbarItem, ComponentState3<out ToolbarItem>>>,
    modifier: Modifier2,
    onItemAction: (ToolbarItem, ComponentHost5) -> Unit,
    clickable: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-433928014)

    // Calculate param changes
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(items)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(clickable)) 2048 else 1024)
    }

    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val rowModifier = c.LJIJI(modifier, null, 3)

        val measurePolicy3 = BoxHelper.rowMeasurePolicy(AlignmentDefaults.start, Alignment2.centerVertically, composerImpl, 48)

        val hash = CompositeKeyHash.current(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = ComposedModifier.materialize(composerImpl, rowModifier)

        val skippableUpdate = UiNode.Companion.constructor

        if (composerImpl.applier !is ApplierNode) {
            CompositeKeyHash.invalidApplier()
        }

        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(skippableUpdate)
        } else {
            composerImpl.useNode()
        }

        ComposerSetter.set(composerImpl, measurePolicy3, UiNode.Companion.setMeasurePolicy)
        ComposerSetter.set(composerImpl, localMap, UiNode.Companion.setCompositionLocalMap)

        val update0 = UiNode.Companion.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            composerImpl.updateRememberedValue(hash)
            composerImpl.updateNode(hash, update0)
        }

        ComposerSetter.set(composerImpl, materialized, UiNode.Companion.setModifier)

        // Start replaceable group for items list
        composerImpl.startReplaceableGroup(-922239272)

        // Iterate items
        val iterator = items.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            val nextIndex = index + 1
            if (index < 0) {
                ListUtils9.throwIndexOverflow()
            }
            composerImpl.startMovableGroup(210195012, composerImpl.rememberedKey(index, item.content))

            val content = item.content
            val itemState = item.state

            val modNormal = Modifier2.Companion
            var mod: Modifier2 = modNormal
            val alphaMod = AlphaHelper.alpha(mod, if (item.status.enabled) 1.0f else 0.5f)

            if (clickable) {
                val status = item.status
                val enabled = status.enabled && status.interactive

                composerImpl.startReplaceableGroup(-1633490746)
                val actionBits = dirty and 0x380
                val primaryChanged = (actionBits == 256) or composerImpl.changed(item)
                var primary = composerImpl.rememberedValue()
                if (primaryChanged || primary === ComposerEmpty.Empty) {
                    primary = AwS409S0200000_15(onItemAction, item, 109)
                    composerImpl.updateRememberedValue(primary)
                }
                val primaryAction = primary as () -> Unit
                composerImpl.end(false)

                composerImpl.startReplaceableGroup(1849434622)
                var fixed = composerImpl.rememberedValue()
                if (fixed === ComposerEmpty.Empty) {
                    fixed = AFwS201S0000000_23.`get$arr$`(165)
                    composerImpl.updateRememberedValue(fixed)
                }
                val fixedAction = fixed as () -> Unit
                composerImpl.end(false)

                composerImpl.startReplaceableGroup(-1633490746)
                val secondaryChanged = (actionBits == 256) or composerImpl.changed(item)
                var secondary = composerImpl.rememberedValue()
                if (secondaryChanged || secondary === ComposerEmpty.Empty) {
                    secondary = AwS409S0200000_15(onItemAction, item, 110)
                    composerImpl.updateRememberedValue(secondary)
                }
                val secondaryAction = secondary as () -> Unit
                composerImpl.end(false)

                mod = ClickableModifiers.combinedClickable(modNormal, enabled, primaryAction, fixedAction, secondaryAction, 78)
            }

            content.render(itemState, alphaMod.then(mod), composerImpl, 0)

            composerImpl.end(false)
            index = nextIndex
        }

        composerImpl.end(false)
        composerImpl.end(true)
    }

    val scope11 = composerImpl.endRestartGroup()
    if (scope11 != null) {
        scope11.updateScope = AwS6S0311000_23(items, modifier, onItemAction, clickable, changed, 3)
    }
}

public fun EditToolbar(
    state: EditToolbarState2,
    modifier: Modifier2,
    onToggle: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var mod: Modifier2 = modifier
    val composerImpl = composer.startRestartGroup(-627932585)

    // Calculate param changes
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onToggle)) 256 else 128)
    }

    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            mod = Modifier2.Companion
        }
        val expandedState = StateFactory3.rememberState(state.expanded, composerImpl)
        val rtl = composerImpl.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl

        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context

        composerImpl.startReplaceableGroup(1849434622)
        var temp = composerImpl.rememberedValue()
        if (temp === ComposerEmpty.Empty) {
            val builder = BackgroundDrawableOptions()
            builder.color = 0xFF000000.toInt()
            builder.startPosition = if (rtl) 0.5f else 0.0f
            builder.endPosition = if (rtl) 0.0f else 0.5f
            builder.orientation = GradientShape.HORIZONTAL
            builder.interpolator = AnimationInterpolator2.EASE_IN_OUT
            temp = builder.build(context)
            composerImpl.updateRememberedValue(temp)
        }
        val drawable = temp as BackgroundDrawable
        composerImpl.end(false)

        val outerMod = Modifier2.Companion
        val layoutMod = c.LJIJJ(outerMod)
        val weightMod = c.LIZIZ(layoutMod, 1.0f)
        val fadeMod = if (state.overallVisible) outerMod else AlphaHelper.alpha(outerMod, 0.0f)
        val combinedMod = weightMod.then(fadeMod)

        composerImpl.startReplaceableGroup(-1633490746)
        val changedState = composerImpl.changed(expandedState)
        val changedDrawable = composerImpl.changedInstance(drawable)

        var actionLambda = composerImpl.rememberedValue()
        if ((changedState or changedDrawable) || actionLambda === ComposerEmpty.Empty) {
            actionLambda = AwS382S0200000_23(expandedState, drawable, 52)
            composerImpl.updateRememberedValue(actionLambda)
        }
        val drawAction = actionLambda as (Any?) -> Unit
        composerImpl.end(false)

        val newMod = OffsetModifier.drawBehind(combinedMod, drawAction).then(mod)

        val hBox = BoxMeasurePolicies.measurePolicy(Alignment2.topStart, false)
        val hashValue = CompositeKeyHash.current(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap
        val modMapped = ComposedModifier.materialize(composerImpl, newMod)
        val skippableUpdate = UiNode.Companion.constructor

        if (composerImpl.applier !is ApplierNode) {
            CompositeKeyHash.invalidApplier()
        }

        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(skippableUpdate)
        } else {
            composerImpl.useNode()
        }

        // Update Nodes
        val update3 = UiNode.Companion.setMeasurePolicy
        ComposerSetter.set(composerImpl, hBox, update3)
        val update2 = UiNode.Companion.setCompositionLocalMap
        ComposerSetter.set(composerImpl, localMap, update2)

        val termUpdate = UiNode.Companion.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashValue) {
            composerImpl.updateRememberedValue(hashValue)
            composerImpl.updateNode(hashValue, termUpdate)
        }

        val term4 = UiNode.Companion.setModifier
        ComposerSetter.set(composerImpl, modMapped, term4)

        val fixedMod = c.LJIJI(outerMod, null, 3)

        val vBox = BoxHelper.rowMeasurePolicy(AlignmentDefaults.start, Alignment2.centerVertically, composerImpl, 54)

        val rowHash = CompositeKeyHash.current(composerImpl)
        val localMap2 = composerImpl.currentCompositionLocalMap
        val modMapped2 = ComposedModifier.materialize(composerImpl, fixedMod)

        if (composerImpl.applier !is ApplierNode) {
            CompositeKeyHash.invalidApplier()
        }

        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(skippableUpdate)
        } else {
            composerImpl.useNode()
        }

        ComposerSetter.set(composerImpl, vBox, update3)
        ComposerSetter.set(composerImpl, localMap2, update2)

        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            composerImpl.updateRememberedValue(rowHash)
            composerImpl.updateNode(rowHash, termUpdate)
        }

        ComposerSetter.set(composerImpl, modMapped2, term4)

        FixedToolbarItems(
            ItemListConverter.toItemList(state.overallItems),
            ViewIdResolver2.testTag(outerMod, "topFixedSection"),
            state.onItemAction,
            state.overallVisible,
            composerImpl,
            48
        )

        // Convert items again for scrollable
        val converter = ItemListConverter.toItemList(state.scrollableItems)
        val scrollableMod = ViewIdResolver2.testTag(outerMod, "scrollableSection")
        val expandIndex = state.expandIndexStart

        ScrollableToolbarItems(
            converter,
            scrollableMod,
            state.onItemAction,
            expandIndex,
            onToggle,
            state.expanded,
            state.overallVisible,
            composerImpl,
            ((dirty shl 6) and 0xe000) or 0x30,
            0
        )

        composerImpl.end(true) // Closes the row node
        composerImpl.end(true) // Closes the box node
    }

    val scope42 = composerImpl.endRestartGroup()
    if (scope42 != null) {
        scope42.updateScope = AwS6S0302000_23(state, mod, onToggle, changed, defaults, 11)
    }
}

public fun ScrollableToolbarItems(
    items: ItemList7<ToolbarRenderItem<ToolbarItem, ComponentState3<out ToolbarItem>>>,
    modifier: Modifier2,
    onItemAction: (ToolbarItem, ComponentHost5) -> Unit,
    maxVisibleCount: Int,
    onToggle: (Boolean) -> Unit,
    expanded: Boolean,
    visible: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var maxVisible = maxVisibleCount
    val composerImpl = composer.startRestartGroup(-394282083)

    // Calculate param changes
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(items)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemAction)) 256 else 128)
    }
    val maxVisibleDefault = defaults and 8
    if (maxVisibleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(maxVisible)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onToggle)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(expanded)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(visible)) 1048576 else 524288)
    }

    if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (maxVisibleDefault != 0) {
            maxVisible = Int.MAX_VALUE
        }

        composerImpl.startReplaceableGroup(-1633490746)
        val itemsBits = dirty and 0xe
        val actionBits = dirty and 0x380
        val keysChanged = (itemsBits == 4) or (actionBits == 256)
        var effect = composerImpl.rememberedValue()
        if (keysChanged || effect === ComposerEmpty.Empty) {
            effect = ToolbarItemsEffect(items, onItemAction, null)
            composerImpl.updateRememberedValue(effect)
        }
        val effectBlock = effect as suspend Any?.() -> Unit
        composerImpl.end(false)
        Effects.launchedEffect(Unit, effectBlock, composerImpl)

        composerImpl.startReplaceableGroup(5004770)
        var optRemembered = composerImpl.rememberedValue()
        if (optRemembered === ComposerEmpty.Empty) {
            val settings = ExperimentSettings.getInstance()
            // The optimized toolbar is used for experiment values 1 and 2
            optRemembered = settings.getIntValue(31744, 0, "story_edit_compose_toolbar_opt", true) == 1 ||
                ExperimentSettings.getInstance().getIntValue(31744, 0, "story_edit_compose_toolbar_opt", true) == 2
            composerImpl.updateRememberedValue(optRemembered)
        }
        val useOptimizedToolbar = optRemembered as Boolean
        composerImpl.end(false)

        if (maxVisible < items.size) {
            composerImpl.startReplaceableGroup(678756004)
            if (useOptimizedToolbar) {
                composerImpl.startReplaceableGroup(-947935417)
                val visibleItems = items.subList(0, maxVisible)
                val overflowItems = items.subList(maxVisible, items.size)
                composerImpl.startReplaceableGroup(1849434622)
                var action = composerImpl.rememberedValue()
                if (action === ComposerEmpty.Empty) {
                    action = AwS611S0100000_15(onItemAction, 46)
                    composerImpl.updateRememberedValue(action)
                }
                val itemAction = action as (Any?, Any?) -> Unit
                composerImpl.end(false)
                CollapsibleToolbar.optimized(
                    visibleItems,
                    overflowItems,
                    modifier,
                    itemAction,
                    onToggle,
                    expanded,
                    visible,
                    composerImpl,
                    (dirty and 0x70000) or ((dirty shl 3) and 0x380) or 0xc00 or (dirty and 0xe000) or (dirty and 0x380000),
                    0
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(-947913191)
                val visibleItems = items.subList(0, maxVisible)
                val overflowItems = items.subList(maxVisible, items.size)
                composerImpl.startReplaceableGroup(5004770)
                val actionChanged = actionBits == 256
                var action = composerImpl.rememberedValue()
                if (actionChanged || action === ComposerEmpty.Empty) {
                    action = AwS611S0100000_15(onItemAction, 47)
                    composerImpl.updateRememberedValue(action)
                }
                val itemAction = action as (Any?, Any?) -> Unit
                composerImpl.end(false)
                CollapsibleToolbar.standard(
                    visibleItems,
                    overflowItems,
                    modifier,
                    itemAction,
                    onToggle,
                    expanded,
                    visible,
                    composerImpl,
                    ((dirty shl 3) and 0x380) or (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000),
                    0
                )
                composerImpl.end(false)
            }
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceableGroup(680088043)
            ToolbarItems(
                items,
                modifier,
                onItemAction,
                visible,
                composerImpl,
                actionBits or ((dirty and 0x70) or itemsBits) or ((dirty shr 9) and 0x1c00)
            )
            composerImpl.end(false)
        }
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = ScrollableToolbarItemsRestart(
            items, modifier, onItemAction, maxVisible, onToggle, expanded, visible, changed, defaults
        )
    }
}

public fun FixedToolbarItems(
    items: ItemList7<ToolbarRenderItem<ToolbarItem, ComponentState3<out ToolbarItem>>>,
    modifier: Modifier2,
    onItemAction: (ToolbarItem, ComponentHost5) -> Unit,
    clickable: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-588155639)

    // Calculate param changes
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(items)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(clickable)) 2048 else 1024)
    }

    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        ToolbarItems(
            items,
            modifier,
            onItemAction,
            clickable,
            composerImpl,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)
        )
    }

    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = AwS6S0311000_23(items, modifier, onItemAction, clickable, changed, 4)
    }
}
