/*
 * Specializes the category adapter for a fixed template-effect panel. When isEnabled is true, both
 * edge slots get PlaceholderHolder89(0) and effects get ProTemplateEffectViewHolder icon holders,
 * sized by isEntranceOptimized. Otherwise the base edge holders are used and effects get
 * EffectTextHolder text holders. On detach it also deselects the effect at index
 * bindingAdapterPosition - 1 when preload or prefetch is on. removeItemAt applies the same
 * one-slot offset between adapter positions and list indices.
 */
package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.FixedStickerListViewModel
import com.ss.android.ugc.tiktok.lite.R

class FixedCategoryStickerAdapter(
    stickerController: StickerController2,
    effectRepository: EffectRepository8,
    dataSource: FixedStickerListViewModel,
    configure: StickerListViewConfigure,
    autoUseMatcher: AutoUseMatcher?,
    clickHandler: ClickHandler10?,
    tabState: OptionalStickerState,
    category: EffectCategoryModel?,
    tabIndex: Int,
    val onIconClick: ThreeArgCallback<Effect, Int, Int, Unit>,
    val videoContext: ShortVideoContext,
    val onItemAction: ThreeArgCallback<Effect, Int, Int, Unit>

) : CategoryStickerAdapter(
    stickerController,
    effectRepository,
    dataSource,
    configure,
    autoUseMatcher,
    clickHandler,
    tabState,
    category,
    tabIndex
) {

    override fun createLeadingHolder(parent: ViewGroup): BaseViewHolder13<Effect> {
        // The enabled state is read each time a holder is created, not once at construction.
        return if(isEnabled()) {
            PlaceholderHolder89(0, parent)
        } else {
            super.createLeadingHolder(parent)
        }
    }

    override fun createTrailingHolder(parent: ViewGroup): BaseViewHolder13<Effect> {
        return if(isEnabled()) {
            PlaceholderHolder89(0, parent)
        }else {
            super.createTrailingHolder(parent)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder13<Effect>) {
        super.onViewDetachedFromWindow(holder)
        // Runs after the base deselection. Here bindingAdapterPosition minus one indexes items, and
        // the range check excludes NO_POSITION, the leading slot and indices past the list.
        if(EffectPrefetchPreloadConfig.propPanelPreloadEnabled() || EffectPrefetchPreloadConfig.propPanelPrefetchEnabled()) {
            val index = holder.bindingAdapterPosition - 1
            if(index >= 0 && index < items.size) {
                val effect = CollectionHelpers.elementAtOrNull(index, items) ?: return
                stickerController.updateSelection(effect, false)
            }
        }
    }

    override fun registerListeners(registry: ViewTypeRegistry<Effect, BaseViewHolder13<Effect>>) {
        // This runs after CategoryStickerAdapter has added its own flag entries, so those are
        // still checked before the entries added here.
        with(registry) {
            if(isEntranceOptimized()) {
                // With the entrance optimization on, title items are matched through a keyed entry
                // that uses itemKey.
                addKeyedHolderFactory({ effect: Effect -> effect.isOrganization },
                    { parent: ViewGroup -> CategoryHolder<Effect>(TitleViewFactory.createTitlePackageView(parent.context)) },
                    keyFactory = { effect: Effect -> itemKey(effect) })
            } else {
                addHolderFactory(matcher = { getItemAt(it)?.isOrganization == true },
                    creator = { CategoryHolder<Effect>(TitleViewFactory.createTitlePackageView(it.context)) })
            }
            addHolderFactory(matcher = { getItemAt(it)?.is20GridLoadState == true }, creator = {
                HotInsHolder(
                    stickerController = stickerController,
                    effectRepository = effectRepository,
                    binder = binder,
                    autoUseMatcher = autoUseMatcher,
                    view = ViewFactory.createHotRecommendRootView(it.context),
                    config = listConfigure.stickerViewHolderConfigure
                )
            })
            addHolderFactory(matcher = { getItemAt(it)?.isLoadMore == true }, creator = {
                LoadMoreHolder(EffectLoadMoreHolderFactory.createLoadMoreHolderView(it.context), listConfigure.stickerViewHolderConfigure)
            })
            // Takes every position that getItemAt resolves, in place of the base class's match-all
            // fallback.
            addHolderFactory(matcher = { getItemAt(it) != null }, creator = { createHolder(it) })
        }
    }

    /**
     * With the optimization the sizes are 100 by 140, otherwise 54 by 76; the third value, 8, is
     * passed to LayoutSizer2 in both cases.
     */
    fun createIconView(parent: ViewGroup): Pair<FrameLayout, StickerDownloadView> = with(if(isEntranceOptimized())
        ValueTriple(100F, 140F, 8F) else ValueTriple(54F, 76F, 8F)) {
        // The first two values are passed both as floats and truncated to ints. For example, 100F
        // and 140F give 100 and 140.
        createItemView(listConfigure.stickerViewHolderConfigure, parent.context, first, second, -2F, -2F,
            first.toInt(), second.toInt(), isEntranceOptimized(), LayoutSizer2(third))
    }

    /**
     * Both branches set autoUseMatcher after constructing the holder.
     */
    fun createHolder(parent: ViewGroup): BaseEffectHolder =
        if(isEnabled()) {
            val iconPair = createIconView(parent)
            val holder = ProTemplateEffectViewHolder(
                iconView = iconPair.first, downloadView = iconPair.second,
                stickerController = stickerController,
                effectRepository = effectRepository,
                dataSource = binder,
                videoContext = videoContext,
                onItemAction = onItemAction
            )
            holder.autoUseMatcher = autoUseMatcher
            holder
        } else {
            // The text layout uses a fixed 60 by 60 size with zero int sizes, and the text is
            // styled through styleTextView.
            val textPair = createItemView(listConfigure.stickerViewHolderConfigure, parent.context, 60F, 60F, -2F, -2F,
                0, 0, false, { })
            val holder = EffectTextHolder(
                textView = textPair.first, downloadView = textPair.second.apply { styleTextView() },
                stickerController = stickerController,
                effectRepository = effectRepository,
                dataSource = binder,
                videoContext = videoContext,
                onItemAction = onItemAction
            )
            holder.autoUseMatcher = autoUseMatcher
            holder
        }

    fun removeItemAt(position: Int) {
        // Adapter position p removes index p - 1. For example, with 3 items, position 4 gives
        // index 3, which is not below the size, so the method returns. Position 3 removes index 2
        // and notifies removal at adapter position 3.
        if (items.size <= position - 1) return
        ListProtector.remove(items, position - 1)
        notifyItemRemoved(position)
    }

    companion object {
        fun StickerDownloadView.styleTextView() {
            // Styling is skipped when the download view has no text view.
            textView?.apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // Falls back to color 0 when the theme attribute does not resolve.
                setTextColor(ThemeAttrResolver2.resolveAttr(R.attr.e5, context) ?: 0)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
