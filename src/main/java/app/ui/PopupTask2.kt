/*
 * Shows a text-sheet dialog with a title, a message, one action labelled with subtitle and an
 * optional icon above the title, queued through a fragment scene at priority 8006 under the popup
 * id in its annotation. buildPopup creates the dialog, showRootView shows it and returns its
 * window's decor view, and showPopupFailed logs why showing failed.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

@PopupId("creative_draft_m2_migration_failure")
class PopupTask2(
    val context: HostActivity,
    val title: String,
    val message: String,
    val subtitle: String,
) : ScenedStandardPopupTask(
    scene = FragmentScene(context),
) {
    override val priority: Int = 8006

    val lazyIcon: Lazy<Int> = LazyFactory2.createLazy(
        initializer = {
            R.drawable.w2
        },
    )

    override fun buildPopup(rd: PopupContext): Any? {
        val b = TextSheetBuilder(
            context = context,
        )
        b.setTitle2(title)
        b.setMessage(value = message)
        TextSheetActions.setActions(
            builder = b,
        ) {
            setActionTitle(subtitle)
        }
        // The icon is added only when the drawable resolves; Rect insets are left 80dp, top 24dp,
        // right 80dp and bottom 16dp.
        DrawableResolver.getDrawable(context.resources, R.drawable.w2, context.theme)?.let {
            b.titleItem = PopupIconDrawable(
                context,
                it,
                Rect(
                    DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 80)),
                    DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 24)),
                    DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 80)),
                    DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 16)),
                ),
            )
        }
        return CoinTaskDialog(b)
    }

    override fun showRootView(popup: Any?, rd: PopupContext): View? {
        // Expects the object returned by buildPopup to be a DialogDismisser; the cast throws
        // otherwise.
        return (popup as DialogDismisser).showDialog().window?.decorView
    }

    override fun showPopupFailed(i: Int, s: String?) {
        super.showPopupFailed(i, s)
        // Logged as "showPopupFailed:<message>,<code>" after the base handling runs.
        ToolsLog.log(
            DraftState2.TAG,
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("showPopupFailed:").append(s).append(',')
                    .append(i),
            ),
        )
    }
}
