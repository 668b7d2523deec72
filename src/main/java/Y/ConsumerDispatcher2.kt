/*
 * Runs one of 22 callbacks picked by the tag given at construction, each framed by a TraceLogger
 * begin/end pair with the same label. Tag 0 handles a BackgroundSwitchEvent. When the app goes to
 * the background while the "For You" tab shows an ad item, it saves the ad's raw JSON, the pager
 * position and item count, the play order, the player position and a launch flag into
 * AdPlayCacheManager's store. When the app returns to the foreground, it clears that cache. Tag 9
 * files each ViewTreeWalkerEvent under its key in ViewTreeWalkerRegistry.eventsByKey, and tags 1–8
 * and 10–21 only emit an empty trace span.
 */
package Y

import X.AdPlayCacheManager
import X.BackgroundSwitchEvent
import X.BasePagerContainer
import X.Consumer2
import X.CurrentAwemeUtils
import X.HostActivity
import X.JsonParser2
import X.PlayerManager2
import X.ScrollablePagerContainer
import X.TopViewHelper
import X.TraceLogger
import X.VideoItemComponent
import X.ViewTreeWalkerEvent
import X.ViewTreeWalkerRegistry
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.api.IFeedService
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

/**
 * One instance serves one callback: the tag is fixed at construction and is the only state, so the
 * same class can be reused for unrelated callbacks.
 */
class ConsumerDispatcher2(
    val tag: Int
) : Consumer2 {

    /**
     * The caller argument is the event. It is read as a BackgroundSwitchEvent for tag 0 and as a
     * ViewTreeWalkerEvent for tag 9, and it is ignored by every other tag. A tag outside 0–21
     * matches no branch and does nothing.
     */
    override fun accept(caller: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("AdAppBackgroundOrExitReport@4b07.backGroundListener\$1")
                // This is a nullable cast, so a null caller skips the whole branch. A caller of
                // another type throws ClassCastException.
                val event = caller as BackgroundSwitchEvent?
                if (event != null) {
                    // A foreground switch goes to the else branch and clears the cache, so a
                    // snapshot written on backgrounding is dropped once the app comes back.
                    if (event.isBackground) {
                        val page = event.page
                        // A missing page gives a null activity, which fails the HostActivity
                        // check, so nothing is stored.
                        val activity = page?.resolveActivity()
                        if (activity is HostActivity) {
                            val hoxFactory = Hox.factory
                            // Backgrounding from any other tab leaves the cache untouched.
                            if (hoxFactory.of(activity).isCurrentTab("For You")) {
                                val aweme = CurrentAwemeUtils.getCurrentAweme(activity)
                                // Only an item that isAdTraffic reports as ad traffic is cached,
                                // and a null current item stores nothing.
                                if (aweme != null && aweme.isAdTraffic()) {
                                    // Current item and item count of the "For You" pager, or nothing on failure
                                    val pagerState: Pair<Int, Int>? = try {
                                        // The lookup chains fragment, then its view, then the
                                        // viewpager id, and a null at any step yields a null
                                        // pager.
                                        val pager: BasePagerContainer? = hoxFactory.of(activity).getFragment("For You")
                                            ?.view
                                            ?.findViewById<ScrollablePagerContainer>(R.id.viewpager)
                                        if (pager == null) {
                                            null
                                        } else {
                                            // A pager with no adapter reports a count of 0. For
                                            // example, a pager showing item 3 of 10 gives Pair(3,
                                            // 10).
                                            Pair(pager.currentItem, pager.adapter?.count ?: 0)
                                        }
                                    } catch (e: Throwable) {
                                        null
                                    }
                                    // Without pager state, both the position and the count are
                                    // stored as 0.
                                    val currentPosition = pagerState?.first ?: 0
                                    val videoCount = pagerState?.second ?: 0
                                    // If the feed service is absent, the play order and the
                                    // duration both stay 0.
                                    val service = pluggableSpi(IFeedService::class.java) as IFeedService?
                                    var playOrder = 0L
                                    var playDuration = 0L
                                    if (service != null) {
                                        val item = service.findItemComponent(activity, aweme, "homepage_hot", true)
                                        // The play order is read only when the found component is
                                        // a VideoItemComponent, and any other result gives 0.
                                        playOrder = if (item is VideoItemComponent) item.getPlayOrder() else 0L
                                        // The duration comes from the player returned by
                                        // PlayerManager2.getPlayer(), not from the component found
                                        // above.
                                        playDuration = PlayerManager2.getPlayer().getCurrentPosition()
                                    }
                                    // Store the current ad and its playback state in Keva
                                    try {
                                        // If serializing or any store call throws, the keys after
                                        // that point are not written and the error is swallowed,
                                        // so the store can hold a partial snapshot.
                                        val rawAdJson = JsonParser2.getInstance().toJson(aweme.awemeRawAd)
                                        val keva = AdPlayCacheManager.getKeva()
                                        keva.storeString("cached_aweme_raw_ad", rawAdJson)
                                        keva.storeInt("video_nums", videoCount)
                                        keva.storeInt("current_position", currentPosition)
                                        keva.storeLong("play_order", playOrder)
                                        keva.storeLong("play_duration", playDuration)
                                        // The launch type is 1 when TopViewHelper.launchFlag is
                                        // set and 0 otherwise.
                                        keva.storeInt("launch_type", if (TopViewHelper.launchFlag) 1 else 0)
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                        }
                    } else {
                        AdPlayCacheManager.clearCache()
                    }
                }
                TraceLogger.end("AdAppBackgroundOrExitReport@4b07.backGroundListener\$1")
            }

            // Tags 1–8 and 10–21 ignore the caller and only record an empty trace span under their
            // own label.
            1 -> {
                TraceLogger.begin("DownloadLiveReplayMethod\$DownloadProxyCallBack@d181.onSuccess\$1L")
                TraceLogger.end("DownloadLiveReplayMethod\$DownloadProxyCallBack@d181.onSuccess\$1L")
            }

            2 -> {
                TraceLogger.begin("DownloadLiveReplayMethod\$DownloadProxyCallBack@d181.onSuccess\$2L")
                TraceLogger.end("DownloadLiveReplayMethod\$DownloadProxyCallBack@d181.onSuccess\$2L")
            }

            3 -> {
                TraceLogger.begin("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded\$3L")
                TraceLogger.end("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded\$3L")
            }

            4 -> {
                TraceLogger.begin("I18nCenterV2@f9b7.asyncGetTranslation\$1L")
                TraceLogger.end("I18nCenterV2@f9b7.asyncGetTranslation\$1L")
            }

            5 -> {
                TraceLogger.begin("I18nCenterV3@f9b6.<field>\$1\$onUpdated\$1L")
                TraceLogger.end("I18nCenterV3@f9b6.<field>\$1\$onUpdated\$1L")
            }

            6 -> {
                TraceLogger.begin("I18nCenterV3@f9b6.<field>\$1\$onUpdated\$2L")
                TraceLogger.end("I18nCenterV3@f9b6.<field>\$1\$onUpdated\$2L")
            }

            7 -> {
                TraceLogger.begin("MusicAwemeModel@3103.fetchCombinedResult\$4L")
                TraceLogger.end("MusicAwemeModel@3103.fetchCombinedResult\$4L")
            }

            8 -> {
                TraceLogger.begin("StickerPropAwemeModel@a55.fetchList2\$4L")
                TraceLogger.end("StickerPropAwemeModel@a55.fetchList2\$4L")
            }

            9 -> {
                // The cast runs before the trace begins. Here the caller is expected to be a
                // non-null ViewTreeWalkerEvent, because the next lines dereference it with !!.
                val event = caller as ViewTreeWalkerEvent?
                TraceLogger.begin("ViewTreeWalker@dfb.getViewTreeWalkerDisposable\$1L")
                val registry = ViewTreeWalkerRegistry
                val key = event!!.key
                // An event with a null key is dropped without being stored.
                if (key != null) {
                    // The list for a key is created on first use, and later events with the same
                    // key are appended in arrival order with duplicates kept. For example, two
                    // events keyed "a" leave eventsByKey["a"] holding both.
                    if (!registry.eventsByKey.containsKey(key)) {
                        registry.eventsByKey[key] = ArrayList()
                    }
                    registry.eventsByKey[key]!!.add(event)
                }
                TraceLogger.end("ViewTreeWalker@dfb.getViewTreeWalkerDisposable\$1L")
            }

            10 -> {
                TraceLogger.begin("ViewTreeWalker@dfb.getViewTreeWalkerDisposable\$2L")
                TraceLogger.end("ViewTreeWalker@dfb.getViewTreeWalkerDisposable\$2L")
            }

            11 -> {
                TraceLogger.begin("BroadcastRoomManager@c275.continueRoomForRestart\$2L")
                TraceLogger.end("BroadcastRoomManager@c275.continueRoomForRestart\$2L")
            }

            12 -> {
                TraceLogger.begin("PublicScreenPresenter@c5a7.wave\$1L")
                TraceLogger.end("PublicScreenPresenter@c5a7.wave\$1L")
            }

            13 -> {
                TraceLogger.begin("PublicScreenPresenter@c5a7.wave\$2L")
                TraceLogger.end("PublicScreenPresenter@c5a7.wave\$2L")
            }

            14 -> {
                TraceLogger.begin("CommentWidget@f00c.doOnSubscribeSuccessEvent\$1L")
                TraceLogger.end("CommentWidget@f00c.doOnSubscribeSuccessEvent\$1L")
            }

            15 -> {
                TraceLogger.begin("CommentWidget@f00c.doOnSubscribeSuccessEvent\$2L")
                TraceLogger.end("CommentWidget@f00c.doOnSubscribeSuccessEvent\$2L")
            }

            16 -> {
                TraceLogger.begin("RankService@216.getRankRoomIds\$2L")
                TraceLogger.end("RankService@216.getRankRoomIds\$2L")
            }

            17 -> {
                TraceLogger.begin("WalletCenter@6213.syncTotalBalance\$2L")
                TraceLogger.end("WalletCenter@6213.syncTotalBalance\$2L")
            }

            18 -> {
                TraceLogger.begin("LiveReplyDownloader\$DefaultDownloadProxyCallBack@d5e.onSuccess\$1L")
                TraceLogger.end("LiveReplyDownloader\$DefaultDownloadProxyCallBack@d5e.onSuccess\$1L")
            }

            19 -> {
                TraceLogger.begin("LiveReplyDownloader\$DefaultDownloadProxyCallBack@d5e.onSuccess\$2L")
                TraceLogger.end("LiveReplyDownloader\$DefaultDownloadProxyCallBack@d5e.onSuccess\$2L")
            }

            20 -> {
                TraceLogger.begin("BroadcastService@7e13.reportBannerEvent\$1L")
                TraceLogger.end("BroadcastService@7e13.reportBannerEvent\$1L")
            }

            21 -> {
                TraceLogger.begin("BroadcastService@7e13.reportBannerEvent\$2L")
                TraceLogger.end("BroadcastService@7e13.reportBannerEvent\$2L")
            }
        }
    }
}
