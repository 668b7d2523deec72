/*
 * Composes compliance notices that share one layout. showTextWithLink places an optional title row
 * above a rounded, padded container and invokes a body lambda inside it, and most of the other
 * functions only choose a title resource and a body and then delegate to it. Each function opens a
 * restart group, may skip when its inputs are unchanged, and registers a lambda that re-invokes it
 * with bit 0 of changed set. showComplianceReminder and showAccessibilityNotice add a gate that
 * ends the group early; showActionNotice and showContextLinkNotice render a card and a linked text
 * instead.
 */
package app.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.tiktok.lite.R
import node.UiNode

object ComplianceScreens {

    /**
     * Shows an optional [title] above a rounded container holding [body].
     */
    @JvmStatic
    fun showTextWithLink(title: String?, body: (UiComposer, Int) -> Unit, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(1486041449)
        // Bits in mask 6 carry the title's state; when none are set, the title is compared: 4 if
        // it changed, 2 if it is equal.
        var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(title)) 4 else 2) or changed else changed
        // Bits in mask 0x30 do the same for body: 32 if it changed, 16 if it is unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(body)) 32 else 16)
        }
        // 0x13 keeps bit 0 and the low flag of each parameter; 18 means title 2 plus body 16 with
        // bit 0 clear. Example: callers passing 48 with an equal title reach 18 and may skip,
        // while a changed title gives 52, which masks to 16, so the body runs.
        if ((dirty and 0x13) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val modifier = UiModifier.Companion
            val horizontalPadding = 12f
            // The outer column gets 12 on the left and right and no vertical padding.
            val outerModifier = PaddingModifier.paddingWithDefaults(modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
            val arrangement = Arrangements.top
            val alignment = Alignments.start
            val outerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, restartComposer, 0)
            val outerKeyHash = ComposerSupport.currentKeyHash(restartComposer)
            val outerLocals = restartComposer.currentLocalMap()
            val outerMaterialized = ModifierMaterializer.materialize(restartComposer, outerModifier)
            // The same node factory and the same setters serve both the outer and the inner column
            // node.
            val nodeFactory = UiNode.factory
            // Outer column node: the title and the container
            if (restartComposer.applier !is UiApplier<*>) {
                ComposerSupport.invalidApplier()
            }
            restartComposer.startReusableNode()
            // A new node is created only while inserting; otherwise the node already in the slot
            // is reused and only its properties are updated below.
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            NodeUpdater.set(restartComposer, outerPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.setLocalMap
            NodeUpdater.set(restartComposer, outerLocals, setLocalMap)
            val setKeyHash = UiNode.setKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered one, which avoids a write on unchanged recompositions.
            if (restartComposer.inserting || restartComposer.rememberedValue() != outerKeyHash) {
                restartComposer.updateRememberedValue(outerKeyHash)
                restartComposer.applyValue(outerKeyHash, setKeyHash)
            }
            val setModifier = UiNode.setModifier
            NodeUpdater.set(restartComposer, outerMaterialized, setModifier)
            // The replace group keeps the title row in a group of its own, so a null title does
            // not shift the slots of the container that follows.
            restartComposer.startReplaceGroup(-1894444607)
            if (title != null) {
                // (dirty and 0xe) forwards the title's own flags to ClickableRow, with 0x30 added
                // to them.
                ClickableRow(title, true, false, false, null, restartComposer, (dirty and 0xe) or 0x30, 28)
            }
            restartComposer.endGroup(false)
            val containerColor = ThemeProvider.get(restartComposer).container
            val verticalPadding = 8f
            // The value 8 serves both as the corner radius of the container background and as its
            // top and bottom padding; the background sits earlier in the modifier chain than the
            // padding.
            val innerModifier = PaddingModifier.paddingWithDefaults(
                BackgroundModifier.background(modifier, containerColor, RoundedShapes.rounded(verticalPadding)),
                0.0f, verticalPadding, 0.0f, verticalPadding, 5
            )
            val innerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, restartComposer, 0)
            val innerKeyHash = ComposerSupport.currentKeyHash(restartComposer)
            val innerLocals = restartComposer.currentLocalMap()
            val innerMaterialized = ModifierMaterializer.materialize(restartComposer, innerModifier)
            // Inner column node: the rounded container around the body
            if (restartComposer.applier !is UiApplier<*>) {
                ComposerSupport.invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            NodeUpdater.set(restartComposer, innerPolicy, setMeasurePolicy)
            NodeUpdater.set(restartComposer, innerLocals, setLocalMap)
            if (restartComposer.inserting || restartComposer.rememberedValue() != innerKeyHash) {
                restartComposer.updateRememberedValue(innerKeyHash)
                restartComposer.applyValue(innerKeyHash, setKeyHash)
            }
            NodeUpdater.set(restartComposer, innerMaterialized, setModifier)
            // Shifting dirty right by 3 moves the body's flags from bits 4-6 down to bits 1-3, the
            // first-parameter slot of the body's own changed value; for example, 16 (unchanged)
            // becomes 2.
            body(restartComposer, (dirty shr 3) and 0xe)
            // Closes the inner container node and then the outer column node, mirroring the two
            // startReusableNode calls.
            restartComposer.endGroup(true)
            restartComposer.endGroup(true)
        }
        // On re-run, changed or 1 sets bit 0, so the 0x13 test gives an odd value that can never
        // equal 18.
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showTextWithLink(title, body, nextComposer, changed or 1)
        }
    }

    /**
     * Shows a card whose content is a labelled action bound to [onClick].
     */
    @JvmStatic
    fun showActionNotice(onClick: () -> Unit, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1226825406)
        // Uses the same flag scheme as the other one-parameter functions, applied to onClick: 4
        // when a different instance is passed, 2 otherwise.
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(onClick)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val noticeLabel = StringResources.get(R.string.b46, restartComposer)
            // The card's content lambda hands noticeLabel and onClick to ComposeUtils.Message, and
            // ComplianceTextStyles.actionNoticeContent fills another slot.
            ButtonComposable.Card(
                null,
                false,
                0L,
                ThemeProvider.get(restartComposer).primary,
                null,
                ComposableLambdaFactory.create(-781936693, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Message(noticeLabel, onClick, nextComposer, nextChanged)
                }, restartComposer),
                ComplianceTextStyles.actionNoticeContent,
                null,
                restartComposer,
                1769472,
                151
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showActionNotice(onClick, nextComposer, changed or 1)
        }
    }

    /**
     * Shows the shared layout titled by R.string.qwj with ComposeUtils.Body(context) as the body;
     * it skips only when the context is the same instance and bit 0 of changed is clear.
     */
    @JvmStatic
    fun showContextNotice(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1234124338)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            showTextWithLink(
                title = StringResources.get(R.string.qwj, restartComposer),
                body = ComposableLambdaFactory.create(1336781519, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Body(context, nextComposer, nextChanged)
                }, restartComposer),
                composer = restartComposer,
                changed = (6 shl 3) or 48
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showContextNotice(context, nextComposer, changed or 1)
        }
    }

    /**
     * Shows two strings joined by a space; the second one is styled and
     * clickable as a link.
     */
    @JvmStatic
    fun showContextLinkNotice(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1357199704)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val arg0 = StringResources.get(R.string.qww, restartComposer)
            val arg1 = StringResources.get(R.string.qwv, restartComposer)
            // fullText is arg0, one space, then arg1, so arg1 always occurs in it and the indexOf
            // calls below never return -1.
            val fullText = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(arg0).append(' ').append(arg1))
            restartComposer.startReplaceGroup(1401155913)
            val builder = AnnotatedBuilder()
            val style = SpanStyleSpec(ThemeProvider.get(restartComposer).body)
            // The body style is pushed for the append and popped in finally, so the builder's
            // style stack is restored even if append throws.
            val pushed = builder.pushStyle(style)
            try {
                builder.append(fullText)
            } finally {
                builder.pop(pushed)
            }
            // Both indexes use the first occurrence of arg1. Example: arg0 "Read more" and arg1
            // "here" give fullText "Read more here", with start 10 and end 14.
            var start = fullText.indexOf(arg1)
            var end = fullText.indexOf(arg1) + arg1.length
            builder.addStyle(SpanStyleSpec(ThemeProvider.get(restartComposer).link), start, end)
            // Remembered link listener, recreated when the context changes
            restartComposer.startReplaceGroup(-1633490746)
            // The handler is rebuilt only when a different context instance arrives or no value is
            // stored yet, so the context it captures stays current.
            val contextChanged = restartComposer.changedInstance(context)
            var handler = restartComposer.rememberedValue()
            if (contextChanged || handler === UiComposer.Empty) {
                handler = ContextLinkHandler(context)
                restartComposer.updateRememberedValue(handler)
            }
            val listener = handler as LinkClickListener
            restartComposer.endGroup(false)
            // The link spans the same range as the link style and passes arg1 together with the
            // remembered listener.
            builder.addLink(ClickableLinkSpec(arg1, null, listener), start, end)
            val annotatedString = builder.toAnnotatedString()
            restartComposer.endGroup(false)
            // The text gets horizontal padding of 28, vertical padding of 16, and the theme's
            // primaryText colour.
            TextComposable.Text(
                annotatedString,
                PaddingModifier.paddingInspectable(UiModifier.Companion, 28.0f, 16.0f, 28.0f, 16.0f),
                0L,
                ThemeProvider.current(restartComposer).primaryText,
                0L,
                0,
                0,
                false,
                0,
                null,
                null,
                restartComposer,
                0,
                0,
                2036
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showContextLinkNotice(context, nextComposer, changed or 1)
        }
    }

    /**
     * Has no parameters, so it may skip only when changed is 0; its re-run lambda passes changed
     * or 1 and therefore always recomposes. The body is the fixed
     * ComplianceTextStyles.basicNoticeBody.
     */
    @JvmStatic
    fun showBasicNotice(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1797823026)
        if (changed == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            showTextWithLink(
                title = StringResources.get(R.string.qwq, restartComposer),
                body = ComplianceTextStyles.basicNoticeBody,
                composer = restartComposer,
                changed = (6 shl 3) or 48
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showBasicNotice(nextComposer, changed or 1)
        }
    }

    /**
     * Has the same shape as showContextNotice but is titled by R.string.qwl and uses its own group
     * key for the body lambda.
     */
    @JvmStatic
    fun showContextDialog(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1773618016)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            showTextWithLink(
                title = StringResources.get(R.string.qwl, restartComposer),
                body = ComposableLambdaFactory.create(-1902359007, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Body(context, nextComposer, nextChanged)
                }, restartComposer),
                composer = restartComposer,
                changed = (6 shl 3) or 48
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showContextDialog(context, nextComposer, changed or 1)
        }
    }

    /**
     * Renders the shared layout with no title row, so only the rounded container holding
     * ComposeUtils.Body(context) appears.
     */
    @JvmStatic
    fun showNoticeWithoutTitle(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(472679419)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            showTextWithLink(
                title = null,
                body = ComposableLambdaFactory.create(1306638652, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Body(context, nextComposer, nextChanged)
                }, restartComposer),
                composer = restartComposer,
                changed = 54
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showNoticeWithoutTitle(context, nextComposer, changed or 1)
        }
    }

    /**
     * Shows the reminder only while the compliance business service
     * reports a positive count.
     */
    @JvmStatic
    fun showComplianceReminder(composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-2108807353)
        if (changed == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // A count of zero or less ends this run without the notice; the count is read again
            // each time the function composes.
            if (ComplianceServiceProvider.getComplianceBusinessService().getPendingNoticeCount() <= 0) {
                // The restart group is still closed and its re-run lambda registered before the
                // early return, because the shared registration at the end is not reached on this
                // path.
                restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
                    showComplianceReminder(nextComposer, changed or 1)
                }
                return
            }
            showTextWithLink(
                title = StringResources.get(R.string.mnk, restartComposer),
                body = ComplianceTextStyles.reminderBody,
                composer = restartComposer,
                changed = (6 shl 3) or 48
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showComplianceReminder(nextComposer, changed or 1)
        }
    }

    /**
     * Shows the accessibility notice only while touch exploration is enabled.
     */
    @JvmStatic
    fun showAccessibilityNotice(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-474375431)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Fetches the accessibility system service by name and casts it to
            // AccessibilityManager; while touch exploration is off, nothing is shown and the group
            // is closed before the function returns.
            if (!(SystemServiceHelper.getSystemService(context, "accessibility") as AccessibilityManager).isTouchExplorationEnabled) {
                restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
                    showAccessibilityNotice(context, nextComposer, changed or 1)
                }
                return
            }
            showTextWithLink(
                title = StringResources.get(R.string.qwz, restartComposer),
                body = ComplianceTextStyles.accessibilityBody,
                composer = restartComposer,
                changed = (6 shl 3) or 48
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showAccessibilityNotice(context, nextComposer, changed or 1)
        }
    }

}
