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
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS254S0000000_22

/**
 * Switch item for comment privacy.
 */
class CommentPrivacyPanelItem(context: BuildContext2, model: ItemModel3) :
    SwitchSettingItem(context, model) {

    val itemModel: ItemModel3 = model

    val durationViewModel: VideoPrivacySettingsDurationViewModel by LazyFactory2.create {
        ViewModelProviders.of(context.activity()).get(VideoPrivacySettingsDurationViewModel::class.java)
    }

    val aweme: Aweme? by LazyFactory2.create { pageViewModel.extras?.getSerializable("aweme") as? Aweme }

    val isPrivatePhotoStory: AFwS254S0000000_22 = AFwS254S0000000_22.`get$arr$`(3)

    override fun getDisabledCount(): Int {
        return aweme?.let { if (isPrivatePhotoStory.invoke(it) as Boolean) R.string.e1l else R.string.yjs } ?: R.string.yjs
    }

    override fun getSelectedValue(): Int {
        return super.getSelectedValue()?.let { if (it == 1) 0 else 3 } ?: 3
    }

    override fun allowForSwitch(enabled: Boolean): Boolean {
        if (AwemeStoryUtils.isStoryAweme(aweme)) {
            if (ExperimentHelper.isEnabled()) return false
            aweme?.let {
                it.story?.let { story -> if (isStoryV2(story)) return false }
            }
            return enabled
        }
        return enabled
    }

    override fun onStart() {
        super.onStart()
        itemModel.title = TextResource("")
        val adService = ServiceManager.get().getService(IAdCommentService::class.java)
        adService.registerToastAction(aweme?.aid ?: "", ReusePermissionToastAction(this))
    }

    override fun onSuccess(itemId: Int, value: Int, response: BaseResponse) {
        super.onSuccess(itemId, value, response)
        aweme?.setCommentSetting(value)
        pluggableSpi(IAwemeService::class.java)?.notifyAwemeChanged(aweme)
        pluggableSpi(CommentService::class.java)?.applyCommentFont(aweme?.aid)
        val videoId = aweme?.aid ?: ""
        val evt = VideoPrivacyEvent(8, videoId)
        pageViewModel.extras?.let { evt.senderHashCode = it.getInt("sender_hashcode") }
        evt.aweme = aweme
        EventBus2.post(evt)
        val timestamp = System.currentTimeMillis()
        JSBridgeUtil()
        val changeset = Collections.singletonList(
            mapOf(
                "aweme_id" to aweme?.aid,
                "comment_status" to mapOf("from" to dataViewModel.defaultSettingState, "to" to value)
            )
        )
        val payload = JSBridgeUtil.buildPayload(mapOf("changeset" to changeset))
        EventBus13.post(StructFieldChangeEvent(timestamp, payload, "aweme_struct_field_change"))
    }

    override fun decorateDescription(ctx: Context, description: CharSequence): CharSequence {
        return TextResource(
            aweme?.let { if (isPrivatePhotoStory.invoke(it) as Boolean) R.string.e1i else R.string.d7n } ?: R.string.d7n
        ).resolve(ctx)
    }

    override fun handleRestriction(type: Int, view: View): Boolean {
        ContentReuseTracker.trackDurationChange(durationViewModel.duration, type, aweme?.aid ?: "", if (AwemeStoryUtils.isStoryAweme(aweme)) "story" else "post", true)
        return super.handleRestriction(type, view)
    }

    override fun onValueSelected(view: View, value: Int?) {
        value?.let {
            if (AdUtils2.isAdVideo(aweme)) {
                showMessage(R.string.c58)
            }
            ContentReuseTracker.trackDurationChange(durationViewModel.duration, it, aweme?.aid ?: "", if (AwemeStoryUtils.isStoryAweme(aweme)) "story" else "post", false)
            super.onValueSelected(view, it)
        }
    }
}
