/*
 * Composes the region notice alert dialog and returns early when RuntimeBlockSwitch or the region
 * settings flag is on. A remembered MutableValueHolder, seeded from CacheSwitch, is handed to both
 * the dismiss action and the dialog body, and isRegionNoticeShown reads the value of such a
 * holder.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

object RegionNoticeDialog {

    /**
     * Shows the region notice dialog unless either gate switches it off.
     */
    @JvmStatic
    fun showRegionNotice(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(716990136)
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Either flag being on is enough to suppress the dialog; the restart group is still
            // closed with its re-run lambda before the function returns.
            if (RuntimeBlockSwitch.isEnabled() || AppConfigHolder.instance.config().regionSettings().isEnabled()) {
                restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
                    showRegionNotice(context, nextComposer, changed or 1)
                }
                return
            }
            restartComposer.startReplaceGroup(1849434622)
            var rememberedState = restartComposer.rememberedValue()
            val empty = UiComposer.Empty
            // The holder is created once per slot with no key, so a new context does not reset it;
            // its initial value is whatever CacheSwitch.get() returns on first composition.
            if (rememberedState === empty) {
                rememberedState = StateFactory.create(CacheSwitch.get())
                restartComposer.updateRememberedValue(rememberedState)
            }
            val isDismissed = rememberedState as MutableValueHolder<Boolean>
            restartComposer.endGroup(false)
            val title = StringResources.get(R.string.qwm, restartComposer)
            val content = StringResources.get(R.string.qwn, restartComposer)
            restartComposer.startReplaceGroup(-1633490746)
            val contextChanged = restartComposer.changedInstance(context)
            var rememberedDismiss = restartComposer.rememberedValue()
            // The dismiss lambda is rebuilt when the context instance changes, but each rebuild
            // captures the same isDismissed holder.
            if (contextChanged || rememberedDismiss === empty) {
                rememberedDismiss = { ComposeUtils.Dismiss(context, isDismissed) }
                restartComposer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            restartComposer.endGroup(false)
            ComposeUtils.AlertDialog(
                null, title, 0, content, false, false, null, false, null, false,
                null, false, false, null, null, null, null, null,
                onDismiss, null,
                null, null,
                null, false,
                ComposableLambdaFactory.create(-579998377, { nextComposer: UiComposer, nextChanged: Int ->
                    ComposeUtils.Body(isDismissed, nextComposer, nextChanged)
                }, restartComposer),
                restartComposer, 0, 432, 24576, 16508917
            )
        }
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showRegionNotice(context, nextComposer, changed or 1)
        }
    }

    /**
     * Returns the current value of [state].
     */
    @JvmStatic
    fun isRegionNoticeShown(state: MutableValueHolder<Boolean>): Boolean = state.value

}
