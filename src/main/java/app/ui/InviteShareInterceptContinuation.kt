/*
 * Builds an invite download link tagged with the current user's uid and the share channel, and
 * reports the share. It then shortens the link on the IO dispatcher and hands the short link to
 * the chosen channel. Last, it tracks an "invite_via" event. The steps run in that order within
 * one coroutine, and the tracking step records the long link rather than the short one.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.withContext

suspend fun FriendsEmptyPageMainSectionVM.interceptShareChannelClick(channelType: PanelItem, shareContent: String, shareTitle: String, context: Context) {
    // getCurUser may return null, in which case the user_id parameter is sent as an empty string.
    val curUser: User? = (AccountProxy.userService() as AccountUserServiceImpl).getCurUser()
    val inviteUrl =
        "https://m.invite.example/invitef/download"
            .let { baseUrl ->
                if (StringUtils.isEmpty(baseUrl)) " " else {
                    // An empty channel key is sent as platform "0", for example when key() returns
                    // "".
                    val platform = if (StringUtils.isEmpty(channelType.key())) "0" else channelType.key()
                    try {
                        UriProtector.parse(baseUrl)
                            .buildUpon()
                            .appendQueryParameter(
                                "user_id",
                                (if (curUser == null) "" else curUser.getUid())
                            )
                            .appendQueryParameter("enter_from", "homepage_friends")
                            .appendQueryParameter("invitemode", "invitevia")
                            .appendQueryParameter("invitesystem", "0")
                            .appendQueryParameter("platform", platform)
                            .appendQueryParameter("copytype", "0")
                            .build().toString()
                    } catch (e: Exception) {
                        // If parsing or building the URI throws, the plain base URL is shared
                        // without any query parameters.
                        baseUrl
                    }
                }
            }.also {
                // The share report fires once per call, after the URL is built and before
                // shortening starts.
                ShareServiceHolder.instance.reportShare(
                    2, channelType.key(), "others_video_share_list"
                )
            } ?: return

    // The coroutine suspends here while shortening runs on the IO dispatcher, then resumes with
    // the short URL.
    val shortUrl = withContext(CoroutineDispatchers.ioDispatcher) {
        shortenUrl(inviteUrl)
    }

    // Only the email channel also receives shareContent; every other channel gets the short URL
    // and the title only.
    if (channelType.key() == "email") {
        channelType.canProcess(ShareInfoWithType(shortUrl, shareContent, shareTitle), context, null)
    } else {
        channelType.canProcess(ShareInfoWithType(shortUrl, shareTitle), context, null)
    }


    // The current user is read again through a null-safe cast, so a missing user gives an empty
    // from_user_id.
    ParamsBuilder()
        .putSanitized("from_user_id", ((AccountProxy.userService() as AccountUserServiceImpl?)?.getCurUser()?.getUid() ?: ""))
        .putSanitized("platform", channelType.key())
        .putSanitized("enter_from", "homepage_friends")
        .putSanitized("enter_method", "empty_page")
        .putSanitized("url", inviteUrl)
        .let {
            EventTracker43.trackEventAll(
                "invite_via",
                it.params
            )
        }
}
