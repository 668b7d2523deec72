/*
 * Adapts an ad photo card content assem and its feed item to the AdCardHost contract. The aweme,
 * context and item view come from the wrapped objects, and dismissal forwards to the assem. The
 * event source is rebuilt on each read by looking up the card ability in the assem's scope and
 * wrapping its view holder's data.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem
import kotlin.Unit

class AdPhotoCardHost(
    private val assem: SearchAdPhotoCardContentAssem,
    private val feedItem: FeedItemWrapper
) : AdCardHost {

    /**
     * Created once per host; clicks routed through it end in the assem's click-through handling
     * for this feed item.
     */
    private val clickHandler = AdPhotoClickHandler(assem, feedItem)

    override val aweme: Aweme
        get() = feedItem.aweme

    override val container: ViewGroup
        get() = throw NullPointerException()

    override val context: Context
        get() = assem.context

    /**
     * Null when the assem's content view is not a ViewGroup.
     */
    override val itemView: ViewGroup?
        get() = assem.contentView as? ViewGroup

    override fun getCardContainer(): ViewGroup {
        throw NullPointerException()
    }

    override val clickListener:
            Function3<Aweme, String, View, Unit>
        get() = throw NullPointerException()

    override val dismissCallback: () -> Unit
        get() = { assem.dismissRecNoticePop() }

    /**
     * Computed anew on every access, so each read repeats the scope and ability lookup.
     */
    override val eventSource: ActionCallback11?
        get() {
            val aweme = feedItem.aweme
            val scope = getScope(assem)

            val cardCommonAbility: SearchServiceCenter.CardCommonAbility? =
                getAbility(scope, SearchServiceCenter.CardCommonAbility::class.java, null)

            // Yields null if the ability or its view holder is missing.
            val result = cardCommonAbility?.getViewHolder()?.let {
                val holder = it
                val adapterItem = findCardListener(holder)
                val params = adapterItem?.getData()
                // Both data from the holder's card listener and the enabled setting are required;
                // otherwise no callback is produced.
                if (params != null && Settings.enabled) {
                    ActionCallback11(
                        FragmentUtils2.fragmentOf(assem),
                        aweme,
                        holder,
                        toItemList(params)
                    )
                } else {
                    null
                }
            }
            return result
        }
}
