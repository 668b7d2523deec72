/*
 * Fills an ad event's tracking map in place. fillTrackParams first runs fillAppStoreParams, then
 * adds photo-mode carousel counts and the title-collapse flag. Last, it merges extra parameters
 * from the commerce service's provider, which overwrite any earlier key with the same name. If any
 * service in that chain is missing, the merge is skipped silently.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.commercialize.service.ISamsungPageService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.isDesMoreTextShow
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

object AdTrackParams {

  @JvmStatic
  fun fillTrackParams(
    ad: Aweme?,
    params: MutableMap<String, Any?>,
    enterMethod: String?,
    isCreativeProfile: Boolean
  ) {
    fillAppStoreParams(ad, params, enterMethod, isCreativeProfile)
    var slideArea: String
    // Runs only when ad and enterMethod are non-null and the ad is a photo-mode ad.
    if (!(ad == null || enterMethod == null || !AdUtils2.isPhotoModeAd(ad))) {
      val adPhotoModeService = ServiceManager.get().getService(IAdPhotoModeService::class.java)
      if (adPhotoModeService.getSlideArea() != null) {
        val logWrapper = params
        logWrapper["slide_area"] = adPhotoModeService.getSlideArea()
        logWrapper["action_type"] = adPhotoModeService.getActionType()
      }
      // getOrNull gives null for an index outside the list, so is_video then falls back to 0.
      val imageUrl = ad.photoModeImageInfo?.imageList?.let{ imageList -> ListUtils17.getOrNull(adPhotoModeService.getCurrentImageIndex(), imageList) }
      val currentPosition = if (imageUrl?.livePhotoStruct?.isLivePhoto == true) 1 else 0
      val logWrapper2 = params
      logWrapper2["is_video"] = currentPosition
      // Example: 5 images of which 2 are live photos give image_creative_cnt 3, video_creative_cnt
      // 2 and carousel_creative_cnt 5.
      val creativeCnt = ad.photoModeImageInfo?.imageList?.size ?: 0
      val imageList = ad.photoModeImageInfo?.imageList
      var liveCnt = 0
      if (imageList != null && imageList.isNotEmpty()) {
        for (imageModel: PhotoModeImageUrlModel in imageList) {
          if (true == imageModel.livePhotoStruct?.isLivePhoto) {
            liveCnt++
            if (liveCnt < 0) {
              throw ArithmeticException("Count overflow has happened.")
            }
          }
        }
      }
      val normalCnt = creativeCnt - liveCnt
      val logWrapper3 = params
      logWrapper3["image_creative_cnt"] = normalCnt
      val logWrapper4 = params
      logWrapper4["video_creative_cnt"] = liveCnt
      val logWrapper5 = params
      slideArea = "carousel_creative_cnt"
      logWrapper5[slideArea] = creativeCnt
    }
    // slideArea is reused to hold the literal "title", so the collapse flag is written only when
    // enterMethod equals "title".
    slideArea = "title"
    if (!(ad == null || !AdUtils2.hasCollapsibleTitle(ad) || enterMethod != slideArea)) {
      val logWrapper6 = params
      logWrapper6["if_title_collapsed"] = if (ad.isDesMoreTextShow) 1 else 0
    }
    val commerceService = pluggableSpi(
      ICommerceService::class.java) ?: return
    val commerceService2 = commerceService.getFeedService() ?: return
    val iParamsService = commerceService2.getAdTrackParamsProvider() ?: return
    // A null ad passes a null raw ad to the provider, and a null result adds nothing.
    val paramsMap = iParamsService.getExtraTrackParams(ad?.awemeRawAd, enterMethod)
    paramsMap?.let { extraParams ->
      for (map_entry in extraParams.entries) {
        // Every key must be a String, or the cast throws.
        val key = map_entry.key as String
        val value = map_entry.value
        params[key] = value
      }
    }
  }

  @JvmStatic
  fun fillAppStoreParams(
    ad: Aweme?,
    params: MutableMap<String, Any?>,
    enterMethod: String?,
    isCreativeProfile: Boolean
  ) {
    // Nothing is written when the ad, its raw ad or enterMethod is null.
    if (ad == null) return
    val rawAd = ad.getAwemeRawAd() ?: return
    if (enterMethod == null) return
    // Continues only for install type 1, full-screen landing ads, pages the Samsung service
    // recognises, or store download ads.
    if (AdTypeChecker.getInstallType(rawAd) != 1
        && !AdTypeChecker.isFullScreenLandingAd(rawAd)) {
      val samsungPageService = pluggableSpi(
        ISamsungPageService::class.java)
      if (samsungPageService == null || !samsungPageService.isSamsungPageAd(rawAd)) {
        if (!AdTypeChecker.isStoreDownloadAd(rawAd)) {
          return
        }
      }
    }
    // A slide entry into a full-screen landing ad that has slide landing is not logged.
    if (TextUtils.equals(enterMethod, "slide") && AdTypeChecker.isFullScreenLandingAd(
        rawAd) && AdTypeChecker.hasSlideLanding(
        rawAd)) {
      return
    }
    // Auto-show ads are logged only for the two auto-show enter methods.
    if (AdUtils2.isAutoShowAd(ad)) {
      if (!TextUtils.equals(enterMethod, "auto_show_feedplay")
          && !TextUtils.equals(enterMethod, "auto_show_feedfinish")) {
        return
      }
    }
    val appstoreType: String? = AdTypeChecker.getAppStoreType(rawAd)
    if (appstoreType != null) {
      params["appstore_type"] = appstoreType
    }
    // Written even when packageName is null.
    params["package_name"] = rawAd.packageName
    ColorParser8.appendInstallParams(rawAd, enterMethod, params, isCreativeProfile)
    ColorParser8.appendCreativeParams(rawAd, enterMethod, params, isCreativeProfile)
  }

}
