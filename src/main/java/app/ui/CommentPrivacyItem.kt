package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.ad.comment.IAdCommentService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.compliance.privacy.settings.video.util.VideoPrivacySettingsDurationViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.isStoryV2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS254S0000000_22

class CommentPrivacyItem(context: BuildContext2, config: ItemConfig) : BaseMenuItem(context, config) {

    val isPrivatePhotoStory: AFwS254S0000000_22 = AFwS254S0000000_22.`get$arr$`(4)

    val aweme: Aweme? by LazyFactory2.create { pageViewModel.extras?.getSerializable("aweme") as? Aweme }

    val durationViewModel: VideoPrivacySettingsDurationViewModel by LazyFactory2.create {
        ViewModelProviders.of(context.activity()).get(VideoPrivacySettingsDurationViewModel::class.java)
    }

    override fun getTitleRes(): Int {
        val a = aweme
        return if (a != null && isPrivatePhotoStory.invoke(a) as Boolean) R.string.e1l else R.string.yjs
    }

    override fun getDescription(ctx: Context, title: CharSequence): CharSequence {
        val desc = aweme?.let {
            if (isPrivatePhotoStory.invoke(it) as Boolean) R.string.e1i else R.string.d7n
        } ?: R.string.d7n
        return TextResource(desc).resolve(ctx)
    }

    override fun onInit() {
        super.onInit()
        model.title = TextResource("")
        val adService = pluggableSpi(IAdCommentService::class.java)
        adService?.registerToastAction(aweme?.aid ?: "", CommentPermissionToastAction(this))
    }

    override fun resolveEnabled(saved: Boolean): Boolean {
        if (AwemeStoryUtils.isStoryAweme(aweme)) {
            if (ExperimentHelper.isEnabled()) return false
            aweme?.let {
                it.story?.let { story -> if (isStoryV2(story)) return false }
            }
            return saved
        }
        return saved
    }

    override fun buildUpdateRequest(state: Int): Observable4<out BaseResponse> {
        val configRepo = PrivacyServiceLocator.configRepository
        val api = configRepo.videoApi.value
        return api.updateItemSetting(
            pageViewModel.settingType,
            model.videoId,
            mapSettingValue(state)
        ).postRequest(
            "/tiktok/privacy/item/settings/update/v1",
            mapOf("report_to_tea" to "true")
        )
    }

    override fun onItemClick(state: Int, view: View): Boolean {
        val mappedState = mapSettingValue(state)
        ContentReuseTracker.trackDurationChange(
            durationViewModel.duration,
            mappedState,
            aweme?.aid ?: "",
            if (AwemeStoryUtils.isStoryAweme(aweme)) "story" else "post",
            true
        )
        return super.onItemClick(state, view)
    }

    override fun onSwitchChanged(state: Int, view: View) {
        if (AdUtils2.isAdVideo(aweme)) {
            showToast(R.string.c58)
        }
        val mappedState = mapSettingValue(state)
        ContentReuseTracker.trackDurationChange(
            durationViewModel.duration,
            mappedState,
            aweme?.aid ?: "",
            if (AwemeStoryUtils.isStoryAweme(aweme)) "story" else "post",
            false
        )
        super.onSwitchChanged(state, view)
    }

    override fun onSettingUpdated(index: Int, state: Int, response: BaseResponse) {
        super.onSettingUpdated(index, state, response)
        aweme?.setCommentSetting(mapSettingValue(state))
        pluggableSpi(IAwemeService::class.java)?.notifyAwemeChanged(aweme)
        pluggableSpi(CommentService::class.java)?.applyCommentFont(aweme?.aid)
        val eventId = aweme?.aid ?: ""
        val evt = VideoPrivacyEvent(8, eventId)
        pageViewModel.extras?.let { evt.senderHashCode = it.getInt("sender_hashcode") }
        evt.aweme = aweme
        EventBus2.post(evt)
        val timestamp = System.currentTimeMillis()
        JSBridgeUtil()
        val restrictedFrom = dataViewModel.defaultSettingState?.let { mapSettingValue(it) }
        val changeset = Collections.singletonList(
            mapOf(
                "aweme_id" to aweme?.aid,
                "comment_status" to mapOf("from" to restrictedFrom, "to" to mapSettingValue(state))
            )
        )
        val payload = JSBridgeUtil.buildPayload(mapOf("changeset" to changeset))
        EventBus13.post(StructFieldChangeEvent(timestamp, payload, "aweme_struct_field_change"))
    }

    companion object {
        /** 将评论权限状态码映射: 1 -> 0, 2 -> 3, 其余不变 */
        fun mapSettingValue(entry: Int): Int = when (entry) {
            1 -> 0
            2 -> 3
            else -> entry
        }
    }
}
