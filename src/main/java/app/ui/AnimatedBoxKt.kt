/*
 * Draws a clickable button surface through ButtonContainerStyle.render, with ButtonContentLayout
 * wrapped around the caller's content. AnimatedBox first fills in any parameter flagged in the
 * defaults mask with a themed or remembered value. It records in a dirty mask whether each
 * argument changed, so the composer can skip the whole body when nothing did. It then derives
 * content and background colors and elevation from the resolved values and maps its dirty groups
 * onto the callee's argument positions. AnimatedTextBox resolves its own defaults, passes null for
 * scroll state and border, and forwards the rest to AnimatedBox with a defaults mask of 0.
 */
package app.ui

/**
 * Bit n of defaults (1, 2, 4, …) marks the n-th parameter as not supplied. changed carries the
 * caller's flags in 3-bit groups starting at bit 1, one group per parameter in declaration order.
 */
fun AnimatedBox(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    overlayState: OverlayState?,
    scrollState: ButtonElevation?,
    overlayModifier: OverlayModifier?,
    border: BorderStroke?,
    animationState: AnimationState4?,
    animationSpec: AnimationSpec3?,
    content: ComposableFunction3<in ModifierFactory, in Composer, in Int, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Mutable copies let defaults replace the arguments and let the restart block at the end
    // receive the resolved values.
    var currentAnimationSpec = animationSpec
    var currentAnimationState = animationState
    var currentModifier = modifier
    var currentBorder = border
    var currentOverlayModifier = overlayModifier
    var currentScrollState = scrollState
    var currentOverlayState = overlayState
    var isEnabled = enabled
    // The restart group opened here must be closed by endRestartGroup below on both the skip path
    // and the render path.
    val restartComposer = composer.startRestartGroup(-2116133464)
    // Each parameter owns a group of bits in the changed and dirty flags.
    var dirty: Int
    // Group codes for onClick are 6 for a default, 4 for changed and 2 for unchanged;
    // changedInstance is asked only when the caller's group is 0. The later groups use the same
    // codes shifted left by 3 each time (0x30/32/16, 0x180/256/128, and so on).
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedBoolean(enabled)) 256 else 128)
    }
    val overlayStateDefault = defaults and 8
    if (overlayStateDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changed(overlayState)) 2048 else 1024)
    }
    // scrollState has no default code: when bit 0x10 is set it is reported unchanged (8192)
    // without calling changed, and its bits are cleared once the default is computed.
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && restartComposer.changed(scrollState)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && restartComposer.changed(overlayModifier)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.changed(border)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && restartComposer.changed(animationState)) 8388608 else 4194304)
    }
    val animationSpecDefault = defaults and 0x100
    if (animationSpecDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.changed(animationSpec)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x70000000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 536870912 else 268435456)
    }
    // The comparison value holds the unchanged code in all ten groups (2, 16, 128, …). The mask
    // keeps bits 1 and 3 of each group, so a default code 6 masks to 2 and still matches, while a
    // changed code 4 masks to 0 and prevents the skip.
    if ((0x5b6db6db and dirty) == 306783378 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // Bit 0 of changed with valid defaults means the defaults were already resolved, so that
        // block is skipped. The groups of computed defaults are zeroed so that later code treats
        // them as uncertain.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            // The overlay state is created only when the slot is empty and is reused on later
            // compositions at this position.
            if (overlayStateDefault != 0) {
                restartComposer.startReplaceableGroup(-492369756)
                var remembered = restartComposer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ScrollStateFactory()
                    restartComposer.updateRememberedValue(remembered)
                }
                restartComposer.end(false)
                currentOverlayState = remembered as OverlayState
            }
            // The five Dp keys are each checked with a non-short-circuit or, so every key's
            // changed call runs on every pass and the slot order stays fixed. PaddingValues2 is
            // rebuilt when any key changed or the slot is empty.
            if ((defaults and 0x10) != 0) {
                restartComposer.startReplaceableGroup(-737170518)
                val small = 2f
                val large = 8f
                val none = 0f
                val medium = 4f
                val keys = arrayOf<Any>(DpValue(small), DpValue(large), DpValue(none), DpValue(medium), DpValue(medium))
                restartComposer.startReplaceableGroup(-568225417)
                var keyIndex = 0
                var keysChanged = false
                do {
                    keysChanged = keysChanged or restartComposer.changed(keys[keyIndex])
                } while (++keyIndex < 5)
                var remembered = restartComposer.rememberedValue()
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = PaddingValues2(small, large, none, medium, medium)
                    restartComposer.updateRememberedValue(remembered)
                }
                restartComposer.end(false)
                currentScrollState = remembered as PaddingValues2
                restartComposer.end(false)
                // Clearing this group makes downstream code treat the computed default as
                // uncertain rather than unchanged.
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                currentOverlayModifier = AppTheme.shapes(restartComposer).small
                dirty = dirty and 0x70000.inv()
            }
            if (borderDefault != 0) {
                currentBorder = null
            }
            if ((defaults and 0x80) != 0) {
                restartComposer.startReplaceableGroup(1870371134)
                val background = AppTheme.colors(restartComposer).primary
                val foreground = ContentColors.contentColorFor(background, restartComposer)
                // The disabled background is onSurface at 0.12 alpha composited over surface.
                val disabledBackground = ColorMath.compositeOver(
                    ColorValue.withAlpha(0.12f, AppTheme.colors(restartComposer).onSurface),
                    AppTheme.colors(restartComposer).surface
                )
                val onSurface = AppTheme.colors(restartComposer).onSurface
                val disabledForeground = ColorValue.withAlpha(ContentAlphas.disabled(restartComposer), onSurface)
                currentAnimationState = DefaultAnimationState(background, foreground, disabledBackground, disabledForeground)
                restartComposer.end(false)
                dirty = dirty and 0x1c00000.inv()
            }
            if (animationSpecDefault != 0) {
                // The padding default goes into currentAnimationSpec, which is later handed to
                // ButtonContentLayout.
                currentAnimationSpec = ButtonStyleDefaults.contentPadding
            }
        }
        restartComposer.endDefaults()
        // Shifting right by 6 moves the enabled group (0x380) to 0xe, the overlayState group
        // (0x1c00) to 0x70 and the scrollState group (0xe000) to 0x380, matching the argument
        // order of the elevation call.
        val shiftedDirty = dirty shr 6
        val enabledFlags = shiftedDirty and 0xe
        // currentAnimationState must be non-null here: passing null without setting defaults bit
        // 0x80 throws.
        val contentColor = currentAnimationState!!.contentColor(isEnabled, restartComposer)
        val surfaceModifier = SemanticsModifiers.semantics(currentModifier, false) { role = Role.Button }
        val backgroundColor = currentAnimationState.backgroundColor(isEnabled, restartComposer).value.value
        // The content color is forced fully opaque before it reaches the container.
        val contentColorValue = ColorValue.withAlpha(1.0f, contentColor.value.value)
        restartComposer.startReplaceableGroup(-423487112)
        // Without a scroll state no elevation is computed, and render receives 0f.
        val elevationState = if (currentScrollState == null) {
            null
        } else {
            currentScrollState.elevation(
                isEnabled,
                currentOverlayState,
                restartComposer,
                (shiftedDirty and 0x70) or enabledFlags or (shiftedDirty and 0x380)
            )
        }
        restartComposer.end(false)
        // The flag expression relocates groups. onClick (0xe), enabled (0x380) and border
        // (0x380000) stay in place. overlayModifier moves from 0x70000 to 0x1c00 via shiftedDirty.
        // overlayState moves from 0x1c00 to 0xe000000 via the shift of 15. 0x30000000 marks the
        // content lambda with the default code.
        ButtonContainerStyle.render(
            onClick,
            surfaceModifier,
            isEnabled,
            currentOverlayModifier,
            backgroundColor,
            contentColorValue,
            currentBorder,
            if (elevationState != null) elevationState.value.value else 0f,
            currentOverlayState,
            ComposableLambdas.composableLambda(restartComposer, 7524271) { innerComposer: Composer, innerChanged: Int ->
                ButtonContentLayout.render(contentColor, currentAnimationSpec, content, dirty, innerComposer, innerChanged)
            },
            restartComposer,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x380) or (shiftedDirty and 0x1c00) or
                (dirty and 0x380000) or ((dirty shl 15) and 0xe000000),
            0
        )
    }
    // A null scope means there is nothing to restart. Otherwise the restart block re-invokes with
    // the resolved values but the original changed and defaults masks.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = AnimatedBoxRecompose(
            onClick,
            currentModifier,
            isEnabled,
            currentOverlayState,
            currentScrollState,
            currentOverlayModifier,
            currentBorder,
            currentAnimationState,
            currentAnimationSpec,
            content,
            changed,
            defaults
        )
    }
}

/**
 * Decides which values to supply from bits of defaults, then calls AnimatedBox with a defaults
 * mask of 0, so AnimatedBox resolves nothing itself.
 */
fun AnimatedTextBox(
    onClick: () -> Unit,
    modifier: Modifier?,
    colors: DefaultAnimationState?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    composer.startReplaceableGroup(288797557)
    if ((defaults and 2) != 0) {
        currentModifier = Modifier
    }
    // The enabled flag is taken from the defaults mask.
    val isEnabled = (defaults and 4) != 0
    val overlayState: OverlayState?
    if ((defaults and 8) != 0) {
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = ScrollStateFactory()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        overlayState = remembered as OverlayState
    } else {
        overlayState = null
    }
    // A null colors argument with bit 0x80 clear reaches AnimatedBox as a null animation state and
    // fails there.
    AnimatedBox(
        onClick,
        currentModifier,
        isEnabled,
        overlayState,
        null,
        if ((defaults and 0x20) != 0) AppTheme.shapes(composer).small else null,
        null,
        if ((defaults and 0x80) != 0) ButtonStyleDefaults.textColors(0L, composer, 7) else colors,
        if ((defaults and 0x100) != 0) ButtonStyleDefaults.textContentPadding else null,
        content,
        composer,
        (changed and 0xe) or (changed and 0x70) or (changed and 0x380) or (changed and 0x1c00) or
            (0xe000 and changed) or (0x70000 and changed) or (0x380000 and changed) or (0x1c00000 and changed) or
            (0xe000000 and changed) or (changed and 0x70000000),
        0
    )
    // Closes the replaceable group opened at the start of the function.
    composer.endReplaceableGroup()
}
