package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

/**
 * 头像直播状态
 */
class AvatarLiveState(
    val visibleLiveData: MutableLiveData<Boolean>,
    val lifecycleOwner: LifecycleOwner,
    val showAvatarLiveData: MutableLiveData<Boolean>,
    val enabledLiveData: MutableLiveData<Boolean>,
    val titleProvider: () -> String?,
    val enabledProvider: () -> Boolean?,
    val subtitleProvider: () -> String?,
    val visibilityProvider: () -> Boolean?,
    val onRoomIdChanged: (String?) -> Unit,
) {
    /** 房间ID */
    var roomId: String? = null

    /** 直播房间信息 */
    var room: LiveRoomStruct? = null

    /** 房间类型 */
    var roomType: Int? = null
}
