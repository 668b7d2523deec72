/*
 * Supplies the go-live entry on the publish page: a title, cached once a titled anchor is found,
 * and a way to open the live page with the publish-page query parameters added.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.tiktok.lite.R

/**
 * 发布页接入开播入口
 */
object LiveStudioHelper {

  /**
   * Whenever non-null, getStudioTitle returns it as is without scanning the anchor map again.
   */
  @JvmField
  var cachedTitle: String? = null

  @JvmStatic
  fun getStudioTitle(context: Context?): String {
    cachedTitle?.let { return it }
    val anchorMap = AnchorListManager.getAnchorMap()
    var anchorStruct: AnchorPublishStruct? = null
    var title: String? = null
    // Only the first go-live studio entry in the map's iteration order is used.
    anchorMap?.run {
      for (item in this) {
        val anchor = item.value
        if (anchor?.type == AnchorType.GO_LIVE_STUDIO_ANCHOR.TYPE) {
          anchorStruct = anchor
          title = anchor?.title
          break
        }
      }
    }

    // An empty or missing title is not cached. The resource fallback, or an empty string without a
    // context, is recomputed on each call until a titled anchor appears.
    if (!TextUtils.isEmpty(title)) {
      cachedTitle = anchorStruct?.title
    }

    return cachedTitle ?: context?.resources?.getString(R.string.ud_) ?: ""
  }

  @JvmStatic
  fun openLivePage(activity: Context?, actionUrl: String?) {
    if (activity == null || actionUrl == null) return
    val originUri = UriProtector.parse(actionUrl)
    val builder = UriProtector.parse(actionUrl).buildUpon().clearQuery()
    for (name in UriProtector.getQueryParameterNames(originUri)) {
      if (name != "show_mask") {
        builder.appendQueryParameter(
          name,
          UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(originUri, name),
        )
      }
    }

    builder.appendQueryParameter("anchor_id", (AccountServiceLocator.getAccountService() as AccountUserService).getCurUserId())
      .appendQueryParameter("show_mask", "1")
      .appendQueryParameter("mask_bg_color", "00000080")
      .appendQueryParameter("enter_from", "video_post_page")
    val targetUrl = builder.build().toString()

    // Here the service comes from pluggableSpi, and a missing service means nothing opens.
    val liveOuterService =
      ILiveOuterService::class.java.pluggableSpi()
    liveOuterService?.openSchema(
        activity,
        targetUrl,
        {},
    )
  }
}
