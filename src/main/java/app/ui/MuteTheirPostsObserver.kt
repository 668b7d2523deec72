/*
 * Handles the server's reply to a mute request started by MuteTheirPostsManager.muteTheirPosts, on
 * the main thread. The reply's result code is read, with a missing response or result treated as
 * -1. Code 1 records the mute, refreshes the visible story card, notifies registered listeners,
 * reports success, shows a toast and clears the red dot for the target. Code 2 reports failure and
 * shows an alert dialog. Any other code reports failure and shows the toast from showMuteSuccess.
 * Every branch calls onComplete exactly once.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.friendstab.mute.MutePostsResponse
import com.ss.android.ugc.aweme.friendstab.service.ISocial2TabRedDotService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS574S0100000_12

class MuteTheirPostsObserver<T>(
        private val activity: Activity?,
        private val anchorView: View?,
        private val fragment: Fragment?,
        private val muteType: MuteType,
        private val user: User,
        private val onComplete: (Boolean) -> Unit
) : Consumer2 {

    override fun accept(value: Any?) {
        // A trace section brackets the whole handling of the reply and is ended at the bottom of
        // accept.
        TraceLogger.begin("MuteTheirPostsManager@e4c1.realMutePosts\$d\$2")
        val response = value as MutePostsResponse?
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("realMutePosts, onNext, result = ").append(if (response == null) null else response.result))
        // The -1 default makes a null response or a null result fall into the else branch.
        var resultCode: Int = -1
        val result = if (response == null) null else response.result
        if (result != null) {
            resultCode = result
        }

        when (resultCode) {
            1 -> {
                // This is the only place the stored state becomes true; muteTheirPosts set it to
                // false before sending.
                MuteTheirPostsManager.setMuteState(muteType, user.getUid(), true)

                val serviceDelegate = StoryServiceDelegate.INSTANCE
                // The card is refreshed only while the fragment is visible or loading more. A
                // missing host or view pager ability leaves pageInfo null, and a null uid is
                // passed as an empty string.
                if (serviceDelegate.getStoryCameraHelper().isFragmentVisible(fragment) || 
                    serviceDelegate.getStoryCameraHelper().isLoadingMore(fragment)) {
                    var pageInfo: PageInfo4? = null
                    if (fragment != null) {
                        val host = AbilityGuard.findHost(fragment)
                        if (host != null) {
                            val panelService = AbilityRegistry.getAbility(host, IViewPagerComponentAbility::class.java, null)
                            if (panelService != null) {
                                pageInfo = panelService.getPageInfo()
                            }
                        }
                    }
                    serviceDelegate.getStoryCameraHelper().refreshCard(pageInfo, user.getUid() ?: "")
                }

                // Notify listeners
                val it = MuteTheirPostsManager.getListeners().iterator()
                // Listeners whose soft reference has been cleared return null from get and are
                // skipped without being removed.
                while (it.hasNext()) {
                    val listener = it.next()
                    val fu = listener?.get()
                    fu?.onMuteChanged(user.getUid() ?: "", muteType)
                }

                // The caller is told of success before the toast, so this outcome does not depend
                // on whether a toast can be shown.
                onComplete(true)

                // With the live split on, the type-specific message from showMuteTip is shown.
                // Otherwise a generic success toast is shown, using the anchor view, then the
                // activity, then the fragment.
                if (FriendsMuteExperiment.isLiveSplitEnabled()) {
                    MuteTheirPostsManager.showMuteTip(fragment, activity, user, muteType, true, anchorView)
                } else {
                    val toastBuilder = if (anchorView != null) {
                        ToastBuilder6(anchorView)
                    } else {
                        if (activity != null) {
                            ToastBuilder6(activity)
                        } else {
                            if (fragment != null) {
                                ToastBuilder6(fragment)
                            } else {
                                null
                            }
                        }
                    }

                    if (toastBuilder != null) {
                        // The label flag picks which of the two success strings is shown.
                        val textId = if (MuteTheirPostsHelper.isMuteLabelEnabled()) R.string.lcu else R.string.lcs
                        toastBuilder.setTitleRes(textId)
                        toastBuilder.setIconRes(R.raw.icon_tick_circle_fill)
                        toastBuilder.setIconAttr(R.attr.e5)
                        toastBuilder.show()
                    }
                }

                val redDotService: ISocial2TabRedDotService = AppComponentHolder.INSTANCE.getRedDotService()
                // The red dot for this target and mute type is removed, keyed by uid with an empty
                // string when the uid is null.
                redDotService.removeRedDotByUid(user.getUid() ?: "", muteType)
            }
            2 -> {
                onComplete(false)

                // The fragment's context is preferred; the activity is used only when the fragment
                // is null or has no context. With neither, no dialog is shown.
                val context: Context? = fragment?.getContext() ?: activity
                if (context != null) {
                    val builder = AlertDialogBuilder(context)
                    builder.setMessage(context.getString(R.string.lcn))
                    DialogUtils.configure(builder, AwS574S0100000_12(context, 520))
                    CoinTaskDialog(builder).show()
                }
            }
            else -> {
                // Any other code, including the -1 used for a missing result, reports false to the
                // caller.
                onComplete(false)
                MuteTheirPostsManager.showMuteSuccess(activity, fragment)
            }
        }
        TraceLogger.end("MuteTheirPostsManager@e4c1.realMutePosts\$d\$2")
    }
}
