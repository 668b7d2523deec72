/*
 * Turns a biz-specific phase number into a CompetitionStatus, and a CompetitionStatus into a
 * BattleState. Used together, they map a phase number to a battle state, and null, unknown or
 * unlisted input gives NONE.
 */
package app.ui;

public final class MatchStatusConverter {

    /**
     * 地位功能: CompetitionStatus 转 BattleState
     * 语义边界: Punish 被映射为 PUNISH_START。
     */
    public static BattleState toBattleState(CompetitionStatus from) {
        // A null status maps to NONE rather than throwing in the switch.
        if (from == null) {
            return BattleState.NONE;
        }
        switch (from) {
            case NONE:
                return BattleState.NONE;
            case PREPARE:
                return BattleState.PREPARING;
            case INVITED:
                return BattleState.INVITED;
            case RECEIVED:
                return BattleState.RECEIVED;
            case ACCEPTED:
                return BattleState.ACCEPTED;
            case START:
            // Both start variants collapse into MATCH_START, so the final-call phase cannot be
            // told apart after this conversion.
            case START_FINAL_CALL:
                return BattleState.MATCH_START;
            case SETTLE:
                return BattleState.SETTLE_START;
            case PUNISH:
                return BattleState.PUNISH_START;
            case DRAW:
                return BattleState.DRAW;
            case FINISH:
                return BattleState.MATCH_END;
            default:
                return BattleState.NONE;
        }
    }

    // 将 bizType 及其对应的 phase 值映射为 CompetitionStatus 枚举
    public static CompetitionStatus toMatchPhase(BizType bizType, Integer phaseValue) {
        // The same number means different things for different biz types. Example: 4 becomes
        // PUNISH for CATCH_BEANS, START_FINAL_CALL for competition-arch types, and FINISH
        // otherwise.
        if (bizType == BizType.UNKNOWN) {
            return CompetitionStatus.NONE;
        }
        // Settle 场景不支持
        if (bizType == BizType.CATCH_BEANS) {
            if (phaseValue != null) {
                if (phaseValue == 1)
                    return CompetitionStatus.NONE;
                if (phaseValue == 3)
                    return CompetitionStatus.START; // START
                if (phaseValue == 4)
                    return CompetitionStatus.PUNISH; // PUNISH
                if (phaseValue == 5)
                    return CompetitionStatus.FINISH; // FINISH
            }
            return CompetitionStatus.NONE;
        }
        // CompetitionArch switch mappings
        if (bizType.isCompetitionArch()) {
            if (phaseValue != null) {
                if (phaseValue == 1)
                    return CompetitionStatus.NONE;
                if (phaseValue == 3)
                    return CompetitionStatus.START; // START
                if (phaseValue == 4)
                    return CompetitionStatus.START_FINAL_CALL; // START_FINAL_CALL
                if (phaseValue == 5)
                    return CompetitionStatus.PUNISH; // PUNISH
                if (phaseValue == 6)
                    return CompetitionStatus.FINISH; // FINISH
            }
            return CompetitionStatus.NONE;
        }
        // Default switch mappings
        if (phaseValue != null) {
            if (phaseValue == 0)
                return CompetitionStatus.NONE; // NONE
            if (phaseValue == 1)
                return CompetitionStatus.START; // START
            if (phaseValue == 2)
                return CompetitionStatus.SETTLE; // SETTLE
            if (phaseValue == 3)
                return CompetitionStatus.PUNISH; // PUNISH
            if (phaseValue == 4)
                return CompetitionStatus.FINISH; // FINISH
        }
        return CompetitionStatus.NONE;
    }

}
