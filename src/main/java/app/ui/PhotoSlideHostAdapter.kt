/*
 * Implements PhotoFeedViewHost by forwarding each call to the photo slide assem. Most methods look
 * up an ability by class in the assem's ability scope and call it, doing nothing or returning null
 * when the ability is absent. Per-position methods fetch the slide holder and act only when it is
 * a SmartImagePhotoViewHolderV2.
 */
package app.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellViewAbility
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility
import com.ss.android.ugc.aweme.feed.assem.multitag.FeedMultiAnchorAbility
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.InteractInfoAuthorInfoAbility
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import kotlin.jvm.internal.AwS9S0002000_11

class PhotoSlideHostAdapter(@JvmField val assem: FeedPhotoSlideAssem) : PhotoFeedViewHost {
    override fun getTitleView(): View? = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), FeedMultiAnchorAbility::class.java, null)?.getTitleView()

    override fun setCoverAlpha(position: Int) {
        // The alpha is always 0; only the position varies.
        assem.setAlpha(0f, position)
    }

    /**
     * Acts on the slide indicator, hiding it, rather than on any cover view.
     */
    override fun hideCover() {
        AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), ISlideIndicatorAbility::class.java, null)?.setIndicatorVisible(false)
    }

    override fun getAvatarView(): View? = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), InteractRightAreaAttachAbility::class.java, null)?.getAttachView()

    override fun setCoverHeight(height: Int) {
        // The height is forwarded as the interact info area's offset.
        AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), InteractInfoAreaAttachAbility::class.java, null)?.setAreaOffset(height)
    }

    override fun showCover(url: String?, animate: Boolean, placeholder: Drawable?, bounds: Rect?) {
        // When animate is false, only the video cell cover is hidden, and the url, placeholder and
        // bounds are ignored.
        if (animate) {
            (assem.videoCellAbilityLazy.value as IVideoCellViewAbility?)?.showCover()
            assem.getCoverController().showCover(placeholder, url)
            // Bounds are applied after showCover and only when given.
            if (bounds != null) {
                assem.getCoverController().setCoverBounds(bounds.left, bounds.top, bounds.right, bounds.bottom, url)
            }
        } else {
            (assem.videoCellAbilityLazy.value as IVideoCellViewAbility?)?.hideCover()
        }
    }

    /**
     * Returns null when no holder exists at the position.
     */
    override fun getChildView(position: Int): View? = assem.getHolderAt(position)?.itemView

    /**
     * Each of the three abilities is looked up separately, so a missing one skips only its own
     * step. The pair values are truncated by toInt, so 2.7 becomes 2.
     */
    override fun setCoverPair(offset: Int, pair: Pair<Number, Number>, show: Boolean) {
        AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), TranslationAbility::class.java, null)?.setTranslationOffset(offset)
        AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), InteractInfoAuthorInfoAbility::class.java, null)?.setAuthorInfoOffsets(pair.first.toInt(), pair.second.toInt())
        AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), IUpvoteGuideAbility::class.java, null)?.setGuideVisible(show)
    }

    /**
     * Holders of other types ignore the call.
     */
    override fun setCoverState(position: Int, showCover: Boolean, animate: Boolean) {
        val holder = assem.getHolderAt(position)
        if (holder is SmartImagePhotoViewHolderV2) {
            if (showCover) {
                holder.showSmartCover(animate)
            } else {
                holder.hideSmartCover(animate)
            }
        }
    }

    /**
     * The cover view returned here is the slide indicator's view.
     */
    override fun getCoverView(): View? = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), ISlideIndicatorAbility::class.java, null)?.getIndicatorView()

    override fun setImageScale(position: Int, scale: Int, scaleType: ImageView.ScaleType) {
        val holder = assem.getHolderAt(position)
        if (holder is SmartImagePhotoViewHolderV2) {
            holder.setSmartImageScale(scale, scaleType)
        }
    }

    override fun setImageSize(width: Int, height: Int) {
        // Image size is pushed into the view model's state as a reducer built from the width and
        // height.
        assem.viewModel().setState(AwS9S0002000_11(width, height, 1))
    }

    override fun setOutlineProvider(roundCorner: Int, outlineProvider: ViewOutlineProvider?) {
        // The first argument is used as the holder position.
        val holder = assem.getHolderAt(roundCorner)
        if (holder is SmartImagePhotoViewHolderV2) {
            holder.coverView.outlineProvider = outlineProvider
            // A null provider clears the outline but leaves clipToOutline as it was.
            if (outlineProvider != null) {
                holder.coverView.clipToOutline = true
            }
        }
    }

    /**
     * Clearing the cover clears the interact description through its ability.
     */
    override fun clearCover() {
        (assem.interactDescAbilityLazy.value as InteractInfoDescAbility?)?.clearDesc()
    }

    override fun getImageTransition(): PagerView3? = assem.photoSlidesView

    override fun getImageView(): ImageView? = (assem.videoCellAbilityLazy.value as IVideoCellViewAbility?)?.getCoverImage()
}
