package app.ui

import Y.ACListenerS129S0100000_10
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10

object NudgeHelper {
    @JvmField
    val lazyValue: LazyValue = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(408))

    private val context: Context?
        get() = try {
            NetworkState4.instance.currentActivity
        } catch (_: Exception) {
            null
        }

    @JvmStatic
    fun getStringSafe(resId: Int): String {
        return context?.getString(resId) ?: ""
    }

    @JvmStatic
    fun getStringFormatted(resId: Int, vararg args: String): String {
        return context?.getString(resId, *args) ?: ""
    }

    @JvmStatic
    fun showNudgeToast(delegate: ClickDelegateHolder, isBackNudge: Boolean, scene: NudgeScene) {
        if (scene == NudgeScene.IN_APP_PUSH && !isBackNudge) return

        val targetText = delegate.text
        val message = when {
            scene == NudgeScene.RECOMMEND_PANEL ->
                getStringFormatted(R.string.r7e, targetText)
            isBackNudge ->
                getStringFormatted(R.string.gz3, targetText)
            else ->
                getStringFormatted(R.string.gdd, targetText)
        }

        val activity = NetworkState4.instance.currentActivity ?: return

        // Gap between the bottom of the window and the bottom of the content view
        var bottomInset = 0
        val window = activity.window
        val decorView = window?.decorView
        if (window != null && decorView != null) {
            val rect = Rect()
            decorView.getGlobalVisibleRect(rect)
            val rootBottom = rect.bottom
            val content = decorView.findViewById<View>(android.R.id.content)
            content?.getGlobalVisibleRect(rect)
            bottomInset = rootBottom - rect.bottom
        }

        val baseOffset = when (scene) {
            NudgeScene.NEW_ACTIVITIES, NudgeScene.PROFILE_VIEW_LIST ->
                DimensionUtils2.toPx(DpConverter2.dp(19))
            NudgeScene.IN_APP_PUSH ->
                DimensionUtils2.toPx(DpConverter2.dp(61))
            else ->
                DimensionUtils2.toPx(DpConverter2.dp(46))
        }

        val toastBuilder = if (scene == NudgeScene.RECOMMEND_PANEL) {
            val fragment = if (activity is HostActivity) {
                activity.supportFragmentManager?.findFragmentByTag("UpvotePanel")
            } else null

            if (fragment is DialogFragment) {
                DialogBuilder4(fragment).apply {
                    params.anchorView = fragment.view?.rootView
                }
            } else {
                DialogBuilder4(activity)
            }
        } else {
            DialogBuilder4(activity)
        }

        toastBuilder.apply {
            setThemeRes(R.style.x2)
            params.horizontalMargin = 0
            params.verticalMargin = 0
            setMessage(message)
            setDuration(3000L)
            setBottomOffset(bottomInset + baseOffset)
            params.listener = ACListenerS129S0100000_10(delegate, 97)
            show()
        }
    }

    @JvmStatic
    fun resolveContactName(message: ChatMessage4): String {
        val peerUid = ConversationIdUtil.getSettingLong(message.conversationId)
        val userRepo = IMContactApi.instance.userRepo
        val peerUserId = peerUid.toString()
        val resolvedUserId = IIMContactUtilService.Companion.createIUtilServicebyMonsterPlugin()?.resolveUserId(message.conversationId)
        var contact = userRepo.findContact(peerUserId, resolvedUserId, "im_nudge_streak")
        return TextTruncator2.truncate(contact?.getDisplayName())
    }

    @JvmStatic
    fun buildKey(request: NudgeRequest): String {
        val refInfo = request.referenceContent
        val refVideo = refInfo as? BaseContent.ReferenceVideo
        val videoId = refVideo?.refVideoId ?: ""
        return StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append(request.scene).append('_')
                .append(request.targetUserId).append('_')
                .append(videoId)
        )
    }
}
