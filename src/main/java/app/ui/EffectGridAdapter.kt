/*
 * Shows effects in a grid with two kinds of holder: a background cell for EffectItemType.NONE and
 * a tag cell for every other view type. A tag cell switches between two looks: the plain icon in
 * progressView (loadIcon) and an expanded tag view with its own icon (prepareIcon).
 * effect.isTagShown records which look the effect last used, and both methods post
 * EffectTagShowingState on the data channel. The base adapter's select, unselect and delete
 * callbacks go through handleShortcutSelect, handleUnselect and bindEffectItem, and bindEffectIcon
 * picks the look on each bind. Icon sizes come from resolveIconSize, which can cache one shared
 * size in a static field.
 */
package app.ui

import app.listener.EffectClickListener
import app.listener.HolderClickListener
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.api.ToShowShortCutPanelPallet
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 网格 Effect 列表，继承 [StickerListAdapter]
 */
class EffectGridAdapter(
    @JvmField val mDataChannel: DataChannel?,
    stickerEffectViewModel: StickerEffectViewModel,
    callback: EffectCallback
) : StickerListAdapter(mDataChannel, stickerEffectViewModel) {
    /**
     * Only tag cells react: the effect switches to its expanded tag look, and other holders are
     * left untouched.
     */
    override fun onItemMutate(viewHolder: RecyclerView.ViewHolder, effect: LiveEffect) {
        if (viewHolder is EffectTagViewHolder) {
            prepareIcon(viewHolder, effect)
        }
    }

    /**
     * The flag is cleared before the visibility check; if the tag view is still showing, it
     * collapses back to the plain icon, and loadIcon clears the flag again.
     */
    override fun onItemSelect(
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect
    ) {
        if (viewHolder is EffectTagViewHolder) {
            effect.setTagShown(false)
            if (ViewUtils.isVisible(viewHolder.tagView)) {
                loadIcon(viewHolder, effect)
            }
        }
    }

    override fun onItemShortcutSelect(
        type: Int,
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect
    ) {
        handleShortcutSelect(viewHolder, effect, type)
    }

    override fun onItemUnselect(
        type: Int,
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect
    ) {
        handleUnselect(viewHolder, effect, type)
    }

    /**
     * A deleted item is rebound from scratch, so its background, selection state, listeners and
     * icon are all reapplied.
     */
    override fun onItemDeleted(
        type: Int,
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect
    ) {
        bindEffectItem(viewHolder, effect, type)
    }

    /**
     * The tag look is kept only when four things hold: the effect is selected, it is valid, it was
     * last shown with its tag, and the shortcut panel flag is Boolean TRUE. If the effect is
     * selected and valid but its tag was not shown, the pallet is requested and the plain icon
     * still loads. For example, selected, valid, tag shown and panel disabled falls through to
     * loadIcon.
     */
    override fun bindEffectIcon(
        holder: EffectViewHolder,
        effect: LiveEffect
    ) {
        if (selectedEffect == effect && ComposerConfigUtils.isValidEffect(
                effect
            )
        ) {
            if (effect.isTagShown()) {
                // Comparing against Boolean.TRUE treats a missing or null channel value as
                // disabled.
                if (mDataChannel != null && java.lang.Boolean.TRUE == mDataChannel.get(
                        ShortcutPanelEnabledState::class.java
                    )
                ) {
                    prepareIcon(holder, effect)
                    return
                }
            } else if (mDataChannel != null && java.lang.Boolean.TRUE == mDataChannel.get(
                    ShortcutPanelEnabledState::class.java
                )
            ) {
                mDataChannel.put(ToShowShortCutPanelPallet::class.java, true)
            }
        }
        loadIcon(holder, effect)
    }

    /**
     * The base behaviour runs first. Tag cells whose valid effect is not in tag mode then ask the
     * channel to show the shortcut pallet, but only when the panel is enabled.
     */
    override fun handleShortcutSelect(
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect,
        viewType: Int
    ) {
        super.handleShortcutSelect(viewHolder, effect, viewType)
        ViewUtils.setVisible(if (viewHolder is BackgroundViewHolder) viewHolder.backgroundView else null)
        if (viewHolder is EffectTagViewHolder && ComposerConfigUtils.isValidEffect(effect) && ViewUtils.isFalse(
                effect.isTagShown()
            )
        ) {
            if (mDataChannel != null && java.lang.Boolean.TRUE == mDataChannel.get(
                    ShortcutPanelEnabledState::class.java
                )
            ) {
                mDataChannel.put(ToShowShortCutPanelPallet::class.java, true)
            }
        }
    }

    /**
     * Hides the background with INVISIBLE, so the cell keeps its layout space. A tag that is still
     * expanded collapses to the icon, so an unselected cell never keeps its expanded look.
     */
    override fun handleUnselect(
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect,
        type: Int
    ) {
        super.handleUnselect(viewHolder, effect, type)
        ViewUtils.setInvisible(if (viewHolder is BackgroundViewHolder) viewHolder.backgroundView else null)
        if (viewHolder is EffectTagViewHolder && ViewUtils.isVisible(viewHolder.tagView)) {
            loadIcon(viewHolder, effect)
        }
    }

    /**
     * Background cells get the shared drawable and the click code 11. Tag cells get the click code
     * 12 and also pass through selection handling, accessibility setup and icon binding.
     */
    override fun bindEffectItem(
        viewHolder: RecyclerView.ViewHolder,
        effect: LiveEffect,
        viewType: Int
    ) {
        if (viewHolder is BackgroundViewHolder) {
            if (viewHolder.backgroundView != null) {
                viewHolder.backgroundView!!.setBackgroundResource(R.drawable.ef0)
            }
            // Visibility here follows the adapter's current selectedEffect, not the bound item, so
            // every background cell shows or hides together.
            ViewUtils.setVisibleOrGone(
                viewHolder.backgroundView,
                EffectTypeChecker.isSelectedType(selectedEffect)
            )
            ViewExtensions.bindClickListener(
                HolderClickListener(
                    this,
                    viewHolder,
                    11
                ), viewHolder.itemView
            )
        } else if (viewHolder is EffectTagViewHolder) {
            viewHolder.frameView.setBackgroundResource(R.drawable.ef0)
            bindItemState(viewHolder, effect)
            LiveEffect.DEFAULT_ICON
            // The selected or unselected state is applied before bindEffectIcon runs, so the icon
            // binding below has the final say on which look remains.
            if (EffectModelUtils.isSameEffect(
                    selectedEffect,
                    effect
                )
            ) {
                handleShortcutSelect(viewHolder, effect, viewType)
            } else {
                handleUnselect(viewHolder, effect, viewType)
            }
            // The effect name becomes the spoken label for the icon view.
            viewHolder.progressView.contentDescription = effect.getName()
            ViewExtensions.bindClickListener(
                EffectClickListener(
                    this,
                    effect,
                    viewHolder,
                    12
                ), viewHolder.itemView
            )
            // Accessibility services are told the item behaves as a Button.
            AccessibilityActionBinder.bindInitCallback(viewHolder.itemView) {
                it.className = Button::class.java.name
            }
            bindEffectIcon(viewHolder, effect)
            // Locked effects stop here after the holder is released, so the badge is hidden only
            // for unlocked effects.
            if (isEffectLocked(effect)) {
                releaseHolder(viewHolder)
                return
            }
            if (viewHolder is EffectViewHolder) {
                ViewUtils.setGone(viewHolder.badgeView)
            }
        }
    }

    /**
     * A tap on a cell whose tag is visible is consumed: returning false skips the base pre-select,
     * and the tap instead collapses the tag and requests the shortcut pallet. Every other tap goes
     * to the base logic.
     */
    override fun onItemPreSelect(
        effect: LiveEffect,
        viewHolder: RecyclerView.ViewHolder,
        byUser: Boolean
    ): Boolean {
        if (viewHolder is EffectTagViewHolder && ViewUtils.isVisible(viewHolder.tagView)) {
            loadIcon(viewHolder, effect)
            if (mDataChannel != null) {
                mDataChannel.put(ToShowShortCutPanelPallet::class.java, true)
            }
            return false
        }
        return super.onItemPreSelect(effect, viewHolder, byUser)
    }

    /**
     * Both branches load the same icon request into progressView, sized by resolveIconSize from
     * progressView's measured size. That size is 0 before layout unless a size was cached. When
     * the tag is visible, progressView starts transparent and fades in linearly over 350 ms while
     * the tag fades out, and EffectTagShowingState false is posted. Otherwise the icon appears at
     * full opacity at once.
     */
    fun loadIcon(holder: EffectViewHolder, effect: LiveEffect) {
        if (holder !is EffectTagViewHolder) {
            return
        }
        val iconSize = resolveIconSize(holder, holder.progressView.width, holder.progressView.height)
        val iconWidth = iconSize.first
        val iconHeight = iconSize.second
        if (ViewUtils.isVisible(holder.tagView)) {
            ViewExtensions.setAlphaValue(holder.progressView, 0f)
            ViewUtils.setVisible(holder.progressView)
            val request = LiveImageLoader.newBuilder().withUrlList(
                "live_effect_grid_list",
                effect.getIcon()?.urlList
            )
            request.rgb565Override = false
            request.placeholderRes = R.drawable.eg_
            request.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
            request.overrideWidth = iconWidth
            request.overrideHeight = iconHeight
            request.listener = EffectIconLoadListener(effect, this)
            request.into(holder.progressView)
            if (holder.tagView != null) {
                ViewFadeOutHelper.fadeOut(holder.tagView)
            }
            holder.progressView.animate().alpha(1f).setDuration(350).setInterpolator(
                LinearInterpolator()
            )
            if (mDataChannel != null) {
                mDataChannel.post(EffectTagShowingState::class.java, false)
            }
        } else {
            ViewExtensions.setAlphaValue(holder.progressView, 1.0f)
            ViewUtils.setVisible(holder.progressView)
            val request = LiveImageLoader.newBuilder().withUrlList(
                "live_effect_grid_list",
                effect.getIcon()?.urlList
            )
            request.rgb565Override = false
            request.placeholderRes = R.drawable.eg_
            request.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
            request.overrideWidth = iconWidth
            request.overrideHeight = iconHeight
            request.listener = EffectIconLoadListener(effect, this)
            request.into(holder.progressView)
        }
        // The flag is cleared on both paths, so the next bindEffectIcon picks the plain icon.
        effect.setTagShown(false)
    }


    //显示标签视图并加载其图标
    fun prepareIcon(holder: EffectViewHolder, effect: LiveEffect) {
        if (holder !is EffectTagViewHolder) {
            return
        }
        // tagView is nullable, so the tag is inflated before its visibility is read.
        holder.inflateTag()
        // An already visible tag is left alone, so repeated calls don't reload the image or
        // restart the fade.
        if (ViewUtils.isVisible(holder.tagView)) {
            return
        }
        if (holder.tagView != null) {
            ViewHelper.prepareView(holder.tagView)
            // Alpha is set to 0 before the view is made visible, so the tag fades in instead of
            // flashing at full opacity.
            holder.tagView!!.alpha = 0f
        }
        ViewUtils.setVisible(holder.tagView)
        // If the tag or its icon view is missing, the method returns with the tag visible but no
        // image loaded, no flag set and no state posted. Sizes are taken from the tag's icon view,
        // not progressView.
        val iconWidth = holder.tagView?.iconView?.width ?: return
        val iconHeight = holder.tagView?.iconView?.height ?: return
        val iconSize = resolveIconSize(holder, iconWidth, iconHeight)
        val request = LiveImageLoader.newBuilder().withUrlList(
            "live_effect_grid_list",
            effect.getIcon()?.urlList
        )
        request.rgb565Override = false
        request.placeholderRes = R.drawable.eg_
        request.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
        request.overrideWidth = iconSize.first
        request.overrideHeight = iconSize.second
        request.listener = EffectIconLoadListener(effect, this)
        request.into(if (holder.tagView == null) null else holder.tagView!!.iconView)
        // The plain icon fades out while the tag fades in over the same 350 ms, cross-fading the
        // two looks.
        ViewFadeOutHelper.fadeOut(holder.progressView)
        if (holder.tagView != null) {
            val propertyAnimator = holder.tagView!!.animate()
            propertyAnimator?.alpha(1f)?.setDuration(350)?.setInterpolator(LinearInterpolator())
        }
        effect.setTagShown(true)
        if (mDataChannel != null) {
            mDataChannel.post(EffectTagShowingState::class.java, true)
        }
    }

    /**
     * View type NONE builds a background cell; every other type builds a tag cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == EffectItemType.NONE.getValue()) {
            BackgroundViewHolder(
                ViewExtensions.inflate(
                    ViewExtensions.layoutInflaterOf(parent.context),
                    R.layout.gec,
                    parent,
                    false
                )
            )
        } else {
            EffectTagViewHolder(
                ViewExtensions.inflate(
                    ViewExtensions.layoutInflaterOf(parent.context),
                    R.layout.gek,
                    parent,
                    false
                )
            )
        }
        // If no fragment is found, the exception is swallowed and the fragment tag is simply not
        // set.
        try {
            holder.itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent))
        } catch (ignored: Throwable) {
        }
        // The parent's hash code is stored on the item view so the holder can be matched to the
        // RecyclerView that created it.
        holder.itemView.setTag(
            R.id.xrv,
            parent.hashCode()
        )
        // The item view is inflated without attaching, so a parent here is unexpected. When the
        // setting allows it (default true, including when reading the setting throws), the case is
        // reported and the view is detached before being returned.
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (catchCrash) {
                    CrashHookReporter.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(
                            holder.javaClass.name
                        ).append(" parent ").append(parent.javaClass.name).append(" viewType ")
                            .append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewExtensions.detachFrom(
                            holder.itemView,
                            itemParent
                        )
                    }
                }
            }
        } catch (throwable: Exception) {
            ExceptionReporter.report(throwable)
            ExceptionLogger.log(throwable)
        }
        // The last created holder class is recorded as context for crash reports.
        CrashContext.lastViewHolderClassName = holder.javaClass.name
        return holder
    }

    companion object {
        /**
         * 计算图标加载尺寸，开启面板图标尺寸优化时优先使用缓存的尺寸
         */
        @JvmStatic
        fun resolveIconSize(holder: EffectViewHolder, width: Int, height: Int): Pair<Int, Int> {
            // With the optimization off, the given size is returned unchanged. With it on, the
            // first holder whose progressView layout params are both positive stores them in the
            // static effectIconSize, shared by all holders and adapters. For example, 56x56 layout
            // params give (56, 56) for every later call, including prepareIcon's tag icon.
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2) caches nothing and falls back to the
            // passed-in size.
            if (LiveBroadcastPictureMemOpt.fitEffectPanelIconSize()) {
                if (LiveBroadcastPictureMemOpt.effectIconSize == null) {
                    val layoutParams: ViewGroup.LayoutParams = holder.progressView.layoutParams
                    val widthFromLayout = layoutParams.width
                    val heightFromLayout = layoutParams.height
                    if (widthFromLayout > 0 && heightFromLayout > 0) {
                        LiveBroadcastPictureMemOpt.effectIconSize = Pair(widthFromLayout, heightFromLayout)
                    }
                }
                val iconWidth = LiveBroadcastPictureMemOpt.effectIconSize?.first ?: width
                val iconHeight = LiveBroadcastPictureMemOpt.effectIconSize?.second ?: height
                return Pair(iconWidth, iconHeight)
            }
            return Pair(width, height)
        }
    }
}
