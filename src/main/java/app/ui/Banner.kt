/*
 * Shows a dismissible banner: it reads the message from `state.msg` using the current Context and
 * draws nothing when the message is empty or the banner has been closed. Otherwise it builds one
 * annotated text of the message, a newline and a coloured, clickable link line, and places it
 * beside a close icon inside a padded, rounded, tinted row node. Four remembered slots persist
 * across recompositions: the visible flag, the exposed flag, the link handler and the close
 * lambda. The last two are rebuilt when the state instance or the context changes. After the row
 * is emitted, `state.onExposed` fires once, guarded by the exposed flag.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS269S0300000_23
import node.UiNode

/**
 * 年龄分组提示条。
 *
 * 消息为空或提示条已被关闭时不渲染任何内容。首次显示时调用 [CommonAgeBannerState.onExposed]。
 *
 * @param state 提示条聚合状态。
 */
@Suppress("UNCHECKED_CAST")
fun Banner(state: CommonAgeBannerState, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(725336969)
    // If the caller left the state bits of `changed` at zero, the state instance is compared: 4
    // means changed, 2 means unchanged. For example, with changed=0 and the same instance, dirty
    // becomes 2.
    val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(state)) 4 else 2) or changed else changed
    // Composition is skipped only when the state is known to be unchanged and the composer allows
    // skipping.
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val context = restartComposer.consume(LocalContext) as Context
        restartComposer.startReplaceableGroup(1849434622)
        // The visible flag is created once, starting true. Only the close lambda, which receives
        // it, can turn it false, so the banner stays closed across recompositions.
        var visibleSlot = restartComposer.rememberedValue()
        val empty = ComposerEmpty.Empty
        if (visibleSlot === empty) {
            visibleSlot = StateFactory3.mutableStateOf(true)
            restartComposer.updateRememberedValue(visibleSlot)
        }
        val visible = visibleSlot as MutableState<Boolean>
        restartComposer.endGroup(false)
        val message = state.msg.invoke(context)
        // The early exit still closes the restart group and registers a restart scope. The exposed
        // slot and `onExposed` are never reached while the banner is hidden.
        if (message.length == 0 || !visible.value) {
            val scopeUpdate = restartComposer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope = AwS174S0101000_23(state, changed, 7)
            }
            return
        }
        restartComposer.startReplaceableGroup(1849434622)
        var exposedSlot = restartComposer.rememberedValue()
        if (exposedSlot === empty) {
            exposedSlot = StateFactory3.mutableStateOf(false)
            restartComposer.updateRememberedValue(exposedSlot)
        }
        val exposed = exposedSlot as MutableState<Boolean>
        restartComposer.endGroup(false)

        // Message text followed by a link line
        restartComposer.startReplaceableGroup(1264136505)
        val builder = AnnotatedBuilder()
        builder.append(message)
        // The styled span starts at the end of the message, so it covers the newline as well. A
        // 5-character message with a 4-character link gives a range of 5 to 10.
        val linkStart = builder.length
        builder.append("\n")
        builder.append(state.linkText.invoke(context))
        val linkEnd = builder.length
        val linkBaseStyle = ThemeProvider.typography(restartComposer).linkStyle
        // The link colour is applied over the typography's link style, across that same range.
        builder.addStyle(
            TextStyle2.copyStyle(
                0, 0, 16777214, ThemeProvider.colors(restartComposer).linkColor(), 0L, 0L, null, linkBaseStyle, null, null,
            ).spanStyle,
            linkStart,
            linkEnd,
        )
        restartComposer.startReplaceableGroup(-1633490746)
        val stateDirty = dirty and 0xe
        // The click handler is reused unless the state is flagged as changed (stateDirty == 4) or
        // the context differs.
        val handlerInvalid = (stateDirty == 4) or restartComposer.changed(context)
        var handlerSlot = restartComposer.rememberedValue()
        if (handlerInvalid || handlerSlot === empty) {
            handlerSlot = ClickHandler14(state, context)
            restartComposer.updateRememberedValue(handlerSlot)
        }
        val handler = handlerSlot as LinkListener
        restartComposer.endGroup(false)
        // The link annotation is tagged "banner_link" and uses the same range as the colour span.
        builder.addLink(LinkAnnotation("banner_link", null, handler), linkStart, linkEnd)
        val annotatedText = builder.toAnnotatedString()
        restartComposer.endGroup(false)

        val base = Modifier
        val gap = 12f
        val smallGap = 8f
        // The container gets 12 top and 8 bottom padding, then the theme's banner background
        // clipped to a rounded shape with radius 8.
        val containerModifier = BackgroundModifier.background(
            c.LJ(PaddingModifier.paddingValuesInspectable(base, top = gap, bottom = smallGap), 1.0f),
            ThemeProvider.colors(restartComposer).bannerBackground(),
            ButtonShape.rounded(smallGap),
        )
        val arrangement = AlignmentDefaults.start
        val measurePolicy = BoxMeasurePolicy.measurePolicy(arrangement, Alignment2.verticalAlignment, restartComposer, 0)
        val keyHash = ComposeNode2.currentCompositeKeyHash(restartComposer)
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = ComposedModifier.materialize(restartComposer, containerModifier)
        val nodeFactory: AFwS201S0000000_23 = UiNode.createNode
        // The applier type is checked before any node is created or reused.
        if (restartComposer.applier !is UiApplier) {
            ComposeNode2.invalidApplier()
        }
        restartComposer.startReusableNode()
        // On first insertion a new node is created from the factory; otherwise the existing node
        // is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, measurePolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(restartComposer, localMap, UiNode.setLocalMap)
        val setKeyHash: AFwS303S0000000_23 = UiNode.setCompositeKeyHash
        // The composite key hash is written to the node only on insertion or when it differs from
        // the remembered value.
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            restartComposer.updateRememberedValue(keyHash)
            restartComposer.apply(keyHash, setKeyHash)
        }
        NodeUpdater.set(restartComposer, materialized, UiNode.setModifier)

        val rowScope = RowScopeImpl
        val textColor = ThemeProvider.colors(restartComposer).textColor()
        val bodyStyle = ThemeProvider.typography(restartComposer).bodyStyle
        val iconSize = 16f
        // The text takes weight 1 with fill, plus 16 start and 12 vertical padding, which pushes
        // the close icon to the end of the row.
        TextComposable.text(
            annotatedText,
            rowScope.weight(PaddingModifier.paddingValuesInspectable(base, start = iconSize, top = gap, bottom = gap), 1.0f, true),
            textColor,
            bodyStyle,
            0L, 0, 0, false, 0, null, null,
            restartComposer, 0, 0, 2032,
        )

        // Close button that hides the banner
        val closeIcon = MediaIcon.close
        val tint = ThemeProvider.colors(restartComposer).iconTint()
        val iconModifier = PaddingModifier.padding(base, gap)
        restartComposer.startReplaceableGroup(-1746271574)
        val stateChanged = stateDirty == 4
        // The close lambda captures `visible`, so clicking hides the banner on the next
        // composition. It is rebuilt on a context or state change.
        val dismissInvalid = restartComposer.changed(context) or stateChanged
        var dismissSlot = restartComposer.rememberedValue()
        if (dismissInvalid || dismissSlot === empty) {
            dismissSlot = AwS269S0300000_23(state, context, visible, 1)
            restartComposer.updateRememberedValue(dismissSlot)
        }
        val onDismiss = dismissSlot as () -> Unit
        restartComposer.endGroup(false)
        IconComposable.icon(
            closeIcon,
            null,
            Clickable.clickable(iconModifier, false, null, onDismiss, 7),
            tint,
            iconSize,
            iconSize,
            false,
            restartComposer,
            221232,
            64,
        )
        // This closes the reusable node group opened before the node was created.
        restartComposer.endGroup(true)

        // The flag is set before the callback runs, so `onExposed` runs only once for as long as
        // this remembered slot lives.
        if (!exposed.value) {
            exposed.value = true
            state.onExposed.invoke(context)
        }
    }
    // The restart scope re-invokes this composable with the same state and `changed` values.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope = AwS174S0101000_23(state, changed, 8)
    }
}
