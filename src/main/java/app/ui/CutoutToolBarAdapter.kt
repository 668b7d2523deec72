/*
 * Renders cutout tools as RecyclerView cells. Split-line items get an empty cell and every other
 * item gets an icon-and-title cell. The owner replaces items and then notifies the adapter. Each
 * bind reads the item's selection and enabled flags to pick the icon, alpha, dot and background,
 * then sends clicks to itemClickListener. Two LayerDrawables built once are shared as the normal
 * and bordered backgrounds, and view creation tags each new item view and detaches it from any
 * existing parent.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class CutoutToolBarAdapter(private val context: Context) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by the owner, which must call a notify method itself because assigning
     * here triggers no refresh.
     */
    var items: List<CutoutToolBarItem> = mutableListOf()

    var itemClickListener: CutoutItemClickListener? = null

    private val alwaysVisible = true

    /**
     * Read once when the adapter is built, so later flag changes do not restyle it.
     */
    private val isNewStyle = FeatureFlags.newMagicCutout(null)

    /**
     * Forced during construction, because both background fields below resolve theme attributes
     * through it.
     */
    private val themeContext by lazyFactory {
        ContextThemeWrapper(context,
            R.style.AppTheme)
    }

    /**
     * A single rounded fill inset 4dp on every side, so it sits inside the cell edge with the same
     * footprint as the selected fill.
     */
    private val normalBackground = LayerDrawable(
        arrayOf<Drawable>(
            GradientDrawableBuilder().apply {
                defaultColor = attr(R.attr.zc, themeContext)
                cornerRadius = 10.dp
            }.build(context)
        )
    ).apply {
        setLayerInset(0, 4.dp.px, 4.dp.px, 4.dp.px, 4.dp.px)
    }

    /**
     * Layer 0 is a 2dp stroke with a 12dp radius over the full bounds. Layer 1 is the fill inset
     * 4dp, so the stroke shows as a ring outside the fill.
     */
    private val selectedBackground = LayerDrawable(
        arrayOf<Drawable>(
            GradientDrawableBuilder().apply {
                cornerRadius = 12.dp
                strokeWidth = 2.dp.px
                strokeColor = attr(R.attr.a0r, themeContext)
            }.build(context),
            GradientDrawableBuilder().apply {
                defaultColor = attr(R.attr.zc, themeContext)
                cornerRadius = 10.dp
            }.build(context)
        )
    ).apply {
        setLayerInset(1, 4.dp.px, 4.dp.px, 4.dp.px, 4.dp.px)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 (empty cell) for split lines and 0 otherwise. getOrNull makes an out-of-range
     * position fall back to 0.
     */
    override fun getItemViewType(position: Int) = if (items.getOrNull(position)?.type == CutoutTool.SPLIT_LINE) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(items, position)

        // Empty split-line cells return here, so they get no binding and no click listener.
        if (holder !is CutoutItemViewHolder) return
        holder.apply {
            // A resource id of 0 or -1 shows an empty title.
            titleView.text = if (item.nameResId == 0 || item.nameResId == -1) "" else context.getString(item.nameResId)

            // Dot style applies only with the new-style flag and one of three tool types. The dot
            // then marks selection instead of the selected icon.
            val dotStyle = isNewStyle && item.type in listOf(CutoutTool.MANUAL_CUTOUT, CutoutTool.CHROMA_KEY, CutoutTool.STROKE)
            if (dotStyle) {
                // INVISIBLE rather than GONE keeps the dot's space, so selecting does not shift
                // the layout.
                dotView.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
            }

            // The selected icon is used only when selected without dot style. Because iconSelected
            // defaults to icon, items without a second icon look the same either way.
            val icon = (if (item.isSelect && !dotStyle) item.iconSelected else item.icon)?.apply {
                width = 28.dp.px
                height = 28.dp.px
            }

            iconView.setTuxIcon(icon)
            iconView.alpha = if (item.isEnabled) 1.0f else 0.4f
            titleView.alpha = if (!item.isEnabled) 0.4f else 1.0f

            // Reset to normal first, so a recycled cell does not keep a border. Only items with
            // showBorderWhenSelected that are selected get selectedBackground.
            container.background = normalBackground
            if (item.showBorderWhenSelected) {
                container.background = if (item.isSelect) selectedBackground else normalBackground
            }
        }

        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it reflects later moves, and it is
            // RecyclerView.NO_POSITION if the item was removed.
            itemClickListener?.onItemClicked(item, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stays true if the settings calls below throw, so detaching is the default.
        var catchCrash = true
        val holder = when (viewType) {
            1 -> CutoutEmptyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.c2c, parent, false)
            )

            else -> {
                CutoutItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.c2a, parent, false)
                )
            }
        }

        try {
            holder.itemView?.setTag(R.id.ec2, ParentTagProvider.provide(parent))
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code on the item view.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // An item view that already has a parent is detached before it is handed to RecyclerView
        try {
            // Detaching happens only when catchCrash is true. Otherwise the still-attached view is
            // returned unchanged.
            if (holder.itemView.parent != null) {
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    itemParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Any failure during the check is reported twice and the holder is still returned.
            ErrorReporter.report(e)
            ExceptionMonitor.report(e)
        }

        // Records the class of the most recently created holder.
        CrashContext.lastViewHolderName = holder.javaClass.name

        return holder
    }
}
