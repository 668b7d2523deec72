/*
 * Shows effect icon tiles in ShareItemViewHolder rows, and each tile's look and clicks depend on
 * the item's EffectIconState. ADD and PLACEHOLDER draw their own icon over a rounded shape, LOADED
 * binds the item's image, and LOADING only shows the loading state. PLACEHOLDER changes the image
 * view's scale type and background. For that reason, the defaults captured in onCreateViewHolder
 * are put back by resetImageStyle before ADD or LOADED draws. updateItem does not touch items
 * directly; it posts its work through ThreadDispatchHelper.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher4
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS415S0200000_21

class EffectIconAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to each holder on every bind, and may be null.
     */
    var itemClickListener: ItemClickListener? = null
    val items = mutableListOf<EffectIconItem>()
    /**
     * These are taken from the image view of the most recently created holder, and each new holder
     * overwrites them.
     */
    private var defaultImageScaleType: ImageView.ScaleType? = null
    /**
     * Only the ConstantState is kept, so each reset builds a new Drawable instead of sharing one
     * instance across views.
     */
    private var defaultImageBackground: Drawable.ConstantState? = null

    /**
     * If no background was captured, this clears the background. That removes the placeholder
     * shape when a reused holder switches to ADD or LOADED.
     */
    private fun resetImageStyle(imageView: ImageView) {
        defaultImageScaleType?.let { imageView.scaleType = it }
        imageView.background = defaultImageBackground?.newDrawable(imageView.resources)
    }

    override fun getItemCount(): Int = items.size

    fun updateItem(item: EffectIconItem) {
        // The update runs in AwS415S0200000_21, posted with a zero delay rather than run in place.
        ThreadDispatchHelper.postDelayed(0L, AwS415S0200000_21(this, item, 146))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any other holder type makes this cast throw.
        val viewHolder = holder as ShareItemViewHolder
        // An index the safe lookup does not resolve ends the bind without changing the holder.
        val item = ListSafeAccess.getListItemSafely(position, items) ?: return
        viewHolder.listener = itemClickListener
        viewHolder.item = item
        val titleView = viewHolder.titleView
        val context = viewHolder.contentView.context
        // Only the male and female types get a label, and every other type gets an empty title.
        titleView.text = when (item.type) {
            EffectIconType.EFFECT_ICON_MALE -> context.getString(R.string.ub)
            EffectIconType.EFFECT_ICON_FEMALE -> context.getString(R.string.ua)
            else -> ""
        }
        if (item.hideLabel) {
            VisibilityUtils.gone(viewHolder.titleView)
        }
        // Each state and click target passes its own code to ClickDispatcher4: 19 for the ADD
        // image, 20 and 21 for LOADED, and 22 and 23 for PLACEHOLDER.
        when (item.state) {
            EffectIconState.ADD -> {
                viewHolder.setLoading(false)
                resetImageStyle(viewHolder.imageView)
                // ADD hides the action container with 4, while LOADED and PLACEHOLDER show it with
                // 0.
                ViewUtils5.setContainerVisibility(4, viewHolder.actionContainer)
                val iconContext = viewHolder.contentView.context
                if (iconContext != null) {
                    val iconSpec = IconSpec()
                    iconSpec.iconRes = R.raw.icon_plus_small
                    // A 40dp plus icon is layered over a 120dp shape with 22dp corners.
                    iconSpec.width = MathUtils.roundToInt(DimenUtils.dpToPx(40))
                    iconSpec.height = MathUtils.roundToInt(DimenUtils.dpToPx(40))
                    iconSpec.tintColorAttr = R.attr.a0u
                    val icon = iconSpec.build(iconContext)
                    val background = ShapeDrawableSpec()
                    background.width = MathUtils.roundToInt(DimenUtils.dpToPx(120))
                    background.height = MathUtils.roundToInt(DimenUtils.dpToPx(120))
                    background.colorAttr = R.attr.zc
                    background.cornerRadius = MathUtils.roundToInt(DimenUtils.dpToPx(22)).toFloat()
                    val layered = DrawableUtils.combine(icon, background.build(iconContext))
                    // If combining fails, the image view keeps the drawable from its previous
                    // bind.
                    if (layered != null) {
                        viewHolder.imageView.setImageDrawable(layered)
                    }
                }
                val imageView = viewHolder.imageView
                ViewUtils5.setClickListener(ClickDispatcher4(viewHolder, 19), imageView)
            }
            // LOADING changes only the loading state, so the image, container and listeners stay
            // as the last bind left them.
            EffectIconState.LOADING -> viewHolder.setLoading(true)
            EffectIconState.LOADED -> {
                viewHolder.setLoading(false)
                resetImageStyle(viewHolder.imageView)
                ImageBinder.bind(viewHolder.imageView, item.imageUri, -1, -1)
                val imageView = viewHolder.imageView
                ViewUtils5.setClickListener(ClickDispatcher4(viewHolder, 20), imageView)
                val container = viewHolder.actionContainer
                container.background = EffectIconStyles.actionBackground(container.context)
                ViewUtils5.setContainerVisibility(0, container)
                ViewUtils5.setClickListener(ClickDispatcher4(viewHolder, 21), container)
                viewHolder.actionIcon.setTuxIcon(EffectIconStyles.actionIcon())
            }
            // This branch skips resetImageStyle because it sets its own background and the CENTER
            // scale type. The icon is 42 by 38dp on the same 120dp shape with 22dp corners.
            EffectIconState.PLACEHOLDER -> {
                viewHolder.setLoading(false)
                val imageView = viewHolder.imageView
                val background = ShapeDrawableSpec()
                background.width = MathUtils.roundToInt(DimenUtils.dpToPx(120))
                background.height = MathUtils.roundToInt(DimenUtils.dpToPx(120))
                background.colorAttr = R.attr.zc
                background.cornerRadius = MathUtils.roundToInt(DimenUtils.dpToPx(22)).toFloat()
                imageView.background = background.build(imageView.context)
                imageView.scaleType = ImageView.ScaleType.CENTER
                val iconSpec = IconSpec()
                iconSpec.iconRes = R.raw.icon_image_alt_1_fill
                iconSpec.width = MathUtils.roundToInt(DimenUtils.dpToPx(42))
                iconSpec.height = MathUtils.roundToInt(DimenUtils.dpToPx(38))
                iconSpec.tintColorAttr = R.attr.za
                imageView.setImageDrawable(iconSpec.build(imageView.context))
                ViewUtils5.setClickListener(ClickDispatcher4(viewHolder, 22), imageView)
                val container = viewHolder.actionContainer
                container.background = EffectIconStyles.actionBackground(container.context)
                ViewUtils5.setContainerVisibility(0, container)
                ViewUtils5.setClickListener(ClickDispatcher4(viewHolder, 23), container)
                viewHolder.actionIcon.setTuxIcon(EffectIconStyles.actionIcon())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This inflates with no parent, so the layout gets no parent layout params at this point.
        val view = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(parent.context),
            R.layout.d29, null, false
        )
        val holder = ShareItemViewHolder(view)
        // The defaults are captured before any bind restyles this image view.
        defaultImageScaleType = holder.imageView.scaleType
        defaultImageBackground = holder.imageView.background?.constantState
        try {
            // Failures while building the tag are swallowed, and the holder is still created.
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach the item view if it is already attached to another parent
        try {
            // This uses the same detach guard as the other adapters: the setting defaults to true,
            // and errors are reported while the holder is still returned.
            if (holder.itemView.parent != null) {
                var isOpen = true
                try {
                    SettingsManager.LIZLLL()
                    isOpen = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (isOpen) {
                    ErrorReporter22.logMessage(
                        StringBuffer("onCreateViewHolder").append(" ").append("getParent() != null")
                            .append(" ").append("crash hook, holder").append(" ")
                            .append(ShareItemViewHolder::class.java.name).append(" ")
                            .append("parent").append(" ").append(parent.javaClass.name)
                            .append(" ").append("viewType").append(" ").append(viewType).toString()
                    )
                    val parentView = holder.itemView.parent as? ViewGroup
                    parentView?.let { ViewUtils5.detachFromParent(holder.itemView, it) }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.lastHolderName = ShareItemViewHolder::class.java.name
        return holder
    }
}
