/*
 * Runs a drama card click once a DramaDNUFeedCardConfig has been obtained. It picks a denial toast
 * from the config's two flags and shows it when the context resolves to an activity. When neither
 * flag is false, a guide card looks for a tab tagged Drama. If it finds one, it records tracking
 * and pending-series state and selects that tab. In every other allowed case, the helper's
 * sendSeriesCardEvent opens the inner feed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesCommonETServiceImpl

public final class DramaCardClickAction(
    val config: DramaDNUFeedCardConfig,
    val context: Context,
    val aweme: Aweme,
    val seriesId: Long?,
    val ability: HomeViewPagerAbility?,
    val helper: DramaCardHelper,
    val extraId: Long?,
) : () -> Unit {
    override fun invoke() {
        // A false shouldShowCard takes priority over shouldShowInnerFeed, and only that case also
        // posts an event with reason permission_deny. Null flags count as allowed and give no
        // toast.
        val denyToast = when {
            config.shouldShowCard == false -> {
                EventBus3.post(MiniDramaSpecialCardEvent(shouldShow = false, fromOuterSetting = false, reason = "permission_deny"))
                config.notShowCardToast
            }
            config.shouldShowInnerFeed == false -> {
                config.notShowInnerFeedToast
            }
            else -> {
                null
            }
        }
        // The toast needs both a resolvable activity and a chosen message; denial still stops the
        // navigation below even when no activity is found.
        ActivityResolver2.findActivity(context)?.let { activity ->
            denyToast?.let { toast ->
                val toastBuilder = ToastBuilder3(activity)
                toastBuilder.setText(toast)
                toastBuilder.show()
            }
        }
        // Null flags pass this check as well as true ones, so a config that leaves both unset
        // proceeds.
        if (config.shouldShowCard != false && config.shouldShowInnerFeed != false) {
            // A guide card switches to the Drama tab when it exists instead of opening the inner feed
            if (aweme.mPaidContentInfo?.getMiniDramaCardInfo()?.getCardType() == "drama_guide") {
                (ActivityProvider2.getCurrentActivity() as? HostActivity)
                    ?.let { MainActivityScopes.getScope(it) }
                    ?.let { scope -> scope.getHomeTabAbility() }
                    ?.let { tabAbility -> tabAbility.getTabItems(isAvailableTabChange = false) }
                    ?.forEachIndexed { index, tabItem ->
                        if (tabItem.tag() == "Drama" && index >= 0) {
                            SeriesCommonETServiceImpl.getInstance()?.setDramaTabETParam(mapOf(
                                "source_series_card_type" to DramaDnuCardHelper.getSeriesCardStyle(aweme),
                                "source_series_card_id" to DramaDnuCardHelper.getSeriesCardId(aweme),
                                "source_series_card_button" to "collection",
                            ))
                            // The pending series id is stored, and the handled flag reset, only
                            // when the service exists and already has a drama feed. A null
                            // seriesId stores null.
                            SeriesFeedServiceProvider.getService()?.takeIf { it.getDramaFeed() != null }
                                ?.let {
                                    val pendingSeriesId: String? = seriesId?.toString()
                                    DramaTabUtil.seriesIdHandled = false
                                    DramaTabUtil.pendingSeriesId = pendingSeriesId
                                }
                            SeriesFeedServiceProvider.getService()?.takeIf { it.getDramaFeed() != null }
                                ?.let {
                                    DramaTabUtil.setEnterParams(
                                        "homepage_hot",
                                        "fyf_special_shape_card",
                                        DramaDnuCardHelper.getSeriesCardId(aweme),
                                    )
                                }
                            // The return leaves invoke, so the inner feed is not opened and later
                            // tabs are not examined.
                            ability?.selectTab(index, isNeedSmoothScroll = true, menu_tap_show_for_you = false)
                            return
                        }
                    }
            }
            // Reached for non-guide cards, and for guide cards when any link in the scope chain is
            // null or no tab is tagged Drama.
            helper.sendSeriesCardEvent(aweme, extraId)
        }
    }
}
