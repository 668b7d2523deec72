/*
 * Decides whether a CPP-gated feature is unlocked and reports the result as a SwitchState4.
 * Missing data falls back to ON throughout. resolveCppUnlock checks the room's cppVersion against
 * the live mode and otherwise lets the mapper decide from the global ModeratorListSection.
 * resolveCppUnlockWithGuide instead reads the anchor level permission from the global RoomSetting;
 * when the result is OFF, it may show one of two guide dialogs, chosen by cppVersion. Every path
 * passes to the callback the same value that it returns.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialogV2
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

object CppUnlockChecker {

    const val DEFAULT_VALUE = 0

    /**
     * 仅检查CPP解锁状态，不操作浮窗
     */
    fun cppUnlockState(dataChannel: DataChannel?): SwitchState4? {
        // The mapper ignores its argument and returns ON, and every other path in resolveCppUnlock
        // also gives ON, so this returns ON for any input, including a null channel.
        return resolveCppUnlock(dataChannel, { SwitchState4.ON }, null)
    }

    /**
     * 统一的 CPP 解锁检查方法：返回解锁状态，callback 不为 null 时同时以该状态回调
     */
    fun resolveCppUnlock(
        dataChannel: DataChannel?,
        mapper: (ModeratorListSection?) -> SwitchState4?,
        callback: ((SwitchState4?) -> Unit)? = null,
    ): SwitchState4? {
        // With no channel there is no room or live mode to inspect, so the feature counts as
        // unlocked.
        if (dataChannel == null) {
            callback?.invoke(SwitchState4.ON)
            return SwitchState4.ON
        }
        // If the channel holds no LiveModeChannel value, all room checks are skipped and the final
        // default ON applies.
        if (dataChannel.get(LiveModeChannel::class.java) != null) {
            RoomChannelUtil.getRoom(dataChannel)?.run {
                // cppVersion 为 1 且使用相机或语音直播时，直接返回 ON
                if (cppVersion == 1) {
                    // For example, with cppVersion 1 and the camera in use, this returns ON
                    // without consulting the mapper.
                    if (dataChannel.get(LiveModeChannel::class.java)?.isUsingCamera == true
                        || dataChannel.get(LiveModeChannel::class.java) == LiveMode.LIVE_VOICE
                    ) {
                        callback?.invoke(SwitchState4.ON)
                        return SwitchState4.ON
                    }
                }
            }

            // The room is fetched again for the version 2 rule; a room with any other cppVersion
            // falls through to the mapper step.
            RoomChannelUtil.getRoom(dataChannel)?.run {
                // cppVersion 为 2 且语音直播、第三方直播或 LIVE_STUDIO 时，直接返回 ON
                if (cppVersion == 2) {
                    if (dataChannel.get(LiveModeChannel::class.java) == LiveMode.LIVE_VOICE
                        || dataChannel.get(LiveModeChannel::class.java) == LiveMode.THIRD_PARTY
                        || dataChannel.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO
                    ) {
                        callback?.invoke(SwitchState4.ON)
                        return SwitchState4.ON
                    }
                }
            }

            // The mapper is used only when a global ModeratorListSection exists, and its result,
            // which may be null, is passed on to the callback unchanged.
            DataChannelGlobal.get(ModeratorListSection::class.java)?.let {
                val jobResult = mapper(it)
                callback?.invoke(jobResult)
                return jobResult
            }
            callback?.invoke(SwitchState4.ON)
            return SwitchState4.ON
        }
        // 默认返回 ON
        callback?.invoke(SwitchState4.ON)
        return SwitchState4.ON
    }

    /**
     * This overload passes no presenter and sets permissionStatus to true, which allows a guide
     * dialog to be shown.
     */
    fun resolveCppUnlockWithGuide(
        dataChannel: DataChannel?,
        mapper: (AnchorLevelPermission) -> SwitchState4?,
        callback: ((SwitchState4?) -> Unit)?,
        config: ((EventBuilder2) -> EventBuilder2)?,
        title: String?,
        flag: Boolean?
    ): SwitchState4? {
        return resolveCppUnlockWithGuide(dataChannel, mapper, callback, config, title, flag, null, true)
    }

    fun resolveCppUnlockWithGuide(
        dataChannel: DataChannel?,
        mapper: (AnchorLevelPermission) -> SwitchState4?,
        callback: ((SwitchState4?) -> Unit)?,
        config: ((EventBuilder2) -> EventBuilder2)?,
        title: String?,
        flag: Boolean?,
        presenter: WeakReference<CoHostInviteCallback>?,
        permissionStatus: Boolean
    ): SwitchState4? {
        // The permission comes from the global RoomSetting, not from the dataChannel argument; if
        // the auth status or anchor permission is missing, the result is ON and the mapper is not
        // called.
        val room = DataChannelGlobal.get(RoomSetting::class.java)
        val jobResult = if (room?.mRoomAuthStatus != null && room.mRoomAuthStatus?.anchorLevelPermission != null) {
            mapper(room.mRoomAuthStatus?.anchorLevelPermission!!)
        } else {
            SwitchState4.ON
        }
        // A guide dialog is considered only when the result is OFF; the result returned is the
        // same whether or not a dialog appears.
        if (jobResult == SwitchState4.OFF) {
            val room1 = RoomChannelUtil.getRoom(dataChannel)
            // The V2 dialog needs cppVersion 2, permissionStatus true and a title different from
            // both string resources. A version 2 room whose title matches one of them reaches the
            // else branch, fails its cppVersion 1 check and shows no dialog.
            if (room1 != null && room1.cppVersion == 2 && title != DisplayUtils3.getStringResource(R.string.n8u) && title != DisplayUtils3.getStringResource(R.string.n8l) && permissionStatus) {
                dataChannel?.get(FragmentManagerState2::class.java)?.let {
                    // The dialog is shown only when the channel provides FragmentManagerState2. A
                    // null title or flag leaves the dialog's own value in place, while the
                    // subtitle is always cleared.
                    val cppUnlockGuideDialogV2 = CppUnlockGuideDialogV2()
                    title?.apply {
                        cppUnlockGuideDialogV2.title = this
                    }
                    cppUnlockGuideDialogV2.subtitle = null
                    flag?.apply {
                        cppUnlockGuideDialogV2.flag = this
                    }
                    cppUnlockGuideDialogV2.spmConfig = config
                    cppUnlockGuideDialogV2.presenter = presenter
                    cppUnlockGuideDialogV2.show(it, "")
                }
            } else {
                val room2 = RoomChannelUtil.getRoom(dataChannel)
                // Version 1 rooms get their dialog from CppUnlockGuideDialogFactory, which
                // receives the same title, config, flag and presenter.
                if (room2 != null && room2.cppVersion == 1 && permissionStatus && dataChannel != null) {
                    dataChannel.get(FragmentManagerState2::class.java)?.let {
                        CppUnlockGuideDialogFactory.create(title, config, flag, presenter).show(it, "")
                    }
                }
            }
        }
        // The callback runs after any dialog has been shown and receives the same value that is
        // returned.
        callback?.invoke(jobResult)
        return jobResult
    }
}
