/*
 * Pairs a nullable creator biz info payload with nullable other info.
 */
package app.ui

import webcast.api.creator.RoomCreatorBizInfoResponse

data class RoomCreatorBizInfo(
    val response: RoomCreatorBizInfoResponse.BizInfoData?,
    val otherInfo: RoomCreatorOtherInfo?
)
