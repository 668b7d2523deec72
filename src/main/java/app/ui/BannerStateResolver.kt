/*
 * Chooses and loads a profile-page banner for one notice. The notice type and the runtime type of
 * its payload together pick the holder class. The holder then receives the view model, container
 * and payload before load runs. Notices matching no case yield null.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel
import com.ss.android.ugc.profile.business.effect.dashboard.PopupBannerItem

class BannerStateResolver {
    suspend fun createBanner(
        model: EffectProfileListViewModel,
        group: ViewGroup,
        notice: EffectListPageNoticeData
    ): BaseBannerHolder<*>? {
        // A BADGE notice needs an Int payload. A matching type with the wrong payload type falls
        // through to null.
        val h: BaseBannerHolder<*> = if (notice.noticeType == BannerType7.BADGE.bannerType && notice.payload is Int) {
            LevelBanner()
        } else if (notice.noticeType == BannerType7.TOP_EFFECT_RANKING.bannerType && notice.payload is PopupBannerItem) {
            TopEffectBanner()
        } else if (notice.noticeType == BannerType7.TOP_DESIGNER_RANKING.bannerType && notice.payload is PopupBannerItem) {
            TopDesignerBanner()
        } else {
            return null
        }
        h.viewModel = model
        h.container = group
        h.data = notice.payload
        h.load()
        return h
    }

}
