package Y

import X.AccountUserServiceImpl
import X.BundleUtils
import X.CollectionParams
import X.EventTracker43
import X.ExperimentUtils
import X.FragmentUtils2
import X.HostActivity
import X.IMServiceProvider
import X.ParamsBuilder
import X.ServiceLocator14
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.setting.IncentiveSetting
import kotlin.jvm.internal.AFwS236S0000000_12

open class ACListenerS37S0210000_12(
    @JvmField var host: Any?,
    @JvmField var content: Any?,
    @JvmField var isDirect: Boolean,
    @JvmField val kind: Int
) : View.OnClickListener {

    final override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val enterFrom = if (!ExperimentUtils.isEnabled()) {
                    "collection_video"
                } else {
                    val context = (host as HostActivity).getIntent()
                    if (context != null) {
                        try {
                            context.getStringExtra("enter_from")
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                }

                val clickType = if (isDirect) "direct_click" else "manage_click"
                val assem = content as CollectionContentAssem
                CollectionParams().apply {
                    this.collectionId = assem.getCollectionDetail().id
                    this.collectionName = assem.getCollectionDetail().name
                    this.columnCount = assem.columnCount
                    this.clickType = clickType
                    this.pageName = "collection_detail_page"
                    report()
                }

                val routeAddVideos = SmartRouter.buildRoute(host as HostActivity,
                    "aweme://favorite/videos/collections/add/video").apply {
                    withParam("collectionId", assem.getCollectionDetail().id)
                    withParam("collectionName", assem.getCollectionDetail().name)
                    withParam("collectionType", assem.getCollectionDetail().type)
                    withParam("enterMethod", "click_add_videos")

                    val fragment = FragmentUtils2.findFragment(assem)
                    withParam("favourite_enter_method",
                        fragment?.arguments?.getString("favourite_enter_method"))
                    withParam("enter_from", enterFrom)
                    withParam("collection_status", assem.getCollectionDetail().status?.state)
                    withParam("collaborative_uid",
                        assem.getCollectionDetail().collaborativeUserList?.map { it.uid ?: "" }
                            ?.toTypedArray())
                }

                routeAddVideos.open()
            }
            1 -> {
                val activity = host as CreatorToolsActivity
                val clickTo = isDirect
                val params = ParamsBuilder().apply {
                    putSanitized("user_id",
                        (ServiceLocator14.getAccountService() as AccountUserServiceImpl).getCurUserId())
                    putSanitized("enter_from", activity.getEnterFrom())
                    putSanitized("enter_entrance", "settings_page")
                    putObject(clickTo, "cf_button_type")
                    putSanitized("process_id", activity.processId)
                }
                EventTracker43.onEvent("click_creator_fund", params.map)

                Keva.getRepo("keva_repo_tiktok_incentive").storeBoolean(
                    "keva_tiktok_incentive_red_dot".plus(
                        (ServiceLocator14.getAccountService() as AccountUserServiceImpl).getCurUserId()),
                    false)

                val url = content as IncentiveSetting
                val route = SmartRouter.buildRoute(host as CreatorToolsActivity,
                    url.schemaUrl).apply {
                    withParam("bundle_video_gift_previous_page", "creator_tools")
                    withParam("hide_nav_bar", true)
                }
                route.open()

                val item = (host as CreatorToolsActivity).creatorFundItem
                item?.updateItem(AFwS236S0000000_12.`get$arr$`(471))
            }
            2 -> {
                if (isDirect) {
                    val bundle = Bundle().apply {
                        BundleUtils.putString("enter_method", "share_toast", this)
                    }
                    IMServiceProvider.getIMService(false).imChatService.openChatPage(v.context, bundle, false, null)
                } else {
                    val enterChatParams = EnterChatParams(
                        host as Context,
                        content as IMContact
                    ).apply {
                        quickChat = true
                    }
                    IMServiceProvider.getIMService(false).imChatService.openQuickChat(enterChatParams, null)
                }
            }
        }
    }
}
