/*
 * A single View.OnAttachStateChangeListener serves four attach behaviours and one detach
 * behaviour, picked by the integer type, and the untyped first, second and third slots hold
 * whatever objects each branch casts them to. Types 0, 2 and 3 first remove this listener from the
 * view held in first, so their report or registration runs once per listener. Type 1 stays
 * registered and pairs its two callbacks. On attach it adds the observer in second to a lifecycle
 * found through the holder's item view. On detach it removes that observer and caches the Aweme
 * id.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.ui.IMDPMobAbility
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.creative.CardActionReportData
import kotlin.jvm.internal.AwS529S0100000_2

/** Attach state listener whose behaviour is selected by [type]. */
class AttachStateChangeListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val type: Int,
) : View.OnAttachStateChangeListener {

    fun onGuideCardAttached(view: View) {
        (first as View).removeOnAttachStateChangeListener(this)
        val guideCreateVideoWithEffectModel = second as GuideCreateVideoWithEffectModel
        val guideCardViewHolder2 = third as GuideCardViewHolder2
        // Three conditions must hold: the model is not yet reported, the card view is visible (0
        // is View.VISIBLE), and lastShownId differs from cardKey. For example, lastShownId "a"
        // with cardKey "a" skips both reports.
        if (!guideCreateVideoWithEffectModel.isReported && guideCardViewHolder2.cardView.visibility == 0
            && !guideCardViewHolder2.lastShownId.equals(guideCreateVideoWithEffectModel.cardKey)) {
            // Two reports go out. One is a card event of type SHOW. The other is an action report
            // whose CardActionReportData carries the model's card id, card type, content id and
            // extra.
            GuideCardReporter.reportCardEvent(guideCreateVideoWithEffectModel, CardEventType.SHOW)
            val model = second as GuideCreateVideoWithEffectModel
            GuideCardReporter.reportAction(null, BannerAction2.SHOW,
                CardActionReportData(model.cardId, model.cardType, model.contentId, model.extra))
        }
        // This runs whether or not a show was reported, so a later attach with the same card key
        // fails the lastShownId test. A null key is stored as an empty string.
        val str = (second as GuideCreateVideoWithEffectModel).cardKey
        (third as GuideCardViewHolder2).lastShownId = str ?: ""
    }

    fun onMusicAttached(view: View) {
        val holder = first as MusicSquareViewHolder
        holder.hasPendingBind = false
        // The ability is looked up from the scope of the holder's item view. If the ability or its
        // lifecycle is null, no observer is added and the detach branch has nothing to remove.
        val iMDPMobAbility = AbilityRegistry.getAbility(AbilityScope.fromView(holder.itemView, null),
            IMDPMobAbility::class.java, null)
        if (iMDPMobAbility != null) {
            val lifecycle = iMDPMobAbility.getLifecycle()
            if (lifecycle != null) {
                lifecycle.addObserver(second as LifecycleObserver)
            }
        }
    }

    fun onSlashCellAttached(view: View) {
        (first as View).removeOnAttachStateChangeListener(this)
        val anchor = third as View
        // Both the registration and the tag write depend on finding a RecyclerView from the view
        // in third. If none is found, the listener has still been removed and nothing else
        // happens.
        val recyclerView = SlashCell.findRecyclerView(anchor)
        if (recyclerView != null) {
            SlashComponentRegistry.getInstance().register(AwS529S0100000_2(recyclerView, 1271))
            (third as View).setTag(R.id.xrv, recyclerView.hashCode())
        }
    }

    fun onBannerAttached(view: View) {
        (first as View).removeOnAttachStateChangeListener(this)
        // The show is reported only if the holder's current item still equals the item captured in
        // third and the banner view is visible. This means a holder rebound to another item
        // reports nothing.
        if ((second as InspirationBannerViewHolder).currentItem == third as SearchCSIBannerItemModel?
            && (second as InspirationBannerViewHolder).bannerView.visibility == 0) {
            (second as InspirationBannerViewHolder).reportEvent(third as SearchCSIBannerItemModel?, CardAction2.SHOW, null)
        }
    }

    fun onMusicDetached(view: View) {
        val holder = first as MusicSquareViewHolder
        holder.hasPendingBind = false
        val iMDPMobAbility = AbilityRegistry.getAbility(AbilityScope.fromView(holder.itemView, null),
            IMDPMobAbility::class.java, null)
        if (iMDPMobAbility != null) {
            val lifecycle = iMDPMobAbility.getLifecycle()
            if (lifecycle != null) {
                lifecycle.removeObserver(second as LifecycleObserver)
            }
        }
        // A null Aweme skips the cache write, so detach then only clears the flag and removes the
        // observer.
        val aweme = third as Aweme?
        if (aweme != null) {
            val aid = aweme.aid
            IntCache.put(0, aid, "video")
        }
    }

    /**
     * Types outside 0 to 3 make attach a no-op.
     */
    override fun onViewAttachedToWindow(view: View) {
        val i = this.type
        if (i == 0) {
            onGuideCardAttached(view)
        } else if (i == 1) {
            onMusicAttached(view)
        } else if (i == 2) {
            onSlashCellAttached(view)
        } else if (i == 3) {
            onBannerAttached(view)
        }
    }

    /**
     * Only type 1 has detach work; every other type ignores detach.
     */
    override fun onViewDetachedFromWindow(view: View) {
        val i = this.type
        if (i == 1) {
            onMusicDetached(view)
        }
    }
}
