/*
 * Shows a quick-post tooltip over the host activity when run. It dims the window, lays a rounded
 * snapshot of the cell exactly over the cell, and opens a bubble popup anchored to the cell that
 * shows the bubble's icon, title and content. Touches on the dim layer, on the snapshot or outside
 * the popup dismiss it, and dismissal is reported through BulletinTooltipAction. run wraps
 * showTooltip so that exceptions ExceptionFilter marks as ignorable are swallowed and all others
 * propagate.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBubbleStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction
import com.ss.android.ugc.tiktok.lite.R

internal class QuickPostTooltipRunnable(
    private val activity: HostActivity,
    private val cell: BulletinQuickPostCell,
    private val struct: BulletinBubbleStruct,
    private val primaryText: String,
    private val secondaryText: String,
    private val action: BulletinPublishAction,
    private val onDismiss: () -> Unit,
) : Runnable {
    fun showTooltip() {
        val itemView = cell.itemView
        val context = itemView.context

        val dismissAction =
            BulletinTooltipAction(primaryText, secondaryText, cell, action, onDismiss)

        // If the decor view is not a ViewGroup, nothing is added and no tooltip appears.
        val rootView = activity.window.decorView as? ViewGroup ?: return
        val backgroundView = View(context)
        val bgColor = AttributeProvider.resolveColor(R.attr.a0k, context)
        backgroundView.setBackgroundColor(bgColor ?: Color.TRANSPARENT)
        rootView.addView(backgroundView, FrameLayout.LayoutParams(-1, -1))

        val cloneView = ImageView(activity)
        // createBitmap throws for a zero width or height, e.g. a cell not yet laid out. The dim
        // layer already added is removed before rethrowing so it does not stay on screen.
        val bitmap = try {
            Bitmap.createBitmap(itemView.width, itemView.height, Bitmap.Config.ARGB_8888)
        } catch (e: Throwable) {
            rootView.removeView(backgroundView)
            throw e
        }
        val canvas = Canvas(bitmap)
        // The cell's own background is swapped for the tooltip drawable only while the snapshot is
        // drawn; finally restores it even if drawing throws.
        val savedBackground = itemView.background

        // Snapshot the cell with the tooltip background drawn behind it
        try {
            val bgDrawable = AttributeProvider.resolveDrawable(
                R.attr.a0n,
                cloneView.context
            )
            itemView.background = bgDrawable
            canvas.drawView(itemView)
        } finally {
            itemView.background = savedBackground
        }

        val cornerRadius =
            RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                setCornerRadius(DensityUtils.toPx(20).toFloat())
            }
        cloneView.setImageDrawable(cornerRadius)

        // Window coordinates become margins on the full-window decor view so the snapshot covers
        // the real cell; e.g. a cell at (0, 640) gets leftMargin 0 and topMargin 640.
        val location = IntArray(2)
        itemView.getLocationInWindow(location)
        val layoutParams = FrameLayout.LayoutParams(itemView.width, itemView.height)
        layoutParams.leftMargin = location[0]
        layoutParams.topMargin = location[1]

        val previewView = BulletinOgPreviewView(context)
        previewView.bind(struct.iconUrl, struct.title.orEmpty(), struct.content.orEmpty())

        // holder.value is set to true by outside-popup touches and by snapshot touches, but not by
        // dim-layer touches, and the holder is handed to the show listener.
        val holder = ValueHolder()

        val tooltipBuilder = BubbleTooltipBuilder(context)

        tooltipBuilder.contentView = previewView
        tooltipBuilder.params.anchorView = itemView

        tooltipBuilder.params.verticalOffset = PixelRounder.toPixels(DensityUtils.toPx(12))
        tooltipBuilder.params.showArrow = true

        tooltipBuilder.setDismissListener { dismissAction.report(TooltipDismissData.TIMEOUT) }
        tooltipBuilder.setShowListener(
            TooltipShowListener(
                rootView,
                backgroundView,
                cloneView,
                holder,
                context,
                struct,
                dismissAction
            )
        )

        tooltipBuilder.params.horizontalOffset = PixelRounder.toPixels(DensityUtils.toPx(-4))
        // The popup closes on its own after 3000 ms if nothing dismisses it first.
        tooltipBuilder.params.autoDismissMillis = 3000L

        val popup = tooltipBuilder.build()
        popup.setOutsideDismiss(true) { _, _ ->
            holder.value = true
            popup.dismiss()
        }
        backgroundView.setOnTouchListener { _, _ ->
            popup.dismiss()
            true
        }
        cloneView.setOnTouchListener { _, _ ->
            holder.value = true
            popup.dismiss()
            true
        }
        popup.show()
        // The snapshot is added last, so it draws above the dim layer added earlier to the same
        // decor view.
        rootView.addView(cloneView, layoutParams)
    }

    override fun run() {
        TraceLogger.begin("BulletinQuickPostCell@8402.tryRegisterTooltip\$1\$show\$1")
        try {
            showTooltip()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("BulletinQuickPostCell@8402.tryRegisterTooltip\$1\$show\$1")
    }
}
