/*
 * Presents a mix-live card's assem and its Aweme as an ad card view. Context, item view, card view
 * and ad background are all read from the assem when asked.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem

class MixLiveCardHost(
    val assem: SearchMixLiveCardContentAssem,
    private val aweme: Aweme
) : AdCardView2 {

    override fun getEventSource(): ActionCallback11? {
        // Goes from the assem's host to the card ability, then to the view holder's adapter data.
        // Any missing link, or the setting being off, returns null.
        val mneHost = AbilityLocator.getHost(assem)
        return AbilityLocator.find(mneHost, SearchServiceCenter.CardCommonAbility::class.java, null)
            ?.viewHolder?.let { holder ->
                SearchMixFeedHelper.findCardListener(holder)?.data?.let {
                    if (BoolSettingHolder.enabled) ActionCallback11(
                        AssemUtils.getOwner(assem),
                        aweme,
                        holder,
                        SearchMixFeedHelper.toFeedItems(it)
                    ) else null
                }
            }
    }

    /**
     * Returns a factory rather than a payload, so each holder gets a payload built from its own
     * itemView.
     */
    override fun getBindingPayload() = { holder: RecyclerView.ViewHolder ->
        SearchBindingPayload(aweme, assem.getInfoView(), holder.itemView)
    }

    override fun getContext(): Context {
        return assem.context
    }

    override fun getAweme(): Aweme {
        return aweme
    }

    override fun getItemView(): ViewGroup? {
        // Returns null when the content view is not a ViewGroup.
        return assem.contentView as? ViewGroup
    }

    override fun getCardView(): View? {
        return assem.getInfoView()
    }

    override fun getAdBackground(): ViewGroup {
        return assem.adBackground.value
    }
}
