package app.ui

/**
 * 游戏状态快照数据类
 *
 * Snapshot of the complete dance game state.
 */
data class GameSnapshot(
    val gameType: GameType,                     // 游戏类型
    val gameSessionId: Long,                    // 游戏会话ID
    val gamePhase: GamePhase,                   // 游戏阶段
    val startPlayMs: Long?,                     // 游戏开始播放时间戳（ms）
    val requiredGameResource: GameResource?,    // 必需的游戏资源
    val optionalGameResource: GameResource?,    // 可选的游戏资源
    val gameOptionId: Long?,                    // 游戏选项ID
    val songName: String?,                      // 歌曲名称
    val players: Map<String, PlayerSnapshot2>,  // 所有玩家的状态
    val extras: Map<String, String>             // 业务扩展字段
)
