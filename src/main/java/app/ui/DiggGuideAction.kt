/*
 * Shows a notice dialog after a like on homepage feeds. It runs only when PermissionChecker3
 * reports no grant and the GuideOutPushUGNewExp switch is on. On friends-list tabs the event type
 * comes straight from the view model, and elsewhere EventTypeResolver supplies it. Only homepage
 * event types go on. The dialog gets the author's first avatar URL, a like_video button id and a
 * bottom position, and opens on the activity behind the view model's context or else on the top
 * valid activity.
 */
package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGNewExp
import com.ss.android.ugc.aweme.utils.ActivityStack

class DiggGuideAction(val vm: VideoDiggVM) : DiggAction2 {
    override fun execute() {
        if (PermissionChecker3.isGranted(vm.context) || !GuideOutPushUGNewExp.isEnabled()) {
            return
        }
        val guideMode = GuideConfig.mode
        val eventType: String?
        if ((vm.eventType == "relation_tab" || vm.eventType == "find_friends_page") &&
            vm.pageType == 0 &&
            TabState.get(vm.context).tabName == "friends_list"
        ) {
            // vm.eventType cannot be null here because it just matched one of two strings, so the
            // raw type is kept and the resolver fallback does not run.
            eventType = vm.eventType ?: EventTypeResolver.resolve(vm.pageType, vm.eventType, true)
        } else {
            eventType = EventTypeResolver.resolve(vm.pageType, vm.eventType, true)
        }
        // The listed homepage strings, or any type EventTypeChecker marks as homepage, lead to the
        // dialog; every other page returns without showing anything.
        if (eventType == "homepage_hot" ||
            eventType == "homepage_follow" ||
            eventType == "homepage_friends" ||
            eventType == "homepage_popular" ||
            eventType == "homepage_explore" ||
            EventTypeChecker.instance.isHomepageType(eventType) ||
            eventType == "homepage_series" ||
            eventType == "homepage_nearby") {
            var avatarUrlList = ""
            val awemeParam = vm.item as VideoItemParams?
            if (awemeParam != null) {
                val author = awemeParam.aweme?.author
                if (author != null) {
                    if (author.avatarThumb != null &&
                        author.avatarThumb.urlList != null && !author.avatarThumb.urlList.isEmpty()) {
                        // A null from ListProtector.get keeps the URL as the empty string.
                        avatarUrlList = ListProtector.get(author.avatarThumb.urlList, 0) ?: avatarUrlList
                    } else {
                        avatarUrlList = ""
                    }
                }
            }
            val exitEventParams = ExitEventParams(
                eventType = eventType,
                buttonId = "like_video",
                avatarUrl = avatarUrlList,
                position = "bottom"
            )
            val context = vm.context
            // The let yields null when the context is null or no activity is found from it, and
            // either case falls back to ActivityStack.
            val activity: Activity? =
                context?.let { ContextUtils.findActivity(it) } ?: ActivityStack.getValidTopActivity()
            InboxSettings.instance.showNoticeDialog(activity, exitEventParams)
        }
    }

    override fun cancel() {
    }
}
