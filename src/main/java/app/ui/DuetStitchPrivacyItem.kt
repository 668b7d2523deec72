/*
 * Switch item that sets whether others may duet, react to or stitch one post, taken lazily from
 * the page extras. The account and switch checks decide whether it can be turned on. Taps pass
 * through handleRestriction, which tracks them and then may block them with a message. After the
 * server accepts a value, onSuccess writes the three reuse settings onto the post, notifies
 * IAwemeService and posts a struct field change event.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class DuetStitchPrivacyItem(context: BuildContext2, model: ItemModel3) : SwitchSettingItem(context, model) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val itemModel: ItemModel3 = model

    /**
     * Null when the extras are missing or hold no Aweme under "aweme".
     */
    val aweme: Aweme? by LazyFactory2.create { pageViewModel.extras?.getSerializable("aweme") as? Aweme }

    override fun decorateTitle(ctx: Context, title: CharSequence): CharSequence =
        TextResource(R.string.qoi).resolve(ctx)

    override fun getDisabledCount(): Int = R.string.qok
    override fun getCount(): Int = R.string.qoo

    /**
     * Passes only if the incoming flag is true and DuetStitchUtils2 reports neither duet nor
     * duet-or-stitch as disabled for this post.
     */
    override fun allowForAccount(restricted: Boolean): Boolean =
        restricted && !DuetStitchUtils2.isDuetDisabled(aweme) && !DuetStitchUtils2.isDuetOrStitchDisabled(aweme)

    /**
     * A missing post, a story or a comment post video always fails this check.
     */
    override fun allowForSwitch(enabled: Boolean): Boolean {
        val a = aweme
        return enabled && a != null && !AwemeStoryUtils.isStoryAweme(a) && !a.isCommentPostVideo
    }

    /**
     * The toggle is tracked before any check, so blocked taps are tracked too; each check that
     * blocks shows its message and returns true, skipping the checks after it.
     */
    override fun handleRestriction(state: Int, view: View): Boolean {
        ContentReuseTracker.trackToggle(state, aweme?.aid ?: "", true)

        val commerceTip = pageViewModel.contentReuseVideoTips[itemModel.quality]
        // Only a content reuse tip with resType 13 blocks here; it records the mission data before
        // the message is shown.
        if (commerceTip != null && commerceTip.resType == 13) {
            CreativeStats().setMissionData(aweme?.commerceVideoAuthInfo?.missionId, aweme?.aid ?: "", DuetStitchUtils2.getOwnerUid(aweme), ReuseScene.VIDEO_CONTENT_REUSE)
            showMessageOrRaw(R.string.rcf, commerceTip?.disabledToast)
            return true
        }
        if (aweme?.isPhotoMode == true) {
            showMessage(R.string.qok)
            return true
        }
        if (super.handleRestriction(state, view)) {
            return true
        }
        if (DuetStitchUtils2.isDuetOrStitchDisabled(aweme)) {
            val hint = ServiceManager.get().getService(IExternalService::class.java).publishService()
                .getErrorHintWhenDisableDuetOrStitch(2)
            TpscPrivacyHelper.showError(context, hint)
            return true
        }
        // Returns false unless the post is subscriber-only, in which case it shows R.string.qol
        // first.
        return aweme?.isSubOnlyVideo == true && run {
            showMessage(R.string.qol)
            true
        }
    }

    override fun onValueSelected(view: View, value: Int?) {
        // A null value is neither tracked nor passed on.
        value?.let {
            ContentReuseTracker.trackToggle(it, aweme?.aid ?: "", false)
            super.onValueSelected(view, it)
        }
    }

    override fun onSuccess(index: Int, state: Int, response: BaseResponse) {
        super.onSuccess(index, state, response)
        // The state is inverted: state 1 writes 0 to duet, react and stitch, and any other state
        // writes 1.
        aweme?.setDuetSetting(if (state == 1) 0 else 1)
        aweme?.setReactSetting(if (state == 1) 0 else 1)
        aweme?.setStitchSetting(if (state == 1) 0 else 1)
        pluggableSpi(IAwemeService::class.java)?.notifyAwemeChanged(aweme)
        val timestamp = System.currentTimeMillis()
        JSBridgeUtil()
        // "from" is the raw default setting state and "to" is the state as received.
        val changeset = Collections.singletonList(
            mapOf(
                "aweme_id" to aweme?.aid,
                "content_reuse_permission" to mapOf("from" to dataViewModel.defaultSettingState, "to" to state)
            )
        )
        val payload = JSBridgeUtil.buildPayload(mapOf("changeset" to changeset))
        EventBus13.post(StructFieldChangeEvent(timestamp, payload, "aweme_struct_field_change"))
    }
}
