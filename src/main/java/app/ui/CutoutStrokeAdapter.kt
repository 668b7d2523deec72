/*
 * Binds StrokeItem entries to CutoutStrokeViewHolder rows, picking each row's background, icon and
 * overlay views from the item's selection, emptiness and download state. The two backgrounds and
 * two icon builders are built once when the adapter is constructed, and every row shares them, so
 * binding only swaps references. Binding splits on isEmptyParams: empty items show the block icon,
 * hide the thumbnail, error, progress and status views, and return early. Other items show the
 * thumbnail, load the image only when its path changed, and map download status and progress onto
 * the error view and progress bar. onCreateViewHolder inflates a row, tags it with parent details
 * and detaches its item view from any existing parent before returning it.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import Y.ItemClickListener

class CutoutStrokeAdapter(private val context: Context) : RecyclerAdapter() {

    lateinit var holderRef: StrokeHolder

    /**
     * getItemCount and onBindViewHolder both read this list. The setter is the default one, so
     * assigning a new list does not notify the RecyclerView on its own.
     */
    var items: List<StrokeItem> = ArrayList()

    val enabled: Boolean = true

    private val themeContext: Context by lazy { context }

    /**
     * One rounded fill with 10dp corners, inset 4dp on every side. Its fill sits in the same place
     * as the inner layer of selectedBackground, so selecting a row adds only the outer ring.
     */
    private val normalBackground: LayerDrawable = GradientDrawableBuilder().apply {
        defaultColor = ThemeAttrResolver2.resolveColor(R.attr.zc, themeContext)
        cornerRadius = 10.dp
    }.build(context).let { bg ->
        val around = 4
        LayerDrawable(arrayOf<Drawable>(bg)).apply {
            setLayerInset(0, around.dp.dpToPx(), around.dp.dpToPx(),
                    around.dp.dpToPx(), around.dp.dpToPx())
        }
    }
    /**
     * Layer 0 is a 2dp outline with 12dp corners that covers the full bounds. Layer 1 is the same
     * fill as normalBackground, inset by 4dp, so the outline shows in the 4dp ring around the
     * fill.
     */
    private val selectedBackground: LayerDrawable = LayerDrawable(arrayOf(
            GradientDrawableBuilder().apply {
                cornerRadius = 12.dp
                strokeWidth = 2.dp.dpToPx()
                strokeColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, themeContext)
            }.build(context),
            GradientDrawableBuilder().apply {
                defaultColor = ThemeAttrResolver2.resolveColor(R.attr.zc, themeContext)
                cornerRadius = 10.dp
            }.build(context))).also { bg ->
        val around = 4
        // Only layer 1 is inset; layer 0 keeps the full bounds so the outline runs around the
        // edge.
        bg.setLayerInset(1, around.dp.dpToPx(),
                around.dp.dpToPx(), around.dp.dpToPx(), around.dp.dpToPx())

    }

    /**
     * Shared by every empty row.
     */
    private val blockIcon: IconDrawableBuilder = IconDrawableBuilder().apply {
        iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_block
        iconColor = ThemeAttrResolver2.resolveColor(R.attr.e5, themeContext)
    }

    /**
     * Shared by every selected, non-empty row.
     */
    private val controlIcon: IconDrawableBuilder = IconDrawableBuilder().apply {
        iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_control
        iconColor = ThemeAttrResolver2.resolveColor(R.attr.e5, themeContext)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        val strokeHolder = holder as CutoutStrokeViewHolder
        val item = ListProtector.get(items, position)

        strokeHolder.backgroundView.background = when (item.isSelect) {
            true -> selectedBackground
            false -> normalBackground
        }
        // The listener is set again on each bind, so it holds the item and holder for the current
        // position rather than those of a recycled one.
        ViewUtils5.setClickListener(ItemClickListener(this, item, strokeHolder, 2), strokeHolder.itemView)

        // The early return skips image loading and download state, so empty items never show
        // progress or error, whatever their status.
        if (isEmptyParams(item)) {
            strokeHolder.iconView.setTuxIcon(blockIcon)
            val thumbView = strokeHolder.thumbView
            val oldVisibility = thumbView.visibility
            // The visibility is set directly and the monitor then gets both the old and the new
            // value, so it can tell whether anything changed.
            thumbView.visibility = View.INVISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.INVISIBLE, thumbView)
            ViewUtils5.setViewVisibility(strokeHolder.iconView, View.VISIBLE)
            ViewUtils5.setVisibility(View.INVISIBLE, strokeHolder.errorView)
            ViewUtils5.setVisibilityOf(strokeHolder.progressBar, View.INVISIBLE)
            ViewUtils5.setVisibility(View.INVISIBLE, strokeHolder.statusIcon)
            return
        }

        val thumbView = strokeHolder.thumbView
        val oldVisibility = thumbView.visibility
        thumbView.visibility = View.VISIBLE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, thumbView)
        // A selected item shows the status icon and the control icon. An unselected item hides
        // both but keeps their space, because INVISIBLE is used.
        when (item.isSelect) {
            true -> {
                ViewUtils5.setVisibility(View.VISIBLE, strokeHolder.statusIcon)
                ViewUtils5.setViewVisibility(strokeHolder.iconView, View.VISIBLE)
                strokeHolder.iconView.setTuxIcon(controlIcon)
            }
            false -> {
                ViewUtils5.setVisibility(View.INVISIBLE, strokeHolder.statusIcon)
                ViewUtils5.setViewVisibility(strokeHolder.iconView, View.INVISIBLE)
            }
        }

        // The tag, keyed by the view's own id, holds the last path requested for this view.
        // Rebinding with the same path, for example after a progress update, skips displayImage,
        // so the image is not reloaded.
        if (strokeHolder.thumbView.getTag(strokeHolder.thumbView.id) != item.path) {
            strokeHolder.thumbView.setTag(strokeHolder.thumbView.id, item.path)
            MagicGuideLoader.displayImage(context, item.path, strokeHolder.thumbView, GuideRenderParams(GuideRenderConfig()))
        }

        val status = item.downloadStatus
        val progress = item.downloadProgress

        when {
            // A failure forces the status icon visible even for an unselected item, which
            // overrides the choice made above.
            status == DownloadStatus.FAILED -> {
                ViewUtils5.setVisibility(View.VISIBLE, strokeHolder.statusIcon)
                ViewUtils5.setVisibility(View.VISIBLE, strokeHolder.errorView)
            }
            else -> {
                // In every other state the status icon keeps whatever the selection branch set.
                ViewUtils5.setVisibility(View.GONE, strokeHolder.errorView)
            }
        }

        when {
            // The bar shows only while the status is START and progress is within 0..100. START
            // with -1 or 101 hides it.
            status == DownloadStatus.START && progress >= 0 && progress <= 100 -> {
                ViewUtils5.setVisibilityOf(strokeHolder.progressBar, View.VISIBLE)
                strokeHolder.progressBar.setProgress(progress)
            }
            else -> {
                ViewUtils5.setVisibilityOf(strokeHolder.progressBar, View.GONE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false; RecyclerView attaches the view itself.
        val view = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.c29, parent, false)
        val holder: RecyclerView.ViewHolder = CutoutStrokeViewHolder(context, view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                // Records a description of the parent on the row. Any failure here is swallowed so
                // creation goes on.
                itemView.setTag(R.id.ec2, ViewHolderMonitor.describeParent(parent))
            }
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code on the row.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that already has a parent would crash when attached; detach it first.
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // The setting defaults to true. If reading it throws, catchCrash stays true,
                    // so the detach still happens.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    // Logs the holder class, parent class and viewType before the view is
                    // detached.
                    CrashHookLog.warn(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CutoutStrokeViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            EnsureHelper.ensureNotReachHere(e)
            ExceptionReporter.report(e)
        }
        // Records which holder class was created last.
        CreateViewHolderRecord.lastHolderName = CutoutStrokeViewHolder::class.java.name
        return holder
    }
}
