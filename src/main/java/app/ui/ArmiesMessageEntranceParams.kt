/*
 * Bundles an armies battle message with its owning widget and a callback that takes a room-enter
 * result carrying battle info.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.ies.sdk.widgets.LiveWidget

data class ArmiesMessageEntranceParams(
    val dispatchCallback: (RoomEnterEntranceResult<BattleInfoResponse>) -> Unit,
    val ownerWidget: LiveWidget,
    val message: LinkMicBattleArmiesMessage)
