/*
 * Builds a lite-mode tip as composable functions: an alert dialog whose message carries a
 * clickable link, a card, and themed wrappers that place content under the default theme. Each
 * function opens a restart group, turns its parameters into "dirty" change bits, skips when every
 * parameter is reported unchanged and the composer allows skipping, and otherwise emits its
 * content. After closing the group it stores an update block that re-runs the function with the
 * same arguments. Listeners and the tip state are stored in composer slots, so they survive
 * recomposition and are rebuilt only when the context changes.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS117S1000000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS417S0200000_23
import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS619S0100000_23
import kotlin.jvm.internal.AwS6S0201100_23

fun TipText(context: Context, composer: Composer, changed: Int) {
    val activeComposer = composer.startRestartGroup(-1877787938)
    // If the caller left bits 1–2 of changed clear, the composer is asked: 4 when context changed,
    // 2 when not. With changed 0 and the same context, dirty becomes 2, which permits skipping.
    val dirty = if ((changed and 6) == 0) ((if (activeComposer.changed(context)) 4 else 2) or changed) else changed
    // Skip when the inputs are unchanged and the composer allows skipping.
    if ((dirty and 3) == 2 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        val titleBuilder = StyledTextBuilder()
        titleBuilder.append(context.getString(R.string.kga))
        val dialogTitle = titleBuilder.toStyledText()
        activeComposer.startReplaceGroup(-667936764)
        val messageBuilder = StyledTextBuilder()
        val usePrivacyText = context.getString(R.string.kg_)
        val message = context.getString(R.string.kg9, usePrivacyText)
        val baseStyleIndex = messageBuilder.pushStyle(
            TextSpanStyle(
                AppTheme.colors(activeComposer).primaryText(), 0L, null, null, null, null, null, 0L, null, null,
                null, 0L, null, null, 65534
            )
        )
        try {
            messageBuilder.append(message)
        } finally {
            messageBuilder.pop(baseStyleIndex)
        }
        // The link span covers the first occurrence of usePrivacyText; for example, a 6-char text
        // found at 14 gives the range 14 to 20.
        val startIndex = message.indexOf(usePrivacyText)
        val endIndex = usePrivacyText.length + startIndex
        messageBuilder.addStyle(
            TextSpanStyle(
                AppTheme.colors(activeComposer).linkText(), 0L, TextWeight.EMPHASIZED, null, null, null, null, 0L,
                null, null, null, 0L, null, null, 65530
            ),
            startIndex,
            endIndex
        )
        activeComposer.startReplaceGroup(5004770)
        // The listener is rebuilt whenever context changes, so it always holds the current
        // context; otherwise the stored one is reused.
        val contextChanged = activeComposer.changed(context)
        var clickListener = activeComposer.rememberedValue()
        if (contextChanged || clickListener === Composer.Empty) {
            clickListener = LiteModeLearnMoreAction(context)
            activeComposer.updateRememberedValue(clickListener)
        }
        val linkListener = clickListener as LinkClickListener
        // Closes the group opened for the listener; the next endGroup closes the outer message
        // group, so the two must stay nested in this order.
        activeComposer.endGroup(false)
        messageBuilder.addLink(LinkAnnotation(usePrivacyText, null, linkListener), startIndex, endIndex)
        val dialogMessage = messageBuilder.toStyledText()
        activeComposer.endGroup(false)
        activeComposer.startReplaceGroup(1849434622)
        var tipState = activeComposer.rememberedValue()
        val empty = Composer.Empty
        // The tip state is created once and shared by the action callback and the dialog content
        // lambda, so both see the same value.
        if (tipState === empty) {
            tipState = StateFactory.mutableState(TipStateHolder.initialState())
            activeComposer.updateRememberedValue(tipState)
        }
        val clickedState = tipState as ObservableState<*>
        activeComposer.endGroup(false)
        activeComposer.startReplaceGroup(-1633490746)
        val contextChangedAgain = activeComposer.changed(context)
        var onAction = activeComposer.rememberedValue()
        if (contextChangedAgain || onAction === empty) {
            onAction = AwS417S0200000_23(context, clickedState, 86)
            activeComposer.updateRememberedValue(onAction)
        }
        @Suppress("UNCHECKED_CAST")
        val actionCallback = onAction as Function0<Unit>
        activeComposer.endGroup(false)
        // The content lambda is remembered under a fixed key, giving the dialog the same instance
        // across recompositions.
        AlertDialog2.Show(
            null, dialogTitle, 0, dialogMessage, false, false, null, false, null, false, null, false, false, null, null,
            null, null, null, actionCallback, null, null, null, null, false,
            ComposableLambdas.rememberLambda(-1781078945, AwS619S0100000_23(clickedState, 99), activeComposer),
            activeComposer, 0, 0, 24576, 16515061
        )
    }
    // When a scope is returned, its update block re-runs TipText with the same context and changed
    // flags.
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS174S0101000_23(context, changed, 69)
    }
}

fun ThemedContent(
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int
) {
    val activeComposer = composer.startRestartGroup(308307567)
    // The same dirty rule as TipText, applied to the content lambda.
    val dirty = if ((changed and 6) == 0) ((if (activeComposer.changed(content)) 4 else 2) or changed) else changed
    if ((dirty and 3) == 2 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        ThemeProvider3.Provide(
            AppThemeHolder.themeFor(ThemeType.DEFAULT),
            ComposableLambdas.rememberLambda(-301270609, AwS619S0100000_23(content, 100), activeComposer),
            activeComposer,
            56
        )
    }
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS174S0101000_23(changed, content, 70)
    }
}

fun LiteModeLearnMore(
    context: Context,
    themeType: Long,
    callback: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val activeComposer = composer.startRestartGroup(928164456)
    var dirty = if ((changed and 6) == 0) ((if (activeComposer.changed(context)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (activeComposer.changedLong(themeType)) 32 else 16)
    }
    // Each parameter adds an "unchanged" bit: 2 for context, 16 for themeType and 128 for
    // callback. The sum 146 passes the 0x93 mask only when all three are unchanged and bit 0 is
    // clear.
    if ((((if ((changed and 0x180) == 0) (dirty or (if (activeComposer.changed(callback)) 256 else 128)) else dirty) and 0x93) == 146) &&
        activeComposer.isSkipping()
    ) {
        activeComposer.skipToGroupEnd()
    } else {
        // Passing 6 sets the bits that stop ThemedContent from checking content itself, and 6 and
        // 3 gives 2, so it treats the lambda as unchanged.
        ThemedContent(
            ComposableLambdas.rememberLambda(659617107, LiteModeLearnMoreContent(themeType, context, callback), activeComposer),
            activeComposer,
            6
        )
    }
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS6S0201100_23(context, themeType, callback, changed, 4)
    }
}

fun TipCard(
    context: Context,
    message: String?,
    themeType: Long,
    callback: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val activeComposer = composer.startRestartGroup(-1039397360)
    var dirty = if ((changed and 6) == 0) ((if (activeComposer.changed(context)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (activeComposer.changedString(message)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (activeComposer.changedLong(themeType)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (activeComposer.changed(callback)) 2048 else 1024)
    }
    // Mask 0x493 checks bit 0 plus one "unchanged" bit for each of the four parameters; 1170 is
    // 2+16+128+1024, so skipping happens only when all four are unchanged.
    if ((dirty and 0x493) == 1170 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        // Shifting dirty left by 3 moves themeType's bits into the 0x1c00 slot passed to Card2;
        // for example an unchanged themeType's 128 becomes 1024.
        Card2.Show(
            null, false, 0L, themeType, null,
            ComposableLambdas.rememberLambda(-1604801191, AwS451S0200000_23(context, callback, 44), activeComposer),
            ComposableLambdas.rememberLambda(-1432387110, AwS117S1000000_23(message, 6), activeComposer),
            null, activeComposer, ((dirty shl 3) and 0x1c00) or 0x1b0000,
            151
        )
    }
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        // The recompose block keeps all four arguments and the original flags for re-running
        // TipCard.
        scope.updateBlock = TipCardRecomposer(context, message, themeType, callback, changed)
    }
}

fun TipPreview(
    context: Context,
    composer: Composer,
    changed: Int
) {
    val activeComposer = composer.startRestartGroup(-276171627)
    val dirty = if ((changed and 6) == 0) ((if (activeComposer.changed(context)) 4 else 2) or changed) else changed
    if ((dirty and 3) == 2 && activeComposer.isSkipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        // The content lambda built from the context is rendered under the default theme, with
        // flags 6 so ThemedContent does not check it again.
        ThemedContent(
            ComposableLambdas.rememberLambda(1214401738, AwS619S0100000_23(context, 101), activeComposer),
            activeComposer,
            6
        )
    }
    val scope = activeComposer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS174S0101000_23(context, changed, 71)
    }
}
