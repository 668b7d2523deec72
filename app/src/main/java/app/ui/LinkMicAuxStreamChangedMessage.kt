/*
 * Holds one link-mic aux stream change: the affected link-mic ids, the co-host user, the stream
 * id, mic position info and a change flag.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo

data class LinkMicAuxStreamChangedMessage(
    @JvmField val linkMicIdList: List<String>,
    @JvmField val coHostUser: BattleRivalUser,
    @JvmField val streamId: String,
    @JvmField val micPositionContentInfo: MicPositionContentInfo,
    @JvmField val isAuxStreamChange: Boolean
)
