/*
 * Two stateless publish-flow helpers. One opens a live page from an action URL after rewriting its
 * query. The other adds the creator named in a parameter set as a mention in an edit text.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.publish.IAVMentionEditText

object CreatorMentionHelper {
  @JvmStatic
  fun openLivePage(activity: Context?, actionUrl: String?) {
    if (activity == null || actionUrl == null) return
    val liveOuterService = ServiceManager.get().getService(ILiveOuterService::class.java)
    val originUri = UriProtector.parse(actionUrl)
    // The URL is parsed twice: originUri is read for the existing parameters, while the builder
    // starts from an empty query. Every parameter except show_mask is copied back before the fixed
    // ones are appended.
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
    liveOuterService.openSchema(
        activity,
        builder.build().toString(),
        {},
    )
  }

  @JvmStatic
  fun addCreatorMention(data: ParamData, mentionEditText: IAVMentionEditText?) {
    // Any exception inside is caught and dropped. Nothing is added unless name, uid and sec uid
    // are all non-blank, so a missing creator_sec_uid alone skips the mention.
    runCatching {
      val creatorNickName = data.optString("creator_name", "")
      if (creatorNickName.isNullOrBlank()) return@runCatching
      val creatorId = data.optString("creator_uid", "")
      if (creatorId.isNullOrBlank()) return@runCatching
      val creatorSecUid = data.optString("creator_sec_uid", "")
      if (creatorSecUid.isNullOrBlank()) return@runCatching
      mentionEditText?.addMentionUser(0, creatorNickName, creatorId, creatorSecUid)
    }
  }
}
