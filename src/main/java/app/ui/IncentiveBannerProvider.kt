/*
 * Declares the service contract for search incentive banners and doodles. It covers setup, whether
 * features are enabled and whether they may be shown, lookup of banner, detail and text data, and
 * registering and notifying pages and doodle hosts. IncentiveTaskFacade resolves it through
 * ServiceManager.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo

interface IncentiveBannerProvider {
  fun initialize(context: Context)
  fun isEnabled(): Boolean
  fun getDetailInfo(): IncentiveDetailInfo?
  fun register(incentiveType: BannerPageEvent)
  fun setCardListener(key: String, factory: () -> Unit)
  fun shouldShow(job: Fragment, callback: GlobalDoodleConfig, enterFrom: String): Boolean
  fun getBannerInfo(incentiveType: Int): IncentiveBannerInfo?
  fun showDoodle(whichPage: GlobalDoodleConfig, job: Fragment, fromSource: BannerPageEvent): Boolean
  fun canShowBanner(): Boolean


  fun attach(whichPage: Fragment, ecomSearchDoodleHost: BannerPageEvent)
  fun checkCondition(host: IncentiveDoodleHost): Boolean
  fun getTipText(context: Context): String

  fun getCurrentKey(): String

  fun notifyTask(host: IncentiveDoodleHost)
  fun getBannerText(context: Context): String
}
