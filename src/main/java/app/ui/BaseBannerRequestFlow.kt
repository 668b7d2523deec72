/*
 * Looks up an unclaimed bonus badge and turns it into a banner notice on a shared subject.
 * Subclasses supply markViewed and fetchBannersSuccess. fetchBannerInfo stops early when
 * fetchBannersSuccess returns true; otherwise it calls the badge API synchronously and emits the
 * result through emitBannerData. scope and bannerSubject must be set by the owner before a notice
 * can reach subscribers.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.profile.business.effect.userlevel.TTAppGetUnclaimedBonusBadgeRsp

abstract class BaseBannerRequestFlow {
    var scope: CoroutineContextHolder? = null
    var bannerSubject: EventSubject<EffectListPageNoticeData>? = null
    abstract suspend fun markViewed(noticeType: Int, viewedKey: String)
    abstract suspend fun fetchBannersSuccess():Boolean
    /**
     * Created on first use, so no repo exists until a fetch gets past the early return.
     */
    private val badgeRepo by lazy { EffectUserBadgeRepo() }

    fun emitBannerData(bannerData: EffectListPageNoticeData) {
        // With no scope the data is dropped silently. With one, emission runs later on the IO
        // dispatcher, so this returns before subscribers see anything.
        scope?.let {
            CoroutineLauncher.launch(it, CoroutineDispatchers.ioDispatcher) {
                bannerSubject?.emit(bannerData)
            }
        }
    }

    public suspend fun fetchBannerInfo() {
        if(fetchBannersSuccess()) {
            Logger.warn("BaseBannerRequestFlow","fetchBanners success break")
            return
        }

        val repo = badgeRepo
        var rsp = TTAppGetUnclaimedBonusBadgeRsp(0, true, -1)
        // On failure the default response is kept, carrying the HTTP status when one is known
        try {
            val response = repo.api.getUnclaimedBonusBadge().execute()
            val body = response.body
            // The raw response status is copied onto the body so the response carries it alongside
            // its other fields.
            body.httpStatusCode = response.raw.status
            ALog.i("EffectUserBadgeRepo", "getUnclaimedBonusBadge, rsp $body")
            rsp = body
        } catch (e: Throwable) {
            ALog.e("EffectUserBadgeRepo", "getUnclaimedBonusBadge failed", e)
            if (e is StatusCodeException) {
                ALog.e("EffectUserBadgeRepo", "getUnclaimedBonusBadge statusCode ${e.statusCode}")
                rsp.httpStatusCode = e.statusCode
            }
        }
        // Only an unviewed badge with a positive id, such as badgeId 7, becomes a BADGE notice; an
        // id of 0 or a viewed badge only logs a warning.
        if (!rsp.isViewed && rsp.badgeId > 0) {
            emitBannerData(
                EffectListPageNoticeData(
                    BannerType.BADGE.bannerType,
                    rsp.badgeId
                )
            )
        } else {
            Logger.warn("BaseBannerRequestFlow","checkAndFetchBadgeNotice failed")
        }
    }
}
