/*
 * Hosts a mix page for an esports tab. The init block registers a highlight card type, seeds the
 * common params and subscribes the host to page state callbacks, which it drops again on destroy.
 * Each visibility change launches an IO coroutine that supplies a DSL whose first decorator route
 * depends on tabType. First-page loading is traced twice: one event at start, and a single show
 * event once loading has finished and the page is visible, whichever of the two happens last.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EsportsHost(context: Context) : BaseMixPageHost(context, "game_esports_xtab"),
    MixViewBindable {

    var tabType: String = ""
    var entranceType: String = ""
    var filterTags: List<String> = emptyList()
    /**
     * Becomes true once the show trace is sent, so traceFirstPageShow sends that event at most
     * once per host.
     */
    var firstPageShown = false
    /**
     * Set when the first page finishes while hidden, so the next onPageShow sends the show trace;
     * it is never cleared, but firstPageShown stops repeats.
     */
    var pendingFirstPageShow = false

    init {
        mixPage.presenter.registerCard("esports_highlight_card", XTabESportsHighlightCard::class.java, null)
        MixDataHelper.putData(commonParams, "entrance_type", "xtab")

        MixDataHelper.putData(commonParams, "scene", 0)
        mixPage.registerStateListener(this)
    }

    override fun onFirstPageStart() {
        Logger.info(TAG, "$tabType onFirstPageStart")
        val event = LiveEventFactory.createEvent("livesdk_game_esport_xtab_first_page_trace")
        // Tracking params are flattened into string pairs before being attached to the event.
        event.putAllParams(MixDataHelper.toMap(trackingParams).toStringMap())
        event.putValue("first_page_begin", "action")
        event.eventLogger()
    }

    override fun onPageShow() {
        super.onPageShow()
        Logger.info(TAG, "$tabType onShow")
        // Covers the case where loading finished first: the show trace is deferred until the page
        // actually appears.
        if (!firstPageShown && pendingFirstPageShow) traceFirstPageShow()
    }

    override fun onPageHide() {
        super.onPageHide()
        Logger.info(TAG, "$tabType onHide")
    }

    override fun onPageDestroy() {
        super.onPageDestroy()
        Logger.info(TAG, "$tabType onDestroy")
        mixPage.unregisterStateListener(this)
    }

    override fun onFirstPageCancel() {
        Logger.info(TAG, "$tabType onFirstPageCancel")
    }

    override fun onFirstPageFinish(success: Boolean) {
        Logger.info(TAG, "$tabType onFirstPageFinish success: $success")
        // For example, if finish arrives while hidden, pendingFirstPageShow is set and a later
        // onPageShow sends the trace. success is not consulted here, so a failed load is traced
        // the same way.
        if (visible) traceFirstPageShow()
        else pendingFirstPageShow = true
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Tabs differ only in the first route: highlights, the score/guess/schedule group, or any
        // other value including the empty default. Each branch adds the xtab card route second.
        when (tabType) {
            "highlights" -> mixPage.coroutineScope.launch(Dispatchers.IO) {
                provideDsl(object : Dsl {

                    override fun MixDslBuilder.build() {
                        decoratorRouter("decorator_highlights_dsl_request")
                        decoratorRouter("decorator_xtab_card_request")
                    }

                })
            }
            "score", "guess", "schedule" -> mixPage.coroutineScope.launch(Dispatchers.IO) {
                provideDsl(object : Dsl {

                    override fun MixDslBuilder.build() {
                        decoratorRouter("decorator_dsl_request")
                        decoratorRouter("decorator_xtab_card_request")
                    }

                })
            }
            else -> mixPage.coroutineScope.launch(Dispatchers.IO) {
                provideDsl(object : Dsl {

                    override fun MixDslBuilder.build() {
                        decoratorRouter("decorator_fallback_dsl_request")
                        decoratorRouter("decorator_xtab_card_request")
                    }

                })
            }
        }
    }

    override fun addFragment(fragmentManager: FragmentManager) {
    }

    fun traceFirstPageShow() {
        // Guard so repeated shows or finishes send the show event only once.
        if (firstPageShown) return
        val event = LiveEventFactory.createEvent("livesdk_game_esport_xtab_first_page_trace")
        event.putAllParams(MixDataHelper.toMap(trackingParams).toStringMap())
        event.putValue("first_page_show", "action")
        event.eventLogger()
        firstPageShown = true
    }

    companion object {
        private const val TAG = "ESportsMixPageHost"
    }
}
