/*
 * Reduces the current competition to a stage code of 0, 1, 3 or 4. Take-the-stage competitions
 * that have a stage model are resolved from the victory-lap step, and every other competition is
 * resolved from the watched competition status.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionInternalService;

public final class CompetitionStageResolver {

    public static int getCompetitionStage() {
        ILiveCompetitionInternalService service = LiveInteractServices.getCompetitionService();
        int stage = 0;
        CompetitionModel competition = service.getWatchCompetition(false);
        // All three conditions must hold; if the mode matches but the competition or its
        // takeStageModel is null, the status path below is used instead.
        if (LiveInteractServices.getCompetitionService().getCompetitionMode() == CompetitionMode.TAKE_THE_STAGE
                && competition != null && competition.takeStageModel != null) {
            VictoryLapStep step = TakeStageTracking.getVictoryLapStep();
            if (step != null) {
                switch (step) {
                    case PERFORMANCE:
                        return 1;
                    case FINAL_CALL:
                        return 4;
                    case VICTORY_LAP:
                        // PERFORMANCE returns 1 and FINAL_CALL returns 4 directly; VICTORY_LAP
                        // yields 3, and a null or other step leaves 0.
                        stage = 3;
                        break;
                    default:
                        break;
                }
            }
            return stage;
        }
        // START and SETTLE give 1, PUNISH and DRAW give 3, and any other status gives 0.
        CompetitionStatus status = LiveInteractServices.getCompetitionService().getWatchCompetitionStatus(false);
        switch (status) {
            case START:
            case SETTLE:
                return 1;
            case PUNISH:
            case DRAW:
                return 3;
            default:
                return 0;
        }
    }
}
