/*
 * Handles a click on an external chat link by asking the business chat service for a
 * ClickToChatItemResponse and routing on its filterType. Types 0 and 3 refresh the target contact
 * through the user repo, and OpenChatCallback gets the encoded uid, params, response and audit
 * status. Types 1, 2 and 4 open the user's profile with enter_from set to external_link. Type 5
 * and a missing response open the browser.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.b2c.api.model.ClickToChatItemResponse
import com.ss.android.ugc.aweme.im.service.impl.deeplink.IMDeepLinkHandlerAssem
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.openChatByClickExternalLink(params: ClickToChatLinkParams, assem: IMDeepLinkHandlerAssem, activity: Activity) {
    var dh: ClickToChatItemResponse? = null

    // a failed lookup or request leaves dh null and is handled below
    try {
        val service = BusinessChatServices.getService(IIMBusinessChatService.DEFAULT)
        dh = service.clickToChat(params)
    } catch (exc: Exception) {
    }

    // Covers both a thrown exception and a null result.
    if (dh == null) {
        assem.openDefaultOrSystemBrowser(activity)
        return
    }

    val clickFilterType = dh.filterType

    when (clickFilterType) {
        0, 3 -> {
            val userId = dh.userId
            // The callback gets the converted and encoded id, while the repo call uses the plain
            // decimal string.
            val wrap: String = ImSettingsHelper.encode(UidConverter.convert(userId))
            val astStatusType: Int? = dh.messageAuditStatus

            val contactApi = ContactModule.getInstance()
            val userRepo = contactApi.getUserRepo()
            val callback = OpenChatCallback(activity, wrap, params, dh, astStatusType)
            val userIdStr = userId.toString()
            userRepo.updateContact(callback, userIdStr, null, "im_deep_link", false)
            return
        }
        1, 2 -> {
            val uid = dh.userId.toString()
            val profileRouteBuilder = SmartRouter.buildRoute(activity, "aweme://user/profile/")
            profileRouteBuilder.withParam("uid", uid)
            profileRouteBuilder.withParam("enter_from", "external_link")
            profileRouteBuilder.open()
            return
        }
        5 -> {
            assem.openDefaultOrSystemBrowser(activity)
            return
        }
        4 -> {
            val uid = dh.userId.toString()
            val profileRouteBuilder = SmartRouter.buildRoute(activity, "aweme://user/profile/")
            profileRouteBuilder.withParam("uid", uid)
            profileRouteBuilder.withParam("enter_from", "external_link")
            profileRouteBuilder.open()
            return
        }
        else -> {
            return
        }
    }
}
