/*
 * RecyclerView adapter that renders one profile section as header, body and footer rows. The
 * constructor list goes once into an AdapterList, and item count, view types and binding all read
 * that list's currentList. A body row binds its icon, its title and description layout, a nested
 * list of sub-items whose ThirdPartyServiceAdapter the holder keeps across binds, per-key icon
 * tinting and a tap callback. onCreateViewHolder tags each new item view and, when a settings flag
 * allows, detaches a view that already has a parent before RecyclerView receives it.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class ProfileSectionAdapter(
    private val items: List<BioBodyWithStyle>,
    private val isReadOnly: Boolean,
    private val sectionName: String,
    private val verificationUrl: String,
    private val actionHandler: ServiceBioActionHandler,
    private val source: PcsServiceBioSource,
    private val onItemClick: (BioBodyDefaultItem) -> Unit,
    private val headerViewProvider: () -> View
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every read in this class goes through adapterList.currentList, never through the
     * constructor's items.
     */
    private val adapterList =
        AdapterList<BioBodyWithStyle>(this, ItemDiffCallback())

    init {
        // This is the only submitList call on adapterList in this class, so the rows are fixed to
        // the constructor list.
        adapterList.submitList(items, null)
    }

    override fun getItemCount(): Int = adapterList.currentList.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for an out-of-range position, and null falls to the else branch;
        // with three items, position 3 yields type 1.
        val item = adapterList.currentList.getOrNull(position)
        return when {
            item is HeaderItem -> 0
            item is BioBodyDefaultItem -> 1
            // Type 2 has no branch in onBindViewHolder, so footer rows are created but never
            // bound.
            item is BioFormStyleFooterItem -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(adapterList.currentList, position)
        // An item typed 1 only through the else branch fails the BioBodyDefaultItem check below
        // and stays unbound.
        when (getItemViewType(position)) {
            0 -> {
                if (holder is BioHeaderViewHolder) {
                    holder.bind(item as? HeaderItem)
                }
            }

            1 -> {
                if (holder is BioBodyViewHolder && item is BioBodyDefaultItem) {
                    holder.boundItem = item
                    val isThirdPartyItem = item is ThirdPartyServiceListItem
                    // Only a ThirdPartyServiceListItem with a non-blank iconUrl counts; an empty
                    // or whitespace-only url gives false.
                    val hasIcon =
                        isThirdPartyItem && !(item as ThirdPartyServiceListItem).iconUrl.isNullOrBlank()

                    holder.iconView.apply {
                        // A recycled holder may still show the previous item's image and padding,
                        // so the drawable is cleared and the padding reset to 9dp first.
                        setImageDrawable(null)
                        setPadding(9.dp.px, 9.dp.px, 9.dp.px, 9.dp.px)
                        iconAttr = item.getIconAttr()
                        // A remote icon shrinks the padding to 2dp and loads center-cropped and
                        // progressively, with a 0.5dp overlay border whose color falls back to 0
                        // when the theme attribute does not resolve.
                        if (hasIcon) {
                            (item as ThirdPartyServiceListItem).iconUrl?.let { url ->
                                setPadding(
                                    2.dp.px,
                                    2.dp.px,
                                    2.dp.px,
                                    2.dp.px,
                                )
                                LJFF()
                                ImageLoadHelper.newRequest().setUrl(url).also {
                                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                                    it.progressiveEnabled = true
                                    it.overlayColor = ThemeAttrResolver.resolveColor(
                                        R.attr.eqy,
                                        context
                                    ) ?: 0
                                    it.overlayWidth = 0.5f.dp2px
                                }.into(this)
                            }
                        }
                    }
                    // Text direction follows the context's locale rather than the title's
                    // characters.
                    holder.titleView.textDirection =
                        if (LocaleUtils.isRtl(holder.itemView.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    holder.titleView.text = item.getTitle()
                    // With no description, the title is fixed at 40dp with no top margin only when
                    // the font's bottom-to-top height is under 40dp; otherwise these layout params
                    // keep whatever this holder last had.
                    if (item.getDesc().isEmpty()) {
                        ViewUtils.setGone(holder.descView)
                        val fm = holder.titleView.paint.fontMetrics
                        if (fm.bottom - fm.top < 40.dp.px) {
                            holder.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                height = 40.dp.px
                                topMargin = 0.dp.px
                            }
                            holder.actionView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = 14.dp.px
                            }
                        }
                    } else {
                        ViewUtils.setVisible(holder.descView)
                        holder.descView.text = item.getDesc()
                        // With a description, the title wraps its content at a 2dp top margin and
                        // the action list moves to a 16dp top margin.
                        holder.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            topMargin = 2.dp.px
                        }
                        ViewUtils.setTopMargin(16.dp.px, holder.actionView)
                    }
                    // With no sub-items the nested list is hidden and none of the adapter, layout
                    // or decoration steps run.
                    if (item.getSubItems().isEmpty()) {
                        ViewUtils.setGone(holder.actionView)
                    } else {
                        ViewUtils.setVisible(holder.actionView)
                        // Paid-course lists scroll horizontally; every other item stacks its
                        // sub-items vertically.
                        holder.actionView.layoutManager = when (item) {
                            is PaidCourseListItem -> LinearLayoutManager(
                                holder.itemView.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )

                            else -> LinearLayoutManager(holder.itemView.context)
                        }

                        // The first bind creates the nested adapter and stores it both on the
                        // holder and on actionView, and later binds find actionView.adapter set
                        // and reuse holder.adapter. sectionCount is the header's actualTotalItem,
                        // or 0 when there is no header.
                        if (holder.actionView.adapter == null) {
                            holder.adapter = ThirdPartyServiceAdapter(
                                item.getSubItems(),
                                isReadOnly,
                                item.getHeader()?.actualTotalItem ?: 0,
                                actionHandler
                            ).apply {
                                holder.actionView.adapter =
                                    this
                                differ.submitList(item.getSubItems(), null)
                                holder.actionView.invalidateItemDecorations()
                            }
                        } else {
                            holder.adapter?.sectionCount = item.getHeader()?.actualTotalItem ?: 0
                            holder.adapter?.differ?.submitList(item.getSubItems(), null)
                            holder.actionView.invalidateItemDecorations()
                        }
                        // A null item animator turns off animations on the nested list when it is
                        // resubmitted.
                        holder.actionView.itemAnimator = null
                        for (i in 0 until holder.actionView.itemDecorationCount) {
                            holder.actionView.removeItemDecorationAt(i)
                        }
                        // A new ServiceBioItemDecoration is built from the current item on every
                        // bind that has sub-items.
                        holder.actionView.addItemDecoration(ServiceBioItemDecoration(item))
                    }
                    // Without a remote icon the padding ends at 9dp, unless the "course" case
                    // below overrides it.
                    if (!hasIcon) {
                        holder.iconView.setPadding(
                            9.dp.px,
                            9.dp.px,
                            9.dp.px,
                            9.dp.px
                        )
                    }
                    // Keys not matched below keep 0 as the icon tint and leave backgroundTintList
                    // as it was; theme colors that fail to resolve fall back to 0.
                    var iconTintColor = 0
                    when (item.getKey()) {
                        "direct_message" -> holder.iconView.apply {
                            backgroundTintList = ColorStateList.valueOf(
                                ThemeAttrResolver.resolveColor(
                                    R.attr.zg,
                                    context
                                ) ?: 0
                            )
                            iconTintColor = ThemeAttrResolver.resolveColor(
                                R.attr.a11,
                                holder.iconView.context
                            ) ?: 0
                        }

                        "course" -> holder.iconView.apply {
                            // Course uses fixed colors: a background of (117,127,234) at alpha 30
                            // of 255, an opaque (123,132,234) icon, and padding of 7dp on the left
                            // and top and 9dp on the right and bottom.
                            setPadding(7.dp.px, 7.dp.px, 9.dp.px, 9.dp.px)
                            backgroundTintList =
                                ColorStateList.valueOf(Color.argb(30, 117, 127, 234))
                            iconTintColor = Color.argb(255, 123, 132, 234)
                        }

                        "fill_form" -> holder.iconView.apply {
                            backgroundTintList = ColorStateList.valueOf(
                                ThemeAttrResolver.resolveColor(
                                    R.attr.zm,
                                    context
                                ) ?: 0
                            )
                            iconTintColor = ThemeAttrResolver.resolveColor(
                                R.attr.me,
                                holder.iconView.context
                            ) ?: 0
                        }

                        "third_party_link" -> holder.iconView.apply {
                            // With a remote icon the background tint is cleared to null;
                            // "booking_calendar" below always tints.
                            backgroundTintList = if (!hasIcon) ColorStateList.valueOf(
                                ThemeAttrResolver.resolveColor(R.attr.zx, context) ?: 0
                            ) else null
                            iconTintColor = ThemeAttrResolver.resolveColor(
                                R.attr.c7d,
                                holder.iconView.context
                            ) ?: 0
                        }

                        "booking_calendar" -> holder.iconView.apply {
                            backgroundTintList = ColorStateList.valueOf(
                                ThemeAttrResolver.resolveColor(R.attr.zx, context) ?: 0
                            )
                            iconTintColor = ThemeAttrResolver.resolveColor(
                                R.attr.c7d,
                                holder.iconView.context
                            ) ?: 0
                        }
                    }
                    // For remote icons the computed iconTintColor is never applied.
                    if (hasIcon) {
                        holder.iconView.LJFF()
                    } else {
                        holder.iconView.iconTint = iconTintColor
                    }
                    // The tap hands this bind's item to onItemClick.
                    holder.itemView.setOnTapListener { onItemClick(item) }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = when (viewType) {
            // Header holders are built with a fixed false flag and string xf1, plus the section's
            // configuration.
            0 -> BioHeaderViewHolderFactory.create(
                parent,
                isReadOnly,
                sectionName,
                verificationUrl,
                actionHandler,
                false,
                R.string.xf1,
                source
            )

            1 -> {
                BioBodyViewHolder(ViewUtils.inflate(R.layout.gsu, parent, false)).also {
                    if (!isReadOnly) {
                        // The customize container is attached only when the section is editable.
                        it.itemView.customizeMoreContainer(CustomizeCardInitializer(it, this))
                    }
                }
            }

            else -> BioFooterViewHolder(ViewUtils.inflate(R.layout.gsw, parent, false))
        }
        // A failure while tagging is swallowed, so view creation continues.
        try {
            vh.itemView?.setTag(R.id.ec2, HolderTagHelper.getTag(parent))
        } catch (e: Throwable) {
        }
        vh.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView rejects a new holder whose itemView already has a parent. When the flag
            // is on (default true, and also true if reading settings throws), the case is logged
            // and the view is removed from that parent.
            if (vh.itemView.parent != null) {
                val catchEnable = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (catchEnable) {
                    MyUtil.e(
                        "onCreateViewHolder getParent() != null crash hook, holder ${vh.javaClass.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    vh.itemView.parent?.let {
                        ViewHooks.removeView(vh.itemView, it as ViewGroup)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions here go to ensureNotCrash and the logger, and the holder is still
            // returned.
            e.ensureNotCrash()
            ExceptionLogger.log(e)
        }

        // Records the class of the most recently created holder.
        CrashContext.lastHolderClass = vh.javaClass.name
        return vh
    }
}
