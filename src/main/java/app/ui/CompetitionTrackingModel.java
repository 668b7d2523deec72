/*
 * Keeps tracking data for one competition: start timestamps, the starter or guest role, finish
 * details and restart flags. It computes elapsed times from these values. Each elapsed getter
 * returns 0 while its start stamp is 0 or negative; otherwise it returns the difference from the
 * current millisecond clock.
 */
package app.ui;

public final class CompetitionTrackingModel {

    public static final int DEFAULT_VALUE=0;

    public final CompetitionModel tracker;
    public long starterStartTime;
    public long guestStartTime;
    public long performingStartTime;
    public long punishStartTime;
    public boolean isStarter;
    public boolean isStartFromRematch;
    public long finishTime;
    public boolean isStarterFinished;
    public BattleOverResult finishType;
    public long restartInviterUid;
    public boolean isFinishByRestart;
    public String initialSubMatchType;
    public boolean isRestarted;
    public String debugTag;
    public boolean isMatched;

    public CompetitionTrackingModel(CompetitionModel bizInfo){
        this.tracker = bizInfo;
        this.initialSubMatchType = "";
        this.debugTag = "";
    }

    public final long getElapsedTime() {
        // A starter reads starterStartTime and anyone else reads guestStartTime; e.g. isStarter
        // false, guestStartTime 5000 and now 8000 give 3000.
        if (isStarter) {
            if (starterStartTime <= 0) {
                return 0L;
            }
            return TimeUtils5.currentTimeMillis() - starterStartTime;
        }
        if (guestStartTime <= 0) {
            return 0L;
        }
        return TimeUtils5.currentTimeMillis() - guestStartTime;
    }


    public final long getPerformingElapsedTime() {
        if (performingStartTime <= 0) {
            return 0L;
        }
        return TimeUtils5.currentTimeMillis() - performingStartTime;
    }


    public final long getPunishElapsedTime() {
        if (punishStartTime <= 0) {
            return 0L;
        }
        return TimeUtils5.currentTimeMillis() - punishStartTime;
    }


    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        // Prints only the sub-match type, role, rematch, restart and finish-type fields; the
        // timestamps, the tracker and several flags are left out.
        sb.append("CompetitionTrackingModel(initialSubMatchType='").append(this.initialSubMatchType).append("', isStarter=").append(this.isStarter).append(", isStartFromRematch=").append(this.isStartFromRematch).append(", restartInviterUid=").append(this.restartInviterUid).append(", isFinishByRestart=").append(this.isFinishByRestart).append(", finishType=").append(this.finishType);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
