/*
 * Serves the search coupon incentive task to banner and doodle hosts, reading every value through
 * SearchIncentiveTaskUtils with the fixed COUPON type. Banner and doodle visibility both require
 * cached detail info with unfinished tasks, so nothing shows until a fetch has filled that cache.
 * register starts that fetch from the middle page. requestTask reports progress through
 * ReportIncentiveTaskJob, and initialize and openPage open schema URLs taken from the banners
 * stored under keys 2 and 3.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import kotlinx.coroutines.launch

class CouponBannerProvider : IncentiveTaskProvider {
    private val couponType: IncentiveTaskType = IncentiveTaskType.COUPON

    override fun checkCondition(keyword: CouponScene): Boolean = false

    override fun isEnabled(): Boolean =
        SearchIncentiveTaskUtils.isBannerAvailable(couponType)

    override fun notifyTask(trigger: CouponScene) {
    }

    override fun canShowBanner(): Boolean {
        // Missing detail info hides the banner. Otherwise unfinished tasks and the enabled flag
        // must both hold: totalCount 3 with finishedCount 2 shows it when enabled, while 3 and 3
        // hides it whatever the flag says.
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(type = couponType) ?: return false
        val enabled = SearchIncentiveTaskUtils.isBannerEnabled(couponType)
        return detailInfo.totalCount > detailInfo.finishedCount && enabled
    }

    override fun getBannerInfo(bannerPosition: Int): IncentiveBannerInfo? =
        SearchIncentiveTaskUtils.getValidBanner(couponType, bannerPosition)

    override fun getBannerTag(): String = ""

    override fun shouldShow(
        node: Fragment,
        trigger: GlobalDoodleConfig,
        host: String
    ): Boolean = false

    override fun showDoodle(
        config: GlobalDoodleConfig,
        node: Fragment,
        trigger: PageType8
    ): Boolean {
        // Only the result page can show a doodle; any other page type returns false without
        // reading detail info.
        if (trigger == PageType8.RESULT_PAGE) {
            val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(type = couponType)
                ?: return false
            // The && chain stops at the first failing check, so hasTaskProgress is consulted only
            // after canShowDoodle passes and unfinished tasks remain.
            return SearchIncentiveTaskUtils.canShowDoodle(couponType, config, node) &&
                detailInfo.totalCount > detailInfo.finishedCount &&
                SearchIncentiveTaskUtils.hasTaskProgress(type = couponType)
        }
        return false
    }

    override fun getTipText(context: Context): String = ""

    override fun register(bannerPosition: PageType8) {
        // Only the middle page starts a request, with the NATIVE_NONE_EXPERIMENT scene and no
        // callback, so its outcome is seen only through the shared cache.
        if (bannerPosition == PageType8.MIDDLE_PAGE) {
            IncentiveTaskRepository.requestIncentiveTask(couponType, IncentiveTaskEvent.NATIVE_NONE_EXPERIMENT, null)
        }
    }

    override fun initialize(context: Context) {
        val bannerInfo = SearchIncentiveTaskUtils.getValidBanner(type = couponType, bannerKey = 2)
        val schemaUrl = bannerInfo?.schemaUrl ?: ""
        // A missing banner, a null schemaUrl or an empty one all collapse to "", so no route is
        // opened.
        if (schemaUrl.length > 0) {
            SmartRouter.buildRoute(context, schemaUrl).open()
        }
    }

    override fun openPage(fragment: Fragment, pageType: PageType8) {
        val bannerInfo = SearchIncentiveTaskUtils.getValidBanner(type = couponType, bannerKey = 3)
        if (bannerInfo != null) {
            val schemaUrl: String? = bannerInfo.schemaUrl
            // Here the banner under key 3 is routed from the fragment instead of a context, and a
            // null or empty schemaUrl opens nothing.
            if (schemaUrl != null && StringParser.isNotEmpty(schemaUrl)) {
                SmartRouter.buildRoute(fragment, schemaUrl).open()
            }
        }
    }

    override fun getBannerText(context: Context): String = ""

    override fun requestTask(
        trigger: String,
        action: Function1<Boolean, Unit>
    ) {
        // The current task type is set before the coroutine launches; this method returns at once,
        // and action receives the result later from the job.
        IncentiveTaskManager.setCurrentTaskType(couponType.type)
        IncentiveTaskManager.getTaskScope().launch {
            ReportIncentiveTaskJob(trigger, action).run()
        }
    }

    override fun getDetailInfo(): IncentiveDetailInfo? =
        SearchIncentiveTaskUtils.getDetailInfo(type = couponType)
}
