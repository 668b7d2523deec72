/*
 * Backs a RecyclerView carousel whose list is the items entries followed by extraItemCount
 * trailing extra slots described by extraItems. getItemViewType gives every items position the
 * type 1001 and each extra position its own type, and records that extra's layout in
 * layoutResByViewType so onCreateViewHolder can inflate it. RecyclerView asks for a type before it
 * creates a holder, so the map is filled first. onBindViewHolder resets recycled transforms, sets
 * click listeners and icons, and applies dimming. Clicks, image loading, detachment and the
 * adapter-wide dim test go to the four constructor callbacks.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.LinkedHashMap

class CarouselAdapter(
    val onItemClick: (Int, IconHolder7) -> Unit,
    val onItemDetached: (Int, IconHolder7) -> Unit,
    val loadImage: (DraweeImageView, String) -> Unit,
    val isDimmed: () -> Boolean
) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Main entries: positions from 0 up to items.size map straight to this list, and only these
     * positions get icons, dimming and CarouselItemClickListener.
     */
    val items: MutableList<IconHolder7> = ArrayList()
    /**
     * Trailing entries after items; an entry's index here is its position minus items.size, and
     * each entry supplies its own layout through layoutRes().
     */
    val extraItems: MutableList<CarouselItem3> = ArrayList()

    /**
     * Filled by getItemViewType and read by onCreateViewHolder; keys are view types of at least
     * 1002, so they never clash with the plain type 1001.
     */
    val layoutResByViewType: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * getItemCount reports this count to RecyclerView, while the other methods bound their extra
     * lookups by extraItems.size.
     */
    var extraItemCount = 0

    /**
     * Positions past items are treated as extra slots: a found extra is bound and NullSlipEffect
     * is returned in its place, and a missing one gives null.
     */
    fun getItem(position: Int): IconHolder7? {
        if (position >= items.size) {
            val extraItem =
                ListUtils17.getOrNull(
                    position - items.size,
                    extraItems
                ) as CarouselItem3?
            if (extraItem != null) {
                extraItem.bind()
                return NullSlipEffect
            }
            return null
        }
        return ListUtils17.getOrNull(position, items) as IconHolder7?
    }

    override fun getItemCount(): Int {
        return items.size + extraItemCount
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= items.size && position - items.size < extraItems.size) {
            // Offset by position so each extra slot has its own type; with 5 items, position 6 is
            // extra index 1 and type 1008, and that extra's layout is stored under 1008 before
            // returning.
            val viewType = position + 1002
            layoutResByViewType.put(
                viewType,
                ListProtector.get(
                    extraItems,
                    position - items.size
                ).layoutRes()
            )
            return viewType
        }
        // Every items position, and any position past both lists, shares the default type 1001.
        return 1001
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CarouselViewHolder
        Logger14.log(
            "CarouselRecyclerViewAdapter",
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("onBindViewHolder: position=")
                    .append(position)
            )
        )
        val view = holder.itemView
        // A recycled view may still carry scale, rotation and pivot from earlier use, so they are
        // reset before binding; the pivots use the current size, which is 0 before the first
        // layout.
        ViewVisibilityUtils.reset(view)
        ViewUtils5.setScaleX(view, 1.0f)
        ViewUtils5.setScaleY(view, 1.0f)
        ViewUtils5.setRotation(view, 0.0f)
        view.setPivotX(view.getWidth() / 2.0f)
        view.setPivotY(view.getHeight() / 2.0f)
        // Extra slots get only a debounced click listener carrying their extra index and position,
        // plus the position tag, and skip the icon, dimming and alpha handling below.
        if (position >= items.size) {
            val listener = ItemClickDebouncer(this, position - items.size, position)
            ViewUtils5.setClickListener(listener, holder.itemView)
            holder.itemView.setTag(position)
            return
        }
        val item = ListProtector.get(items, position)
        if (item is CarouselTab) {
            ViewUtils5.setImageVisibility(holder.iconView.value as DraweeImageView, 0)
            val url = ListUtils17.firstOrNull(CarouselEffects.getEffect(item).iconUrl.urlList)
            if (url != null) {
                holder.parentAdapter.loadImage.invoke(holder.iconView.value as DraweeImageView, url as String)
            }

            // With FeatureFlags117 on, moderation dimming is computed here for tabs only; with it
            // off, the block after this branch computes it for every item, so at most one of the
            // two runs.
            if (
                FeatureFlags117.isEnabled()
                && CompactLayoutSwitch.isEnabled()
            ) {
                val effect: Effect = CarouselEffects.getEffect(item)
                // True only when the status check is on and the effect is a MobileEffect with
                // moderationStatus 2; otherwise false is written, replacing the state from an
                // earlier bind.
                holder.isDimmed.value = CompactLayoutSwitch.isStatusCheckEnabled() && effect is MobileEffect && effect.moderationStatus == 2
            }

        } else {
            if (item is HiddenIconItem) {
                ViewUtils5.setImageVisibility(holder.iconView.value as DraweeImageView, 4)
            } else {
                ViewUtils5.setImageVisibility(holder.iconView.value as DraweeImageView, 0)
                (holder.iconView.value as DraweeImageView).setActualImageResource(android.R.color.transparent)
            }
        }

        if (
            !FeatureFlags117.isEnabled()
            && CompactLayoutSwitch.isEnabled()
        ) {
            val effect: Effect = CarouselEffects.getEffect(item)
            holder.isDimmed.value = CompactLayoutSwitch.isStatusCheckEnabled() && effect is MobileEffect && effect.moderationStatus == 2
        }

        ViewUtils5.setClickListener(
            CarouselItemClickListener(
                position,
                this,
                item
            ), holder.itemView
        )
        holder.itemView.setTag(position)

        // Row alpha follows the adapter-wide isDimmed callback, which is separate from the
        // per-holder isDimmed LiveData; both branches set it, so a recycled view never keeps an
        // old alpha.
        if (isDimmed.invoke()) {
            ViewUtils5.setAlpha(holder.itemView, 0.45f)
        } else {
            ViewUtils5.setAlpha(holder.itemView, 1.0f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val defaultExtra = R.layout.a_w
        // Types other than 1001 come from getItemViewType and use the layout it recorded; if there
        // is no entry, the same R.layout.a_w as the default row is used.
        val holder = if (viewType != 1001) {
            val viewTypeKey = viewType
            val key = viewTypeKey
            val value: Int? = layoutResByViewType.get(key)
            val layoutRes = value ?: defaultExtra
            CarouselViewHolder(
                this,
                ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterFrom(
                        parent.getContext()
                    ), layoutRes, parent, false
                )
            )
        } else {
            CarouselViewHolder(
                this,
                ViewUtils5.inflate(
                    ViewUtils5.layoutInflaterFrom(
                        parent.getContext()
                    ),
                    R.layout.a_w, parent, false
                )
            )
        }

        // If finding the owning fragment throws, the error is ignored and the holder is still
        // returned without the ec2 tag.
        try {
            holder.itemView.setTag(R.id.ec2, FragmentFinder.find(parent))
        } catch (throwable: Throwable) {
            // ignored
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // The view is inflated without being attached, so a parent here is unexpected; when the
        // catch_onCreateViewHolder_crash setting allows, the case is reported and the view is
        // detached.
        try {
            if (holder.itemView.getParent() != null) {
                var catchOnCreateViewHolderCrash = true
                try {
                    // The setting defaults to true, and any exception while reading it keeps that
                    // default.
                    SettingsManager.LIZLLL().javaClass
                    catchOnCreateViewHolderCrash =
                        SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                    // falls back to the default
                }

                if (catchOnCreateViewHolderCrash) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(
                            CarouselViewHolder::class.java.getName()
                        ).append(" parent ").append(parent.javaClass.getName()).append(
                            " viewType "
                        ).append(viewType).toString()
                    )
                    val viewGroup = holder.itemView.getParent() as ViewGroup?
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, viewGroup)
                    }
                }
            }
        } catch (exception2: Exception) {
            // Exceptions in this guard are sent to both reporters and do not stop the holder from
            // being returned.
            ExceptionReporter2.report(exception2)
            ErrorReporter5.report(exception2)
        }

        CrashContext.lastHolderClassName = CarouselViewHolder::class.java.getName()
        return holder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val androidCollectionsList = items
        // The binding position may no longer match items, so onItemDetached fires only when
        // getOrNull finds an entry in items.
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val item =
            ListUtils17.getOrNull(bindingAdapterPosition, androidCollectionsList)
        if (item != null) {
            onItemDetached.invoke(holder.bindingAdapterPosition, item as IconHolder7)
        }
    }
}
