/*
 * Carries what is needed to invite another anchor: the receiver's ids, room and name, the invite
 * type and avatar urls, plus optional tracking, channel and battle-connection data.
 */
package app.ui

/**
 * Only the first six fields are required. The rest have defaults: checkPerceptionCenter is true,
 * playType is 0 and the others are null or false.
 */
data class InviteAnchorInfo(
    val receiveUid: String, 
    val receiveSecUid: String, 
    val invitedRoomID: String, 
    val inviteeName: String,  
    val inviteType: InviteType, 
    val avatarUrlList: List<String>, 
    val extra: MultiCoHostActionListener? = null, 
    val trackInfo: Map<String, String>? = null,
    val checkPerceptionCenter: Boolean = true,
    val isFromViolationDialog: Boolean = false,
    val requestFrom: String? = null,
    val innerChannelId: String? = null,    
    val playType: Int = 0,    
    val groupChannelId: String? = null,    
    
    val enterFrom: LinkMicSession? = null,
    val inviteeLeagueRanking: String? = null,
    val sourceType: Int? = null,
    val battleBuildConnectionRequest: BattleConnectionRequest? = null,
)
