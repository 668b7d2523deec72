/*
 * Gives search pages access to the incentive banner provider obtained from ServiceManager. Most
 * calls are forwarded to it, and they return false, null or an empty string when no provider is
 * registered.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo

/** 搜索页激励任务 Facade。 */
object IncentiveTaskFacade {
  /**
   * The service is resolved once on first use, and the result is cached even when it is null.
   */
  private val providerLazy = lazy<IncentiveBannerProvider?> {
    ServiceManager.get().getService(IncentiveBannerProvider::class.java)
  }
  fun getProvider(): IncentiveBannerProvider? = providerLazy.value


  fun isIncentiveEnabled(): Boolean = getProvider()?.isEnabled() ?: false
  fun getBannerInfo(incentiveType: Int): IncentiveBannerInfo? = getProvider()?.getBannerInfo(incentiveType)


  fun canShowBanner(): Boolean = getProvider()?.canShowBanner() ?: false

  fun showDoodle(whichPage: GlobalDoodleConfig, job: Fragment, fromSource: BannerPageEvent): Boolean {
    return getProvider()?.showDoodle(whichPage, job, fromSource) ?: false
  }
  /**
   * Chosen from ABTestGate alone, without consulting the provider: COUPON_V2 when the gate is
   * enabled, otherwise COUPON.
   */
  fun getCouponType(): IncentiveTaskType {
    return if (ABTestGate.isCouponV2Enabled()) IncentiveTaskType.COUPON_V2 else IncentiveTaskType.COUPON
  }

  fun getDetailInfo(): IncentiveDetailInfo? = getProvider()?.getDetailInfo()
  fun checkCondition(host: IncentiveDoodleHost): Boolean {
    return getProvider()?.checkCondition(host) ?: false
  }


  fun getBannerText(context: Context): String {
    return getProvider()?.getBannerText(context) ?: ""
  }
}
