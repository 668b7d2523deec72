/*
 * Reacts to the drama DNU card config. When the config does not ask for the insert video, it
 * removes the drama video from the panel's list, optionally shows a toast, and reports the removal
 * as REMOVE_CARD with the reason "user_under_18". onFeedCard does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse
import com.ss.android.ugc.aweme.series.feed.nujinsertion.component.DramaNUJCardPanelComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class DramaNujCardListener(val component: DramaNUJCardPanelComponent) : FeedCardListener {
    override fun onFeedCard(response: MiniDramaFeedCardResponse?) { }

    override fun onCardConfig(config: DramaDNUFeedCardConfig) {
        // A null shouldShowInsertVideo counts as "not shown", so the removal path runs.
        if (config.shouldShowInsertVideo != true) {
            val viewPagerAbility = component.viewPagerAbility.value as IViewPagerComponentAbility?
            val currentAweme = viewPagerAbility?.getCurrentAweme()
            val srv = SeriesFeedServiceProvider.getService()
            // The drama video is looked up only when the service has a top feed; otherwise it
            // stays null and the removal below is skipped.
            val dramaAweme = if (srv?.getTopFeed() != null) DramaDnuFacade.getDramaAweme() else null
            // Compares by aid; if both sides are null this is true, but a null dramaAweme already
            // skips the removal.
            val isDramaTab = currentAweme?.aid == dramaAweme?.aid || component.isInsertAllowed
            val shouldShowToast = isDramaTab && TextHelper.isNotEmpty(config.notShowInsertVideoToast)
            if (component.containsAweme(dramaAweme) && dramaAweme != null) {
                val dataAbility = component.getDataAbility()
                if (dataAbility != null) {
                    // A non-null result is taken to mean the item was removed; the toast and the
                    // report happen only in that case.
                    val removed = dataAbility.updateItem(dramaAweme, TokenFactory.of("drama_nuj_video_card"))
                    if (removed != null) {
                        if (shouldShowToast) {
                            val ctx = component.panelContext.fragment
                            // The toast needs the panel's fragment, so no toast is shown without
                            // one.
                            if (ctx != null) {
                                val toast = ToastBuilder(ctx)
                                toast.setText(config.notShowInsertVideoToast)
                                toast.show()
                            }
                        }
                        // requestNum and needRetry are passed as null, so need_retry is reported
                        // as "0" and request_num as whatever putObject makes of null.
                        DramaFeedCardReporter.reportSpecialCardFlow(
                            CardStage.REMOVE_CARD,
                            null,
                            null,
                            DramaFeedCardReporter.resolveCardStyle(dramaAweme),
                            "user_under_18",
                            errorCode = "0",
                        )
                    }
                }
            }
        }
    }
}
