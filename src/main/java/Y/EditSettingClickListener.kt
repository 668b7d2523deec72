/*
 * Toggles the duet or stitch permission of a video being edited and reports each toggle as a
 * tracking event. The two constructors fill settingHolder and settingData with different types,
 * and each handler casts them back, so the constructor used must match the type passed. Each
 * handler checks the item's disabled flag, refreshes state through the edit service, flips the
 * checked value, writes the resulting setting to the edit model and reports the new status with
 * the video's durations.
 */
package Y

import X.AudioCopyrightHelper
import X.EventParams
import X.EventTracker
import X.ServiceLocator
import X.SettingItemBinder
import X.ThreadDispatchHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.CommonSettingItemStatus
import gbk.ComplianceConfig
import kotlin.jvm.internal.AwS542S0100000_15
import android.view.View

class EditSettingClickListener : View.OnClickListener {
    // region 改编（Duet）
    @JvmField var settingHolder: Any? = null
    @JvmField var settingData: Any? = null
    @JvmField var creationId: String? = null
    @JvmField var defaultParam: String = "video_edit_page"
    @JvmField var eventParams: HashMap<String, Any?>? = null
    @JvmField val type: Int

    /**
     * Duet form, used with type 0: settingHolder holds the binder whose status is toggled, and
     * settingData holds the edit model.
     */
    constructor(itemBinder: SettingItemBinder, editModel: VideoPublishEditModel, creationId: String?, params: HashMap<String, Any?>?, type: Int) {
        this.type = type
        settingHolder = itemBinder
        settingData = editModel
        this.creationId = creationId
        eventParams = params
    }
    // endregion

    // region 拼接（Stitch）
    constructor(editModel: VideoPublishEditModel, status: CommonSettingItemStatus, creationId: String?, params: HashMap<String, Any?>?, type: Int) {
        // Stitch form, used with type 1: the roles swap, so settingHolder holds the edit model and
        // settingData holds the item status.
        this.type = type
        settingHolder = editModel
        settingData = status
        this.creationId = creationId
        eventParams = params
    }
    // endregion

    override fun onClick(v: View) {
        when (type) {
            0 -> onDuetClick(v)  // type 0: 改编
            1 -> onStitchClick(v)  // type 1: 拼接
        }
    }

    private fun onDuetClick(v: View) {
        val videoModel = settingData as VideoPublishEditModel
        val params = eventParams
        val voiceInfo = (settingHolder as SettingItemBinder).status
        if (voiceInfo._isDisabled) {
            if (AudioCopyrightHelper.isRestricted(videoModel, false, false)) {
                ThreadDispatchHelper.postToMain(0L, AwS542S0100000_15(v, 295))
            }
            return
        }
        ServiceLocator.getInstance().getEditService().refreshDuetState()
        val status1 = voiceInfo._checked
        // A checked value of null or false becomes true, and true becomes false.
        status1.setValue(status1.getValue() != true)
        // The stored setting is the inverse of the checked state: switching on gives 0 and
        // switching off gives 1, and that value goes to both the edit model and the compliance
        // config.
        val duetSetting = if (voiceInfo._checked.getValue() != true) 1 else 0
        videoModel.reactDuetSetting = duetSetting
        ComplianceConfig.setReactDuetSetting(duetSetting)
        val builder = EventParams()
        builder.putString("creation_id", creationId)
        builder.putString("enter_from", defaultParam)
        builder.putString("to_status", if (voiceInfo._checked.getValue() == true) "on" else "off")
        builder.putString("shoot_way", params?.get("shoot_way") as String?)
        // Duet duration and layout are reported only for duet videos; otherwise they are 0 and an
        // empty string.
        builder.putInt(if (videoModel.isDuet) videoModel.duetVideoDuration else 0, "duet_video_duration")
        builder.putBoolean(videoModel.duetFromDuetButton, "is_from_duet_button")
        builder.putString("duet_layout", if (videoModel.isDuet) videoModel.duetLayout else "")
        builder.putInt(videoModel.videoLength, "creation_duration")
        EventTracker.trackEventAll("click_react_duet_control", builder.params)
    }

    private fun onStitchClick(v: View) {
        val videoModel = settingHolder as VideoPublishEditModel
        val restricted = AudioCopyrightHelper.isRestricted(videoModel, false, false)
        val voiceInfo = settingData as CommonSettingItemStatus
        // Here a disabled item still toggles unless the video is also restricted; only the two
        // together post the runnable and stop.
        if (voiceInfo._isDisabled && restricted) {
            ThreadDispatchHelper.postToMain(0L, AwS542S0100000_15(v, 296))
            return
        }
        ServiceLocator.getInstance().getEditService().refreshStitchState()
        val status1 = voiceInfo._checked
        status1.setValue(status1.getValue() != true)
        // Uses the same inverse mapping as duet, so turning the item on passes 0 to both the edit
        // service and stitchSetting.
        ServiceLocator.getInstance().getEditService().setStitchEnabled(if (voiceInfo._checked.getValue() != true) 1 else 0)
        videoModel.stitchSetting = if (voiceInfo._checked.getValue() != true) 1 else 0
        val builder = EventParams()
        builder.putString("creation_id", creationId)
        builder.putString("enter_from", defaultParam)
        builder.putString("to_status", if (voiceInfo._checked.getValue() == true) "on" else "off")
        builder.putString("content_type", eventParams?.get("content_type") as String?)
        builder.putString("content_source", eventParams?.get("content_source") as String?)
        builder.putString("shoot_way", eventParams?.get("shoot_way") as String?)
        // Outside stitch mode the duration is 0. In stitch mode a missing stitchParams yields
        // null, which putNullableInt receives as is.
        val videoDuration = if (videoModel.isStitchMode) {
            videoModel.stitchParams?.stitchVideoDuration
        } else {
            0
        }
        builder.putNullableInt(videoDuration, "stitch_video_duration")
        builder.putInt(videoModel.videoLength, "creation_duration")
        EventTracker.trackEventAll("click_stitch_control", builder.params)
    }
}
