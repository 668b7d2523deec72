/*
 * Adapts head-card items for a RecyclerView. Each item's container type or name selects one of
 * four view holder classes. Creation wires the click binder, view tags and the holder's track
 * provider. Binding moves that provider onto the new item, reuses a cached model or builds one
 * from the raw item data using the holder's generic type, and then shows or hides pendants.
 * Attached holders are kept by position in weak references, and when the holder at currentPosition
 * attaches, it is asked to show itself with the current pageType.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CancellationException

class HeadCardAdapter(
    val recyclerView: RecyclerView,
    val host: SearchTreeEntry,
    val fragment: Fragment
) : ListAdapterBase3<SeaPdpHeadContentItemNode>(SeaHeadItemDiffCallback()) {

    /**
     * A value of -1 means that no item is current; onViewAttachedToWindow never triggers a show
     * for -1.
     */
    var currentPosition = -1
    /**
     * Weak references mean this map does not keep recycled holders alive, so readers must expect
     * cleared entries.
     */
    val holders = SparseArray<WeakReference<BaseHeadViewHolder<*>?>>()
    var pageType: PageType19 = PageType19.NONE
    override fun getItemCount(): Int = getCurrentList().size

    /**
     * The container type is checked before the name. An item with type "Myna" gets 3 whatever its
     * name is. The name "video_style" gives 2. A missing item or an unknown name gives -1, which
     * onCreateViewHolder maps to CommerceHeadViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = ListUtils17.getItemAt(position, getCurrentList())
        val containerType = item?.container?.type
        val containerName = item?.container?.name
        return when {
            containerType == "Myna" -> {
                return 3
            }

            containerName == "image_style" || containerName == "size_guide_style" -> {
                return 1
            }
            containerName == "video_style" -> {
                return 2
            }

            else -> {
                return -1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseHeadViewHolder<*> = when (viewType) {
            2 -> {
                VideoHeadViewHolder(parent, host, fragment)
            }

            3 -> {
                SeaHeaderListCard(parent, host)
            }

            1 -> {
                SeaPdpImageViewHolder(parent, host)
            }
            else -> {
                CommerceHeadViewHolder(parent, host)
            }

        }
        (viewHolder as? BaseHeadViewHolder<Any>)?.trackValueProvider = viewHolder.createItemExtra()
        ViewUtils5.setClickListener(
            BlackLightCardBinder(viewHolder),
            viewHolder.contentView
        )
        viewHolder.onCreate()
        // Any failure while building or setting this tag is ignored, so view creation still goes
        // ahead.
        try {
            viewHolder.itemView.setTag(
                R.id.ec2,
                ViewTagHelper.tagFor(
                    parent
                )
            )
        } catch (th: Throwable) {

        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that already has a parent is detached from it before it is handed out
        try {
            if (viewHolder.itemView.parent != null) {
                var enable = false
                // The setting defaults to true, and if reading it throws, the detach path stays
                // enabled as well.
                try {
                    SettingsManager.LIZLLL().javaClass
                    enable = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                    enable = true
                }
                if (enable) {
                    ErrorReporter22.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(
                            viewHolder::class.java.name
                        ).append(" parent ").append(parent::class.java.name).append(" viewType ")
                            .append(
                                viewType
                            ).toString()
                    )
                    (viewHolder.itemView.parent as ViewGroup?)?.let {
                        ViewUtils5.removeChild(
                            viewHolder.itemView,
                            it
                        )
                    }
                }

            }
        } catch (throwable: Exception) {
            // The failure is sent to both reporters and the holder is still returned.
            ExceptionReporter2.report(throwable)
            ErrorReporter5.report(throwable)
        }
        CrashContext.lastHolderName = viewHolder::class.java.name
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast relies on every holder coming from onCreateViewHolder above, since
        // all of those are BaseHeadViewHolder subclasses.
        val viewHolder = holder as BaseHeadViewHolder<Any?>
        // A position outside the current list leaves the holder bound to its previous content.
        val itemData = ListUtils17.getItemAt(position, getCurrentList()) ?: return
        val oldItem = viewHolder.trackValueProvider
        // The shared provider is cleared from the previously bound item first, so it stays
        // attached to only one item at a time.
        if (oldItem != null) {
            viewHolder.boundItem?.valueProvider = null
            itemData.valueProvider = oldItem
        }
        viewHolder.boundItem = itemData

        var itemDataModel = itemData.itemDataModel
        if (itemDataModel != null) {
            viewHolder.boundData = itemDataModel
            viewHolder.bindItem(itemDataModel)
        } else {
            itemDataModel = try {
                itemData.itemData?.let { data ->
                    // Builds the model from the item type declared by the holder's superclass
                    val superType = viewHolder::class.java.genericSuperclass
                    if (superType is ParameterizedType) {
                        // Reads the first type argument of the holder's direct superclass; for a
                        // holder declared as BaseHeadViewHolder<Foo>, this gives Foo.
                        val type = superType.actualTypeArguments[0]

                        // Model types assignable to PanelMarker3 are built with their no-argument
                        // constructor, and the raw data is not used.
                        if (type is Class<*> && PanelMarker3::class.java.isAssignableFrom(type)) {
                            type.getDeclaredConstructor().newInstance()
                        } else {
                            GodaGsonHolder.fromJson(data, type)
                        }
                    } else {
                        null
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                null
            }
            // Only a successful model is cached on the item, so a failed build is tried again on
            // the next bind.
            if (itemDataModel != null) {
                itemData.itemDataModel = itemDataModel
            }
            // Assigned even when null so that no stale model from an earlier item remains;
            // bindItem is skipped in that case.
            viewHolder.boundData = itemDataModel
            if (itemDataModel != null) {
                viewHolder.bindItem(itemDataModel)
            }
        }
        viewHolder.contentView.pendantContainer.update(itemData.pendants)
        // When pendantTag is set, pendants whose feature tags contain it are hidden and the others
        // are left unchanged; when it is not set, every pendant is made visible.
        if (viewHolder.pendantTag != null) {
            viewHolder.contentView.pendantContainer.getCurrentPendantMap().values.forEach holder@{ holder ->
                val tags =
                    holder.renderInfo?.feature?.tags?.contains(viewHolder.pendantTag ?: "") ?: false
                if (tags) {
                    ViewUtils5.setVisibility(
                        View.GONE,
                        holder.view
                    )
                }
            }
        } else {
            viewHolder.contentView.pendantContainer.getCurrentPendantMap().values.forEach { it ->
                if (it.view.visibility != View.VISIBLE) {
                    ViewUtils5.setVisibility(
                        View.VISIBLE,
                        it.view
                    )
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val commerceHeadViewHolder = (holder as BaseHeadViewHolder<Any?>)
        // Stored under the holder's bindingAdapterPosition at the moment of attach.
        holders.put(commerceHeadViewHolder.bindingAdapterPosition, WeakReference(holder))
        if (currentPosition == commerceHeadViewHolder.bindingAdapterPosition) {
            if (currentPosition != -1) {
                commerceHeadViewHolder.showIfCurrent(
                    commerceHeadViewHolder.bindingAdapterPosition,
                    pageType
                )
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // The entry is removed under the holder's bindingAdapterPosition at detach time.
        holders.remove(holder.bindingAdapterPosition)
        super.onViewDetachedFromWindow(holder)

    }

}
