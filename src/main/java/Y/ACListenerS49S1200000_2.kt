/*
 * Routes a view click to one of two handlers picked by kind, and each handler casts the untyped
 * target and holder to its own types, so the listener must be built with the types its kind
 * expects. Kind 0 reads target as an Aweme and holder as an AbsMixBottomBarVM, opens a mix or
 * playlist page and logs the click. Kind 1 reads target as a callback and holder as a ValueBox
 * holding a Popup2, runs the callback, reports an event and dismisses the popup.
 */
package Y

import android.view.View
import app.ui.AwemeIdResolver
import app.ui.ClickGuard
import app.ui.EventTracker43
import app.ui.ParamsBuilder
import app.ui.PlayerManager2
import app.ui.PlaylistConsumptionFlag
import app.ui.Popup2
import app.ui.RefreshListener
import app.ui.ValueBox
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getMixFlowParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.bottom.AbsMixBottomBarVM
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.mix.services.PlaylistRouterService

open class ACListenerS49S1200000_2(
    var target: Any?,
    var holder: Any?,
    var stickerId: String?,
    val kind: Int,
) : View.OnClickListener {
    final override fun onClick(view: View?): Unit {
        // Any kind other than 0 or 1 falls into the empty branch, so the click is ignored.
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onClick0(listener: ACListenerS49S1200000_2, view: View?): Unit {
            // A null view ends the handler, because the click check and the page opening both need
            // the view and its context.
            view ?: return
            if (ClickGuard.isClickedWithin(3000L, view)) return
            // If the context is a RefreshListener, a refresh replaces the page opening and logging
            // below unless the mix flow param's from is from_search_mix; a null param also
            // refreshes, because null != "from_search_mix" is true.
            if (view.context is RefreshListener) {
                val currentAweme2 = (listener.target as Aweme).getMixFlowParam()
                if (currentAweme2?.from != "from_search_mix") {
                    (view.context as RefreshListener).onRefresh()
                    return
                }
            }
            val renderLayout: Aweme = listener.target as Aweme
            // The flag only chooses the opener: the view model's mix page when off, the playlist
            // router when on, with the same context, aweme and stickerId either way.
            if (!PlaylistConsumptionFlag.isEnabled()) {
                val vm: AbsMixBottomBarVM = listener.holder as AbsMixBottomBarVM
                vm.openMixPage(view.context, renderLayout, listener.stickerId, false)
            } else {
                PlaylistRouterService.get().openPlaylist(view.context, renderLayout, listener.stickerId, false, true)
            }
            val videoObj: IMixFeedService = ServiceManager.get().getService(IMixFeedService::class.java)
            val from5: String? = listener.stickerId
            val mixId: String? = renderLayout.playlist_info?.mixId
            val entranceId: String? = AwemeIdResolver.getPlaylistEntranceId(renderLayout)
            val authorUid: String? = getAuthorUid(renderLayout)
            // Falls back to 0.0f when there is no current player, player info or position.
            val position: Float = PlayerManager2.getInstance().getCurrentPlayer()?.getPlayerInfo()?.currentPosition?.toFloat() ?: 0.0f
            val video = renderLayout.video
            videoObj.logMixClick(from5, mixId, entranceId, authorUid, position, "click_banner", null, video?.duration)
        }

        @JvmStatic
        fun onClick1(listener: ACListenerS49S1200000_2, view: View?): Unit {
            // The callback runs before the event is reported and the popup is dismissed.
            val positiveCallback: () -> Unit = listener.target as () -> Unit
            positiveCallback.invoke()
            val id: String? = listener.stickerId
            val params: ParamsBuilder = ParamsBuilder()
            params.appendParam("action_type", "click")
            params.appendParam("sticker_id", id)
            EventTracker43.trackEventAll("imagine_studio_generated_sticker_popup", params.eventMap)
            // The popup is read from the box and dismissed only when it is non-null and showing.
            val popup: Popup2? = (listener.holder as ValueBox<*>).element as Popup2?
            if (popup != null && popup.isShowing) {
                ((listener.holder as ValueBox<*>).element as Popup2?)?.dismiss()
            }
        }
    }
}
