package app.ui;

/**
 * 组合接口
 */
public interface BattleRoomContract
        extends BattleRoomState,
        PunishTimeInfo,
        GiftModeState,
        BattleConfig,
        CompetitionTeamData,
        BattleTaskPanel,
        EnigmaBattleProvider,
        BattleStatusProvider,
        CohostContentGuideProvider {
}
