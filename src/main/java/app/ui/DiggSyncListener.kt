/*
 * Listens for ShareEvent and, for events of type 13 whose payload matches the card's item id,
 * copies the digg state into the card's aweme and rebinds the digg text. Work happens only while
 * the card content reports itself visible. The like flag is first taken from the event extras and
 * then replaced by the service's copy of the item when the service returns one.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui.SearchMediaTextDescAssem

class DiggSyncListener(
    private val assem: SearchMediaTextDescAssem
) :
    TypedEventHandler {

    override fun getType(): Class<ShareEvent> {
        return ShareEvent::class.java
    }

    override fun handle(event: Any) {
        val shareEvent = event as ShareEvent
        if (shareEvent.type == 13) {
            val searchCardContent =
                paramsOf(assem) as SearchCardContent
            val contentInfo = searchCardContent.getContentInfo()
            if (contentInfo.getItemVisibility().visible) {
                val awemeService =
                    assem.descKey.value as IAwemeService
                // A null payload is looked up as an empty id.
                val realAweme = awemeService.getAwemeById(
                    shareEvent.payload as String?
                        ?: ""
                )
                val aweme =
                    (paramsOf(assem) as AwemeHolder).getAweme()
                // Events for other items are dropped, so only the card's own item is updated.
                if (aweme.aid == shareEvent.payload) {
                    val bundle = shareEvent.extras
                    bundle?.getInt("user_digged")?.let {
                        aweme.userDigg = it
                    }
                    if (realAweme != null) {
                        aweme.userDigg = realAweme.userDigg
                        val statistics = realAweme.statistics
                        if (statistics != null) {
                            val diggCount = statistics.diggCount
                            // Only the digg count changes; the other statistics on the card's
                            // aweme are kept.
                            aweme.statistics.diggCount = diggCount
                        }
                    }
                    assem.bindDiggText()
                }
            }
        }
    }
}
