/*
 * Reports ad-related feed events. Each entry point first logs pseudo-ad or anchor events through
 * BaLogService or an AdLogicArray. For instant-page traffic it then forwards page events to
 * VideoPlayLogger.pageLogger, using the raw ad of the item in FeedAwemeSource. Both services are
 * created lazily and cached in ServiceInstances. VideoPlayLogger holds the state shared across
 * calls: logAdSwitch sets currentAid and resets lastPosition to -1, and logAdStart, logAdResume
 * and logAdDuration log page events only while currentAid equals the uid they are given.
 * logAdProgress overwrites lastPosition on every call.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commwecialize.ba.service.IBAAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS2S0001100_16
import kotlin.jvm.internal.AwS536S0100000_9

object AdLogReporter {

    // Double-checked singleton, cached in ServiceInstances
    @JvmStatic
    val baLogService: BaLogService
        get() {
            // The fast path reads the cached instance without locking, and the lock is taken only
            // while it is still null.
            var service = ServiceInstances.baLogService
            if (service == null) {
                synchronized(BaLogService::class.java) {
                    // Re-read under the lock so a thread that waited here returns the instance
                    // another thread just stored, instead of creating a second one. In that case
                    // control falls through to the return below.
                    service = ServiceInstances.baLogService
                    if (service == null) {
                        val created = BaLogService()
                        ServiceInstances.baLogService = created
                        return created
                    }
                }
            }
            return service!!
        }

    // Double-checked singleton, cached in ServiceInstances
    @JvmStatic
    val videoPlayLogger: VideoPlayLogger
        get() {
            // Same double-checked pattern as baLogService, locking on the VideoPlayLogger class
            // instead.
            var logger = ServiceInstances.videoPlayLogger
            if (logger == null) {
                synchronized(VideoPlayLogger::class.java) {
                    logger = ServiceInstances.videoPlayLogger
                    if (logger == null) {
                        val created = VideoPlayLogger()
                        ServiceInstances.videoPlayLogger = created
                        return created
                    }
                }
            }
            return logger!!
        }

    /**
     * Logs the pseudo ad or anchor event, then the instant-page enter event of the current feed item.
     */
    @JvmStatic
    fun logAdStart(feedAwemeUid: String, currentAweme: Aweme?, pos: Long, type: Int, extra: FeedParam2?) {
        val logService = baLogService
        // The ad-event part runs only for a non-null item that passes both the isInvalidAd and
        // isNotAdEligible checks. The instant-page part below runs regardless.
        if (currentAweme != null && !isInvalidAd(currentAweme) && !isNotAdEligible(currentAweme)) {
            if (isPseudoAd(currentAweme)) {
                // When the measurement mode is one or two and the measurement service accepts this
                // item, the event goes through dispatch instead of the pseudo-ad show log. Only
                // one of the two is sent.
                if (AppMeasurementSettings.isModeOneOrTwo && logService.appMeasurementLazy.value.isEnabled(currentAweme, "")) {
                    logService.dispatch(null, AwS536S0100000_9(currentAweme, 1307))
                } else {
                    AdLogicArray(currentAweme, extra).logAd(LogEvents.pseudoAdShowEvent, currentAweme.toRawAd(), AwS2S0001100_16(pos, type, 0))
                }
            } else {
                // Anchor events are skipped for ad traffic and for items the anchor service does
                // not enable.
                if (!isAdTraffic(currentAweme) && ServiceManager.get().getService(IBAAnchorService::class.java).isAnchorEnabled(currentAweme)) {
                    AdLogicArray(currentAweme, extra).log(LogEvents.anchorEvent, AwS2S0001100_16(pos, type, 1))
                }
            }
        }
        val videoPlayLogger = videoPlayLogger
        // Page events need three things: the logger's currentAid must equal feedAwemeUid, the
        // event type must be instant_page, and the current feed item's raw ad must have a bottom
        // banner. A null pageLogger drops the event silently.
        if (videoPlayLogger.currentAid == feedAwemeUid && extra != null && extra.eventType == "instant_page") {
            // The raw ad comes from FeedAwemeSource's current item, while currentAweme is only
            // passed through as the last argument.
            val aweme = FeedAwemeSource.current.get().aweme
            if (aweme != null) {
                val awemeRawAd = aweme.awemeRawAd
                if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                    val tiktokPageType = awemeRawAd.tiktokPageType
                    videoPlayLogger.pageLogger?.logEnter(awemeRawAd, pos, type, tiktokPageType, currentAweme)
                }
            }
        }
    }

    /**
     * Logs the switch event when the aid matches the given aweme, then remembers that aid.
     */
    @JvmStatic
    fun logAdSwitch(position: Int, awemeNew: Aweme?, extra: FeedParam2?, oldAweme: String) {
        val videoPlayLogger = videoPlayLogger
        // Nothing is logged or stored unless oldAweme equals the new item's aid. A null awemeNew
        // never matches, since oldAweme is non-null.
        if (oldAweme == awemeNew?.aid) {
            if (extra != null && extra.eventType == "instant_page") {
                val aweme = FeedAwemeSource.current.get().aweme
                if (aweme != null) {
                    val awemeRawAd = aweme.awemeRawAd
                    if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                        val tiktokPageType = awemeRawAd.tiktokPageType
                        videoPlayLogger.pageLogger?.logSwitch(awemeRawAd, position, tiktokPageType, awemeNew)
                    }
                }
            }

            // Clearing lastPosition and setting currentAid here is what lets the start, resume and
            // duration page logs fire for this aid.
            videoPlayLogger.lastPosition = -1L
            videoPlayLogger.currentAid = oldAweme
        }
    }

    /**
     * Logs the pseudo ad or anchor close event, then the instant-page play start and switch events.
     */
    @JvmStatic
    fun logAdEnter(aweme: Aweme?, location: Long, type: Int, extra: FeedParam2?) {
        val logService = baLogService
        // Unlike logAdStart, only isNotAdEligible gates the ad part here.
        if (aweme != null && !isNotAdEligible(aweme)) {
            if (isPseudoAd(aweme)) {
                // Same choice as in logAdStart between dispatch and the AdLogicArray log, this
                // time for the close event.
                if (AppMeasurementSettings.isModeOneOrTwo && logService.appMeasurementLazy.value.isEnabled(aweme, "")) {
                    logService.dispatch(null, AwS536S0100000_9(aweme, 1308))
                } else {
                    AdLogicArray(aweme, extra).logAd(LogEvents.pseudoAdCloseEvent, aweme.toRawAd(), AwS2S0001100_16(location, type, 3))
                }
            } else {
                if (!isAdTraffic(aweme)) {
                    if (ServiceManager.get().getService(IBAAnchorService::class.java).isAnchorEnabled(aweme)) {
                        AdLogicArray(aweme, extra).log(LogEvents.anchorCloseEvent, AwS2S0001100_16(location, type, 2))
                    }
                }
            }
        }
        val videoPlayLogger = videoPlayLogger
        // There is no currentAid check here. Any instant_page call with a bannered raw ad logs
        // play start, then a switch whose position is type + 1.
        if (extra != null && extra.eventType == "instant_page") {
            val feedAweme = FeedAwemeSource.current.get().aweme
            if (feedAweme != null) {
                val awemeRawAd = feedAweme.awemeRawAd
                if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                    val tiktokPageType = awemeRawAd.tiktokPageType
                    videoPlayLogger.pageLogger?.logPlayStart(awemeRawAd, location, type, tiktokPageType, aweme)
                    videoPlayLogger.pageLogger?.logSwitch(awemeRawAd, type + 1, tiktokPageType, aweme)
                }
            }
        }
    }

    @JvmStatic
    fun logAdResume(feedAwemeUid: String, currentAweme: Aweme?, pos: Long, type: Int, extra: FeedParam2?) {
        val videoPlayLogger = videoPlayLogger
        // The item's aid, feedAwemeUid and currentAid must all match, so a resume for an item
        // other than the one last switched to is ignored.
        if (feedAwemeUid == currentAweme?.aid && videoPlayLogger.currentAid == feedAwemeUid && extra != null && extra.eventType == "instant_page") {
            val ad = FeedAwemeSource.current.get().aweme
            if (ad != null) {
                val awemeRawAd = ad.awemeRawAd
                if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                    val tiktokPageType = awemeRawAd.tiktokPageType
                    videoPlayLogger.pageLogger?.logResume(awemeRawAd, pos, type, tiktokPageType, currentAweme)
                }
            }
        }
    }

    /**
     * Logs the first quarter mark reached since the last call, then stores msLength as the last position.
     */
    @JvmStatic
    fun logAdProgress(currentAweme: Aweme?, msLength: Long, position: Long, volume: Int, extra: FeedParam2?) {
        val videoPlayLogger = videoPlayLogger
        if (extra != null && extra.eventType == "instant_page") {
            val ad = FeedAwemeSource.current.get().aweme
            if (ad != null) {
                val awemeRawAd = ad.awemeRawAd
                if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                    val tiktokPageType = awemeRawAd.tiktokPageType
                    // The when takes only the first mark that reachedProgress reports, checking 25
                    // before 50 before 75, so at most one progress event is logged per call.
                    when {
                        videoPlayLogger.reachedProgress(.25f, msLength, position) -> videoPlayLogger.pageLogger?.logProgress25(awemeRawAd, msLength, volume, tiktokPageType, currentAweme)
                        videoPlayLogger.reachedProgress(.5f, msLength, position) -> videoPlayLogger.pageLogger?.logProgress50(awemeRawAd, msLength, volume, tiktokPageType, currentAweme)
                        videoPlayLogger.reachedProgress(.75f, msLength, position) -> videoPlayLogger.pageLogger?.logProgress75(awemeRawAd, msLength, volume, tiktokPageType, currentAweme)
                    }
                }
            }
        }
        // Updated on every call, including calls that are not instant_page or that logged nothing.
        videoPlayLogger.lastPosition = msLength
    }

    @JvmStatic
    fun logAdDuration(feedAwemeUid: String, currentAweme: Aweme?, duration: Long, type: Int, extra: FeedParam2?) {
        val videoPlayLogger = videoPlayLogger
        // A duration of zero or less is never logged, and the same three-way id match as in
        // logAdResume applies.
        if (feedAwemeUid == currentAweme?.aid && videoPlayLogger.currentAid == feedAwemeUid && duration > 0 && extra != null && extra.eventType == "instant_page") {
            val awemeNew = FeedAwemeSource.current.get().aweme
            if (awemeNew != null) {
                val awemeRawAd = awemeNew.awemeRawAd
                if (awemeRawAd != null && awemeRawAd.detailBottomBanner != null) {
                    val tiktokPageType = awemeRawAd.tiktokPageType
                    videoPlayLogger.pageLogger?.logDuration(awemeRawAd, duration, type, tiktokPageType, currentAweme)
                }
            }
        }
    }
}
