/*
 * Shows photo template assets in a `RecyclerView` and marks one as selected. While `assets` is
 * empty, the adapter reports 10 rows, which are meant to bind as loading placeholders. A bound
 * asset row shows its icon and title, is highlighted when its `asset_id` matches `selectedAsset`,
 * and posts an `ItemShowEvent` to the listener. New holders are tagged with data about their
 * parent. If a holder's view already has a parent, it is logged and detached.
 */
package app.ui

import Y.ACListenerS115S0200000_15
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.tiktok.lite.R

class PhotoTemplateAdapter(context: Context, val listener: TemplateListView) : RecyclerAdapter() {

    /**
     * If the theme attribute does not resolve, -1 is used, which as an ARGB int is opaque white.
     */
    val normalColor = ThemeAttrResolver2.resolveColor(R.attr.yv, context) ?: -1

    val selectedColor = ThemeAttrResolver2.resolveColor(R.attr.ys, context) ?: -1

    var assets: List<PhotoTemplateAsset> = EmptyList2

    /**
     * Rows are matched to this by `asset_id`, not by object identity.
     */
    var selectedAsset: PhotoTemplateAsset? = null

    override fun getItemCount(): Int {
        // Placeholder items are shown while the list is still empty
        if (assets.isEmpty()) {
            // 10 placeholder rows fill the list until `assets` is set.
            return 10
        }
        return assets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as TemplateItemHolder?
        val asset = ListUtils17.getOrNull(position, assets) as PhotoTemplateAsset?
        val url = asset?.asset?.icon?.url_list?.let { ListUtils17.firstOrNull(it) }

        // A placeholder row shows loading, clears the image and title, hides the selection
        // container, and gets a no-op click listener so taps do nothing.
        if (asset == null) {
            holder!!.actionHolder.setLoading(true)

            holder.binder.setLoading(true)

            holder.imageView.setImageBitmap(null)
            holder.imageView.background = null
            ViewUtils5.setVisibility(8, holder.container)
            holder.titleView.text = ""
            ViewUtils5.setOnClickListener(NoOpClickListenerB2.INSTANCE, holder.itemView)
        } else {
            holder!!.actionHolder.setLoading(false)

            holder.binder.setLoading(false)


            // When `selectedAsset` is null, the right side is null, so a row counts as selected
            // only if its own `asset_id` is null.
            val isSelected: Boolean = (asset.asset!!.asset_id == selectedAsset?.asset?.asset_id)

            if (isSelected) {
                ViewUtils5.setVisibility(0, holder.container)
            } else {
                ViewUtils5.setVisibility(8, holder.container)
            }

            ImageLoader7.loadImage(holder.imageView, url, -1, -1)
            holder.imageView.setBackgroundResource(R.drawable.bpt)

            holder.titleView.text = asset.asset!!.title
            // A marquee with repeat limit -1 scrolls forever. A `TextView` marquee only scrolls
            // while focused or selected, hence the `requestFocus` call. Unselected titles are cut
            // with an ellipsis at the end.
            if (isSelected) {
                holder.titleView.setTextColor(selectedColor)
                holder.titleView.ellipsize = TextUtils.TruncateAt.MARQUEE
                holder.titleView.marqueeRepeatLimit = -1
                holder.titleView.requestFocus()
            } else {
                holder.titleView.setTextColor(normalColor)
                holder.titleView.ellipsize = TextUtils.TruncateAt.END
            }
            // The click listener holds both this adapter and the bound asset.
            ViewUtils5.setOnClickListener(ACListenerS115S0200000_15(this, asset, 5), holder.itemView)

            // Each bind posts again, so the same asset can emit several show events as rows are
            // recycled or rebound.
            listener.event?.value = ItemShowEvent(asset)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), R.layout.ev_, parent, false)
        val imageView: DraweeImageView = itemView.findViewById(R.id.k0m)
        val titleView: TuxTextView = itemView.findViewById(R.id.k0r)
        val container: View = itemView.findViewById(R.id.k0o)
        val actionHolder: PlaceholderView3 = itemView.findViewById(R.id.k0p)
        val binder: ActionBinder = itemView.findViewById(R.id.k0q)
        // The binder text is set to 16dp.
        val paint = Paint()
        paint.setTextSize(DpConverter2.dpToPx(16).toFloat())
        binder.setFontConfig(PaintStroke(paint, DpConverter2.dpToPx(16).toFloat()))
        val holder: RecyclerView.ViewHolder = TemplateItemHolder(itemView, container, imageView, titleView, actionHolder, binder)
        // Any failure while copying the parent's tag is ignored.
        try {
            holder.itemView.setTag(
                R.id.ec2,
                ViewTagHelper.getTag(parent)
            )
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that already has a parent is logged and detached from it
            if (holder.itemView.parent != null) {
                // If reading the setting throws, the detach hook stays on.
                var isCatchHook = true
                try {
                    SettingsManager.getInstance()
                    isCatchHook = SettingsManager.getBooleanValue(
                        "catch_onCreateViewHolder_crash",
                        true
                    )
                } catch (e: Exception) {
                }
                if (isCatchHook) {
                    ErrorReporter22.log("onCreateViewHolder getParent() != null crash hook, holder " + TemplateItemHolder::class.java.name + " parent " + parent.javaClass.name + " viewType " + viewType)
                    val parent: ViewGroup? = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        // The item view is removed from its old parent so the `RecyclerView` can
                        // attach it.
                        ViewUtils5.removeView(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // The holder class name is recorded once creation is done.
        CrashContext.lastViewHolderName = TemplateItemHolder::class.java.name
        return holder
    }

}
