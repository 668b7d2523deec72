/*
 * Binds a list of Aweme items into one of two cell layouts and keeps each cell's cover, status
 * icon, badges, labels and counters in step with the item at its position. onCreateBasicViewHolder
 * picks the holder type, and onBindBasicViewHolder fills it from the inherited data list, doing
 * nothing while that list is null. The attach and detach callbacks add ShareVideoHolder cells to a
 * configuration observer registry keyed by the hosting activity's hash, and remove them from it.
 * Only ShareVideoHolder and ShareVideoDetailHolder are handled; any other holder is left
 * untouched.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.tiktok.lite.R

/**
 * pageName, fragment and entranceType go to both holder types, listType and displayCount only to
 * ShareVideoHolder, and isCompact only affects which layout is created.
 */
class AwemeListAdapter(
    val fragment: Fragment,
    val pageName: String,
    val entranceType: Int,
    val listType: Int,
    val displayCount: Int?,
    val isCompact: Boolean
) : BaseListAdapter3<Aweme>(
    false,
) {
    /**
     * A ShareVideoHolder is registered only while on screen and only when both a context and an
     * activity can be resolved from its view; otherwise it is silently skipped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ShareVideoHolder -> {
                val c = holder.itemView.context
                if (c != null) {
                    val act = ActivityResolver2.findActivity(c)
                    if (act != null) {
                        ConfigurationObserverRegistry.addObserverForHash(
                            act.hashCode(),
                            holder,
                        )
                    }
                }
            }
        }
    }

    /**
     * Removal is by holder alone, so it does not depend on resolving the activity again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ShareVideoHolder -> ConfigurationObserverRegistry.removeObserver(holder)
        }
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val list = data ?: return
        when (holder) {
            is ShareVideoHolder -> {
                val aweme = ListProtector.get(list, i)
                holder.aweme = aweme
                holder.boundPosition = i
                holder.itemBinder.bind(aweme)
                // Holders are recycled, so the private-status icon left by a previously bound item
                // is cleared before this item decides whether to show it.
                val inVisibleRecord = holder.privateStatusRef.value
                inVisibleRecord.reset()
                val avatarImageView = holder.cover
                // For a hidden post, the cover shows a 32dp slash icon centred on a theme
                // background (0 when the attribute does not resolve) instead of loading the cover
                // image.
                if (isCommentPostInvisible(aweme)) {
                    val build = IconDrawableBuilder().apply {
                        this.resId = R.raw.icon_video_slash
                        this.colorAttr = R.attr.e5
                        width = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 32))
                        height = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 32))
                    }.build(
                        context = holder.itemView.context,
                    )
                    avatarImageView?.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageDrawable(build)
                        setBackgroundColor(
                            ThemeAttrResolver2.resolveColor(
                                R.attr.dr,
                                context,
                            ) ?: 0,
                        )
                    }
                } else {
                    ViewUtils5.loadImage(
                        ImageRequestFactory4.create(UrlModelConverter.convert(aweme.video?.cover)).apply { target = holder.cover },
                    )
                }

                // Only private status 2 shows the icon, resized to 15x15dp with 6dp end and 4dp
                // bottom padding; 0 passed to setVisibility is View.VISIBLE.
                if (aweme.getStatusSafety()?.getPrivateStatus() == 2) {
                    val imageView = inVisibleRecord.findView() as TuxIconView?
                    imageView?.apply {
                        ViewUtils5.setVisibility(0, this)
                        val layoutParams = getLayoutParams()
                        layoutParams.height = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 15))
                        layoutParams.width = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 15))
                        RtlUtils4.setPadding(
                            imageView = this,
                            end = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 6)),
                            bottom = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 4)),
                        )
                        ViewUtils5.applyLayoutParams(
                            this,
                            layoutParams,
                        )
                    }
                } else {
                    inVisibleRecord.reset()
                }
                // The pinned badge needs both isTop == 1 and the filter's check; if the background
                // attribute does not resolve, return@apply leaves the background unchanged but the
                // text is already set.
                if (aweme.isTop == 1 && AwemeFilter5.isPinned(aweme)) {
                    holder.badgeView?.apply {
                        ViewUtils.show(this)
                        text = context.getString(R.string.mqh)
                        setBackgroundColor(
                            ThemeAttrResolver2.resolveColor(
                                R.attr.zd,
                                context,
                            ) ?: return@apply,
                        )
                    }
                } else {
                    ViewUtils.hide(holder.badgeView)
                }
                // The badge and the collaboration label are not shown together: while the badge is
                // anything but GONE (8), the label is hidden.
                val textView = holder.badgeView
                if (textView != null && textView.visibility != 8) {
                    ViewUtils.hide(holder.collabLabel)
                } else {
                    // The label appears only when the item asks for the tag and the current user's
                    // uid is among its collaborators, for example uid "42" with collaborators "7"
                    // and "42".
                    val curUid = CurrentUserUtils.getUid()
                    if (aweme.collabInfo != null && aweme.collabInfo!!.shouldDisplayTag == true) {
                        if (aweme.collabInfo!!.collaborators?.any { it.user.uid == curUid } == true) {
                            ViewUtils.show(holder.collabLabel)
                        } else {
                            ViewUtils.hide(holder.collabLabel)
                        }
                    } else {
                        ViewUtils.hide(holder.collabLabel)
                    }
                }

                holder.playCount?.apply {
                    // A missing statistics object shows a formatted count of 0.
                    text = NumberFormatter5.format(aweme.statistics?.playCount ?: 0L)
                }

                // 0 and 8 are View.VISIBLE and View.GONE.
                if (AwemeFilter7.isVisible(aweme)) {
                    holder.extraView?.apply { ViewUtils5.setVisibility(0, this) }
                } else {
                    holder.extraView?.apply { ViewUtils5.setVisibility(8, this) }
                }
            }

            is ShareVideoDetailHolder -> {
                // The detail cell repeats the hidden-post and cover logic, but reaches its views
                // through lazy holders, so the first .value read creates each view.
                val aweme = ListProtector.get(list, i)
                holder.aweme = aweme
                holder.boundPosition = i
                if (isCommentPostInvisible(aweme)) {
                    val build = IconDrawableBuilder().apply {
                        this.resId = R.raw.icon_video_slash
                        this.colorAttr = R.attr.e5
                        width = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 32))
                        height = DimensionUtils2.toPixel(dp = DpConverter2.convert(dp = 32))
                    }.build(
                        context = holder.itemView.context,
                    )
                    (holder.coverLazy.value as SmartImageView?)?.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageDrawable(build)
                        setBackgroundColor(
                            ThemeAttrResolver2.resolveColor(
                                R.attr.dr,
                                context,
                            ) ?: 0,
                        )
                    }
                } else {
                    ViewUtils5.loadImage(
                        ImageRequestFactory4.create(UrlModelConverter.convert(aweme.video?.cover)).apply { target = holder.coverLazy.value as SmartImageView? },
                    )
                }

                val desc = aweme.desc
                // A null or empty description hides the description view.
                if (desc != null && desc.isNotEmpty()) {
                    holder.descViewLazy.value?.let { ViewUtils.show(it) }
                    (holder.descViewLazy.value as TextView?)?.text = desc
                } else {
                    ViewUtils.hide(holder.descViewLazy.value)
                }
                (holder.nameViewLazy.value as TextView?)?.text = aweme.author?.nickname?.let {
                    if (it.isEmpty()) aweme.author?.uniqueId ?: "" else it
                }
                holder.avatarLoaderLazy.value?.loadAvatar(
                    aweme.author?.uid,
                    aweme.author?.avatarThumb,
                    DMAvatarLoaderParams(),
                )
                val statistics = aweme.statistics
                val digg = statistics?.diggCount ?: 0L
                // The like count is shown only when it is above zero, so 0 or missing statistics
                // hide the view.
                if (statistics != null && digg > 0L) {
                    holder.diggViewLazy.value?.apply { ViewUtils.show(this) }
                    (holder.diggViewLazy.value as TextView?)?.text = NumberFormatter5.format(digg)
                } else {
                    holder.diggViewLazy.value?.apply { ViewUtils.hide(this) }
                }
                holder.itemBinder.bind(aweme)
            }
        }
    }

    /**
     * The view type i is ignored. The config is read on every creation, so with the
     * share-on-group-create flag on and isCompact false the detail layout is inflated, and in
     * every other case the compact one.
     */
    override fun onCreateBasicViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (GroupShareVideoConfig.isShareVideoOnGroupCreate() && !isCompact) {
            return ShareVideoDetailHolder(
                ViewUtils5.inflate(
                    ViewUtils5.inflaterFor(group.context),
                    R.layout.cmh,
                    group,
                    false,
                ),
                pageName = pageName,
                fragment = fragment,
                entranceType = entranceType,
            )
        }
        return ShareVideoHolder(
            view = ViewUtils5.inflate(
                ViewUtils5.inflaterFor(group.context),
                R.layout.cmg,
                group,
                false,
            ),
            pageName = pageName,
            fragment = fragment,
            entranceType = entranceType,
            listType = listType,
            displayCount = displayCount,
        )
    }
}
