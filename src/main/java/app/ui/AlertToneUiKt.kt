/*
 * Builds an alert-tone selection page and the warning banner shown under it, driving a composer by
 * hand: each function packs per-parameter change bits into dirty, skips its body when every field
 * reads unchanged, and keeps callbacks, text and state in remembered slots that are rebuilt only
 * when their inputs change. AlertToneSelector reads push permission and silent mode, picks a
 * banner reason, and then filters it through the saved dismissed flag, the saved shown reason and
 * a banner cache key. It then shows the tone list through titledPage and, if a reason is left,
 * AlertToneWarningBanner with settings and close callbacks. The banner tags its settings phrase so
 * that only clicks inside it call the settings callback, and ensureSelectedValue makes an item's
 * selection point at a real option. The many lambda casts from remembered slots are why
 * unchecked-cast warnings are suppressed for the file.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import layoutpolicy.BoxPolicies
import uinode.UiNode

/** Banner telling the user that notifications are off or the device is in silent mode. */
fun AlertToneWarningBanner(
    reason: AlertBannerReason,
    onOpenSettings: () -> Unit,
    onClose: () -> Unit,
    parentComposer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    // These are vars because a defaulted callback is replaced below by a remembered no-op lambda,
    // and the restart block at the end re-invokes this function with the resolved values rather
    // than the raw parameters.
    var openSettings = onOpenSettings
    var close = onClose
    // The restart group opened here is closed by endRestartGroup at the end. Each
    // startReplaceGroup inside must be matched by an endGroup before the next sibling group
    // starts.
    val composer = parentComposer.startRestartGroup(590009006)
    // Each parameter owns a bit field in dirty. For reason it is bits 1–2 (mask 6): a defaulted
    // parameter gets both bits, an unknown one gets 4 if its ordinal changed and 2 if not, and a
    // field the caller already filled is kept as passed. Example: no defaults, changed = 0, same
    // ordinal gives dirty = 2.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changedInt(reason.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    // onOpenSettings uses bits 4–5 (0x30) the same way: 32 means changed, 16 unchanged, and both
    // bits are set when it was defaulted.
    val openSettingsDefault = defaults and 2
    if (openSettingsDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOpenSettings)) 32 else 16)
    }
    // close uses bits 7–8 (0x180), where 256 means changed and 128 unchanged.
    val closeDefault = defaults and 4
    if (closeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
    }
    // 0x93 picks bit 0 and the low bit of each field, and 146 is 2 + 16 + 128, which means all
    // three fields read unchanged and bit 0 is clear. A changed field (4, 32, 256) clears its low
    // bit, and the restart block passes changed or 1, so either one makes the body run.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A defaulted callback becomes a no-op lambda stored once in its slot, so later passes
        // reuse the same instance instead of handing a new lambda to the click slots below.
        if (openSettingsDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var defaultValue = composer.rememberedValue()
            if (defaultValue === ComposerDefaults.EMPTY) {
                defaultValue = {}
                composer.updateRememberedValue(defaultValue)
            }
            openSettings = defaultValue as () -> Unit
            composer.endGroup(false)
        }
        if (closeDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var defaultValue = composer.rememberedValue()
            if (defaultValue === ComposerDefaults.EMPTY) {
                defaultValue = {}
                composer.updateRememberedValue(defaultValue)
            }
            close = defaultValue as () -> Unit
            composer.endGroup(false)
        }
        // settingsText is used twice: it is formatted into the NO_PERMISSION message and then
        // searched for in that message to place the clickable span. SILENT_MODE uses its own
        // string and has no link.
        val settingsText = stringRes(R.string.gfe)
        val message = when (reason) {
            AlertBannerReason.NO_PERMISSION -> formatStringRes(R.string.gfd, settingsText)
            AlertBannerReason.SILENT_MODE -> stringRes(R.string.gfc)
        }
        val highlightColor = themeColors(composer).highlightColor()
        val textColor = themeColors(composer).secondaryTextColor()
        val textStyle = themeTypography(composer).bodyStyle
        composer.startReplaceGroup(-1746271574)
        // The annotated text is rebuilt only when the message or either color changed, or on the
        // first pass while the slot still holds EMPTY.
        val textChanged = composer.changed(message) or composer.changedLong(highlightColor) or
            composer.changedLong(textColor)
        var textValue = composer.rememberedValue()
        if (textChanged || textValue === ComposerDefaults.EMPTY) {
            val builder = AnnotatedTextBuilder()
            if (reason == AlertBannerReason.NO_PERMISSION) {
                // indexOf returns -1 when the formatted message does not contain settingsText
                // verbatim. The inner else then renders everything as plain text, and no span
                // carries the open_settings tag.
                val start = message.indexOf(settingsText)
                if (start >= 0) {
                    // Text before the settings link, the tagged link itself, then the remaining text.
                    val beforeIndex = builder.pushStyle(TextSpanStyle(textColor))
                    // try/finally pops the style stack back to beforeIndex even if append throws,
                    // so the next span does not inherit this color.
                    try {
                        builder.append(message.substring(0, start))
                    } finally {
                        builder.popTo(beforeIndex)
                    }
                    // The annotation wraps only the highlighted settingsText and is closed by
                    // pop() after the link style is popped. The click lambda later looks it up by
                    // this tag.
                    builder.pushAnnotation("open_settings", "")
                    val linkIndex = builder.pushStyle(TextSpanStyle(highlightColor))
                    try {
                        builder.append(settingsText)
                    } finally {
                        builder.popTo(linkIndex)
                    }
                    builder.pop()
                    // Example: in a 20-character message whose 8-character link starts at 12, end
                    // is 20 and equals the length, so no trailing span is added. If the link
                    // starts at 5, characters 13–19 are appended in textColor.
                    val end = start + settingsText.length
                    if (end < message.length) {
                        val afterIndex = builder.pushStyle(TextSpanStyle(textColor))
                        try {
                            builder.append(message.substring(end))
                        } finally {
                            builder.popTo(afterIndex)
                        }
                    }
                } else {
                    val plainIndex = builder.pushStyle(TextSpanStyle(textColor))
                    try {
                        builder.append(message)
                    } finally {
                        builder.popTo(plainIndex)
                    }
                }
            } else {
                val plainIndex = builder.pushStyle(TextSpanStyle(textColor))
                try {
                    builder.append(message)
                } finally {
                    builder.popTo(plainIndex)
                }
            }
            textValue = builder.build()
            composer.updateRememberedValue(textValue)
        }
        val bannerText = textValue as AnnotatedText
        composer.endGroup(false)
        // The background below depends only on the context, so it is rebuilt only when a different
        // Context is provided.
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(5004770)
        val contextChanged = composer.changed(context)
        var backgroundValue = composer.rememberedValue()
        if (contextChanged || backgroundValue === ComposerDefaults.EMPTY) {
            val builder = BannerBackgroundBuilder()
            builder.setType(1)
            // The banner background gets a 16 dp corner radius, converted to pixels for the
            // builder.
            builder.radius = dpToPx(16)
            backgroundValue = builder.build(context)
            composer.updateRememberedValue(backgroundValue)
        }
        val bannerBackground = backgroundValue as BannerBackground
        composer.endGroup(false)
        val baseModifier = UiModifier
        val fullWidthModifier = c.LJ(baseModifier, 1.0f)
        composer.startReplaceGroup(5004770)
        val backgroundChanged = composer.changedInstance(bannerBackground)
        var drawValue = composer.rememberedValue()
        if (backgroundChanged || drawValue === ComposerDefaults.EMPTY) {
            // The draw lambda is recreated only when bannerBackground is a different instance, so
            // drawBehind otherwise receives the same block on every pass.
            drawValue = { scope: UiDrawScope -> bannerBackground.draw(scope) }
            composer.updateRememberedValue(drawValue)
        }
        val drawBlock = drawValue as (UiDrawScope) -> Unit
        composer.endGroup(false)
        val drawModifier = fullWidthModifier.drawBehind(drawBlock)
        val bannerColor = themeColors(composer).bannerBackgroundColor()
        val largeSpacing = 16f
        // 16 serves as both the corner radius and the start padding, 14 is the top and bottom
        // padding, and 8 is the end padding next to the close icon.
        val backgroundModifier = drawModifier.background(bannerColor, roundedCornerShape(largeSpacing))
        val smallSpacing = 8f
        val verticalPadding = 14f
        val paddedModifier = backgroundModifier.padding(largeSpacing, verticalPadding, smallSpacing, verticalPadding)
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
        val keyHash = currentCompositeKeyHash(composer)
        val localMap = composer.currentLocalMap()
        val materializedModifier = materializeModifier(composer, paddedModifier)
        val nodeFactory = UiNode.Factories.CONSTRUCTOR
        // Node writes below need the composer's applier to be a UiNodeApplier, and invalidApplier
        // is called before any node is touched if it is not.
        if (composer.applier !is UiNodeApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while the composer is inserting; otherwise the node already
        // at this position is reused and just updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        updateNode(composer, measurePolicy, UiNode.Factories.SET_MEASURE_POLICY)
        updateNode(composer, localMap, UiNode.Factories.SET_LOCALS)
        val setKeyHash = UiNode.Factories.SET_KEY_HASH
        // The key hash is stored and reapplied only on insert or when it differs from the
        // remembered value, so an unchanged node skips this update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.applyNodeUpdate(keyHash, setKeyHash)
        }
        updateNode(composer, materializedModifier, UiNode.Factories.SET_MODIFIER)
        val alignScope = BoxAlignScope
        // The text sits center-start with 8 end padding, and the 24-sized close icon is aligned
        // center-end inside the same box.
        val textModifier = alignScope.align(baseModifier, Alignments.CENTER_START).padding(end = smallSpacing)
        composer.startReplaceGroup(-1633490746)
        // (dirty and 0x70) == 32 holds only when onOpenSettings was reported changed, so the click
        // lambda is rebuilt to capture the newest callback. A new bannerText also rebuilds it.
        val clickChanged = composer.changed(bannerText) or ((dirty and 0x70) == 32)
        var clickValue = composer.rememberedValue()
        if (clickChanged || clickValue === ComposerDefaults.EMPTY) {
            // offset is the clicked character position. Only offsets inside the open_settings span
            // call openSettings, and clicks on the rest of the text do nothing.
            clickValue = { offset: Int ->
                if (bannerText.hasAnnotation("open_settings", offset)) {
                    openSettings()
                }
            }
            composer.updateRememberedValue(clickValue)
        }
        val onTextClick = clickValue as (Int) -> Unit
        composer.endGroup(false)
        clickableText(bannerText, textModifier, textStyle, false, 0, 0, null, onTextClick, composer, 0, 120)
        val closeIcon = IconAssets.close
        val iconTint = themeColors(composer).iconColor()
        val iconModifier = c.LJIIL(alignScope.align(baseModifier, Alignments.CENTER_END), 24f)
        composer.startReplaceGroup(5004770)
        // (dirty and 0x380) == 256 holds only when close was reported changed. Otherwise the
        // remembered lambda keeps the close captured earlier.
        val closeChanged = (dirty and 0x380) == 256
        var closeValue = composer.rememberedValue()
        if (closeChanged || closeValue === ComposerDefaults.EMPTY) {
            closeValue = { close() }
            composer.updateRememberedValue(closeValue)
        }
        val onCloseClick = closeValue as () -> Unit
        composer.endGroup(false)
        iconImage(
            closeIcon, "Close", iconModifier.clickable(onClick = onCloseClick), iconTint, largeSpacing, largeSpacing,
            false, composer, 221232, 64
        )
        // This closes the node group opened by startReusableNode, after both children have been
        // emitted into it.
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    // When a scope is returned, its block re-invokes the banner with the resolved callbacks.
    // changed or 1 sets bit 0, so the skip test fails and the body runs again.
    if (scope != null) {
        scope.block = { nextComposer: UiComposer, _: Int ->
            AlertToneWarningBanner(reason, openSettings, close, nextComposer, changed or 1, defaults)
        }
    }
}

/** Alert tone page with the list of tones and, when needed, the warning banner at the bottom. */
fun AlertToneSelector(
    item: AlertToneItem,
    eventSource: String,
    scene: String,
    conversationId: String,
    fromScreen: String,
    conversationType: String,
    onBack: () -> Unit,
    onChanged: (AlertToneValueItem) -> Unit,
    parentComposer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    // These hold parameter values after defaults are filled in, and the restart block captures
    // them. item and eventSource are never defaulted here, so they stay plain parameters.
    var currentConversationType = conversationType
    var currentFromScreen = fromScreen
    var currentOnBack = onBack
    var currentOnChanged = onChanged
    var currentConversationId = conversationId
    var currentScene = scene
    val composer = parentComposer.startRestartGroup(-1718979579)
    // This uses the same scheme with eight 3-bit fields: item at bits 1–2, eventSource at 4–5,
    // scene at 7–8, conversationId at 10–11, fromScreen at 13–14, conversationType at 16–17,
    // onBack at 19–20 and onChanged at 22–23.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changedInstance(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(eventSource)) 32 else 16)
    }
    val sceneDefault = defaults and 4
    if (sceneDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(scene)) 256 else 128)
    }
    val conversationIdDefault = defaults and 8
    if (conversationIdDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(conversationId)) 2048 else 1024)
    }
    val fromScreenDefault = defaults and 0x10
    if (fromScreenDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(fromScreen)) 16384 else 8192)
    }
    val conversationTypeDefault = defaults and 0x20
    if (conversationTypeDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(conversationType)) 131072 else 65536)
    }
    val onBackDefault = defaults and 0x40
    if (onBackDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 1048576 else 524288)
    }
    val onChangedDefault = defaults and 0x80
    if (onChangedDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onChanged)) 8388608 else 4194304)
    }
    // 0x492493 picks bit 0 and the low bit of all eight fields. 4793490 is 0x492492, so the body
    // is skipped only when every field reads unchanged and bit 0 is clear.
    if ((dirty and 0x492493) == 4793490 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Defaults: scene becomes "whole", the three strings become empty strings, and onBack and
        // onChanged become no-op lambdas remembered once each.
        if (sceneDefault != 0) {
            currentScene = "whole"
        }
        if (conversationIdDefault != 0) {
            currentConversationId = ""
        }
        if (fromScreenDefault != 0) {
            currentFromScreen = ""
        }
        if (conversationTypeDefault != 0) {
            currentConversationType = ""
        }
        if (onBackDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var defaultValue = composer.rememberedValue()
            if (defaultValue === ComposerDefaults.EMPTY) {
                defaultValue = {}
                composer.updateRememberedValue(defaultValue)
            }
            currentOnBack = defaultValue as () -> Unit
            composer.endGroup(false)
        }
        if (onChangedDefault != 0) {
            composer.startReplaceGroup(1849434622)
            var defaultValue = composer.rememberedValue()
            if (defaultValue === ComposerDefaults.EMPTY) {
                defaultValue = { _: AlertToneValueItem -> }
                composer.updateRememberedValue(defaultValue)
            }
            currentOnChanged = defaultValue as (AlertToneValueItem) -> Unit
            composer.endGroup(false)
        }
        val context = composer.consume(LocalContext) as Context
        // A null option list is treated as empty, so the index lookup below yields -1 and no
        // scroll happens.
        val alertToneValues =
            item.alertToneValueItems.orEmpty()
        // Only "whole" maps to WHOLE. "conversation" and any unrecognised scene both map to
        // SINGLE_CONV.
        val chatContext = when (currentScene) {
            "conversation" -> ChatContext.SINGLE_CONV
            "whole" -> ChatContext.WHOLE
            else -> ChatContext.SINGLE_CONV
        }
        val empty = ComposerDefaults.EMPTY
        composer.startReplaceGroup(1849434622)
        // PushSettings is created once for this position and never rekeyed, so a later change of
        // Context keeps the first instance.
        var settingsValue = composer.rememberedValue()
        if (settingsValue === empty) {
            settingsValue = PushSettings(context)
            composer.updateRememberedValue(settingsValue)
        }
        val settings = settingsValue as PushSettings
        composer.endGroup(false)
        val isPushEnabled = rememberPushState(settings, composer).state.value
        val isSilentMode = rememberVolumeState(composer).state.value
        composer.startReplaceGroup(-1633490746)
        // The reason is recomputed only when the push-enabled or silent-mode boolean changed since
        // the last pass.
        val stateChanged = composer.changedBoolean(isPushEnabled) or composer.changedBoolean(isSilentMode)
        var reasonValue = composer.rememberedValue()
        if (stateChanged || reasonValue === empty) {
            // NO_PERMISSION wins when push is off and silent mode is also on. The reason is null
            // when push is on and silent mode is off.
            reasonValue = if (!isPushEnabled) {
                AlertBannerReason.NO_PERMISSION
            } else if (isSilentMode) {
                AlertBannerReason.SILENT_MODE
            } else {
                null
            }
            composer.updateRememberedValue(reasonValue)
        }
        var reason = reasonValue as AlertBannerReason?
        composer.endGroup(false)
        composer.startReplaceGroup(1849434622)
        var shownInitValue = composer.rememberedValue()
        if (shownInitValue === empty) {
            // The init lambdas are remembered so rememberSaveableValue gets the same instance each
            // pass. The shown reason starts as null and the dismissed flag as false.
            shownInitValue = { mutableValueOf(null) }
            composer.updateRememberedValue(shownInitValue)
        }
        val shownInit = shownInitValue as () -> MutableValue
        composer.endGroup(false)
        val shownReason = rememberSaveableValue(arrayOf<Any>(), null, shownInit, composer, 6) as MutableValue
        composer.startReplaceGroup(1849434622)
        var dismissedInitValue = composer.rememberedValue()
        if (dismissedInitValue === empty) {
            dismissedInitValue = { mutableValueOf(false) }
            composer.updateRememberedValue(dismissedInitValue)
        }
        val dismissedInit = dismissedInitValue as () -> MutableValue
        composer.endGroup(false)
        val bannerDismissed = rememberSaveableValue(arrayOf<Any>(), null, dismissedInit, composer, 6) as MutableValue
        // A banner already shown for this reason stays; a new one needs an unused banner slot.
        if (reason != null && !(bannerDismissed.value as Boolean)) {
            // shownReason holds a reason name, so a match keeps the reason without asking the
            // cache. Example: SILENT_MODE with nothing shown yet, a non-null key, no skip and
            // out-app alerts on keeps SILENT_MODE. If "NO_PERMISSION" was already shown, the
            // result is null.
            if (shownReason.value != reason.name) {
                if (shownReason.value == null) {
                    // A null key for this context and reason pair hides the banner outright.
                    val bannerKey = AlertToneBannerCache.buildBannerKey(chatContext, reason)
                    if (bannerKey != null) {
                        val hostApi = pluggableSpiForReal(IMHostApi::class.java)
                        // Server time comes from IMHostApi when that service resolves, and the
                        // device clock is used otherwise.
                        if (!bannerKey.shouldSkip(hostApi?.currentServerTime() ?: System.currentTimeMillis(), "")) {
                            // Even when the cache does not skip, the banner stays hidden unless
                            // out-app alerts are enabled.
                            if (!MessageAlertChecker.isOutAppAlertEnabled()) {
                                reason = null
                            }
                        } else {
                            reason = null
                        }
                    } else {
                        reason = null
                    }
                } else {
                    reason = null
                }
            }
        } else {
            reason = null
        }
        // bannerReason is a val copy of the filtered reason, so the effect and click lambdas below
        // capture a fixed value.
        val bannerReason = reason
        composer.startReplaceGroup(-1224400529)
        val exposureChanged = composer.changedInt(bannerReason?.ordinal ?: -1) or composer.changed(shownReason) or
            composer.changedInt(chatContext.ordinal)
        // Each mask covers one field plus the bit above it. Equality with 2048, 16384 or 131072
        // means that string was reported changed, which forces the lambdas that capture it to be
        // rebuilt.
        val conversationIdBits = dirty and 0x1c00
        val fromScreenBits = 0xe000 and dirty
        val conversationTypeBits = dirty and 0x70000
        val effectChanged = (conversationIdBits == 2048) or exposureChanged or (fromScreenBits == 16384) or
            (conversationTypeBits == 131072)
        var exposureValue = composer.rememberedValue()
        if (effectChanged || exposureValue === empty) {
            val idForEffect = currentConversationId
            val screenForEffect = currentFromScreen
            val typeForEffect = currentConversationType
            // The exposure lambda captures the current strings, chat context and shownReason
            // holder, and it is rebuilt when any of them or the banner reason changes.
            exposureValue = suspend {
                reportBannerExposure(bannerReason, chatContext, idForEffect, screenForEffect, typeForEffect, shownReason)
            }
            composer.updateRememberedValue(exposureValue)
        }
        val exposureEffect = exposureValue as suspend CoroutineScope.() -> Unit
        composer.endGroup(false)
        launchEffect(bannerReason, exposureEffect, composer)
        val listState = rememberListState(composer)
        composer.startReplaceGroup(1849434622)
        var indexValue = composer.rememberedValue()
        if (indexValue === empty) {
            // The index is computed only on the first pass and never rekeyed, so a later item
            // change keeps the old index. It is -1 when selectedValue matches no option.
            indexValue = alertToneValues.indexOfFirst { it.alertToneValue == item.selectedValue }
            composer.updateRememberedValue(indexValue)
        }
        val selectedIndex = (indexValue as Number).toInt()
        composer.endGroup(false)
        // Example: index 12 with out-app alerts enabled scrolls, while index 3 or -1 does not.
        val shouldScroll = selectedIndex >= 10 && MessageAlertChecker.isOutAppAlertEnabled()
        val view = composer.consume(LocalView) as View
        composer.startReplaceGroup(1849434622)
        var firstOffsetValue = composer.rememberedValue()
        if (firstOffsetValue === empty) {
            // These two remembered counters are handed to both the scroll effect and the option
            // list, so both work on the same values.
            firstOffsetValue = mutableIntValue(0)
            composer.updateRememberedValue(firstOffsetValue)
        }
        val firstOffset = firstOffsetValue as MutableIntValue
        composer.endGroup(false)
        composer.startReplaceGroup(1849434622)
        var secondOffsetValue = composer.rememberedValue()
        if (secondOffsetValue === empty) {
            secondOffsetValue = mutableIntValue(0)
            composer.updateRememberedValue(secondOffsetValue)
        }
        val secondOffset = secondOffsetValue as MutableIntValue
        composer.endGroup(false)
        composer.startReplaceGroup(-1224400529)
        val scrollChanged = composer.changedBoolean(shouldScroll) or composer.changed(listState) or
            composer.changedInstance(view)
        var scrollValue = composer.rememberedValue()
        if (scrollChanged || scrollValue === empty) {
            scrollValue = suspend {
                scrollToSelectedTone(shouldScroll, listState, view, firstOffset, secondOffset)
            }
            composer.updateRememberedValue(scrollValue)
        }
        val scrollEffect = scrollValue as suspend CoroutineScope.() -> Unit
        composer.endGroup(false)
        // Unlike the exposure effect, the scroll effect is launched with Unit rather than a
        // changing value as its first argument.
        launchEffect(Unit, scrollEffect, composer)
        val baseModifier = UiModifier
        val rootModifier = c.LIZLLL(baseModifier)
        val topStart = Alignments.TOP_START
        val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
        val keyHash = currentCompositeKeyHash(composer)
        val localMap = composer.currentLocalMap()
        val materializedModifier = materializeModifier(composer, rootModifier)
        val nodeFactory = UiNode.Factories.CONSTRUCTOR
        if (composer.applier !is UiNodeApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.Factories.SET_MEASURE_POLICY
        updateNode(composer, measurePolicy, setMeasurePolicy)
        val setLocals = UiNode.Factories.SET_LOCALS
        updateNode(composer, localMap, setLocals)
        val setKeyHash = UiNode.Factories.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.applyNodeUpdate(keyHash, setKeyHash)
        }
        val setModifier = UiNode.Factories.SET_MODIFIER
        updateNode(composer, materializedModifier, setModifier)
        val alignScope = BoxAlignScope
        val title = item.alertToneSceneTitle
        val optionsOnChanged = currentOnChanged
        // The option list gets eventSource directly and the default-resolved onChanged captured in
        // optionsOnChanged.
        val optionList: (UiComposer, Int) -> Unit = { contentComposer, contentChanged ->
            AlertToneOptionList(
                alertToneValues, selectedIndex, shouldScroll, firstOffset, secondOffset, optionsOnChanged, eventSource,
                contentComposer, contentChanged
            )
        }
        // A null title is shown as an empty string. (dirty shr 15) and 0x70 moves onBack's field
        // from bits 19–21 to bits 4–6, matching onBack as the second argument, and 0x6000 fills
        // both bits of the fifth argument's field, the content lambda.
        titledPage(
            title ?: "", currentOnBack, false, listState,
            rememberContentLambda(-1827513243, optionList, composer), composer,
            ((dirty shr 15) and 0x70) or 0x6000, 4
        )
        // This group is opened and closed whether or not the banner is shown, so the groups around
        // it keep the same structure across passes.
        composer.startReplaceGroup(283274230)
        if (bannerReason != null) {
            val bannerSpacing = 8f
            // The banner is pinned bottom-center with 8 padding on each side and 16 at the bottom.
            val bannerModifier = alignScope.align(baseModifier, Alignments.BOTTOM_CENTER)
                .padding(start = bannerSpacing, end = bannerSpacing, bottom = 16f)
            val bannerPolicy = BoxPolicies.measurePolicy(topStart, false)
            val bannerKeyHash = currentCompositeKeyHash(composer)
            val bannerLocalMap = composer.currentLocalMap()
            val materializedBanner = materializeModifier(composer, bannerModifier)
            if (composer.applier !is UiNodeApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            updateNode(composer, bannerPolicy, setMeasurePolicy)
            updateNode(composer, bannerLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
                composer.updateRememberedValue(bannerKeyHash)
                composer.applyNodeUpdate(bannerKeyHash, setKeyHash)
            }
            updateNode(composer, materializedBanner, setModifier)
            val idForBanner = currentConversationId
            val screenForBanner = currentFromScreen
            val typeForBanner = currentConversationType
            composer.startReplaceGroup(-1224400529)
            // The settings lambda is rebuilt when the chat context, reason, dismissed holder,
            // Context or any of the three strings changed.
            val settingsChanged = composer.changedInt(chatContext.ordinal) or
                composer.changedInt(bannerReason.ordinal) or composer.changed(bannerDismissed) or
                composer.changedInstance(context) or (conversationIdBits == 2048) or (fromScreenBits == 16384) or
                (conversationTypeBits == 131072)
            var settingsClickValue = composer.rememberedValue()
            if (settingsChanged || settingsClickValue === empty) {
                // openBannerSettings receives the bannerDismissed holder, the same one the filter
                // above reads.
                settingsClickValue = {
                    openBannerSettings(
                        chatContext, bannerReason, context, idForBanner, screenForBanner, typeForBanner,
                        bannerDismissed
                    )
                }
                composer.updateRememberedValue(settingsClickValue)
            }
            val onOpenSettings = settingsClickValue as () -> Unit
            composer.endGroup(false)
            composer.startReplaceGroup(-1224400529)
            // The close lambda uses the same keys as the settings lambda except Context, which
            // closeBanner does not take.
            val closeChanged = (conversationIdBits == 2048) or
                (composer.changedInt(chatContext.ordinal) or composer.changedInt(bannerReason.ordinal) or
                    composer.changed(bannerDismissed)) or
                (fromScreenBits == 16384) or (conversationTypeBits == 131072)
            var closeClickValue = composer.rememberedValue()
            if (closeChanged || closeClickValue === empty) {
                closeClickValue = {
                    closeBanner(chatContext, bannerReason, idForBanner, screenForBanner, typeForBanner, bannerDismissed)
                }
                composer.updateRememberedValue(closeClickValue)
            }
            val onCloseBanner = closeClickValue as () -> Unit
            composer.endGroup(false)
            // Passing 0 for changed and defaults makes the banner work out every change bit itself
            // and use the callbacks given here.
            AlertToneWarningBanner(bannerReason, onOpenSettings, onCloseBanner, composer, 0, 0)
            composer.endGroup(true)
        }
        // The first endGroup closes the banner group opened above, and the second closes the root
        // node.
        composer.endGroup(false)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block captures the default-resolved values, so a recomposition through the
        // scope keeps the same scene, strings and callbacks.
        val restartScene = currentScene
        val restartConversationId = currentConversationId
        val restartFromScreen = currentFromScreen
        val restartConversationType = currentConversationType
        val restartOnBack = currentOnBack
        val restartOnChanged = currentOnChanged
        scope.block = { nextComposer: UiComposer, _: Int ->
            AlertToneSelector(
                item, eventSource, restartScene, restartConversationId, restartFromScreen, restartConversationType,
                restartOnBack, restartOnChanged, nextComposer, changed or 1, defaults
            )
        }
    }
}

/** Returns the item as it is when it has no options or its selected value is one of them; otherwise selects the default tone. */
fun ensureSelectedValue(item: AlertToneItem): AlertToneItem{
    // A null option list returns the item unchanged.
    val values = item.alertToneValueItems ?: return item
    // An empty list makes any return false, so it falls through to the default tone just like an
    // unmatched value.
    val matched = values.any { it.alertToneValue == item.selectedValue }
    if (matched) return item
    // Only selectedValue is replaced; every other field is kept by copy.
    return item.copy(selectedValue = AlertToneOption.DEFAULT.alertValue)
}
