/*
 * Shared runnable with no state that runs a result check for the start-animation-end key with
 * score -1, inside a trace section. It swallows only the errors the filter marks as ignorable; any
 * other error propagates.
 */
package app.ui;

public final class MatchStartAniEndRunnable implements Runnable {
    public static final MatchStartAniEndRunnable instance = new MatchStartAniEndRunnable();

    @Override
    public final void run() {
        TraceUtils.beginSection("MatchStartAnimationComponent@2dd0.onMatchStartAniEnd$2");
        try {
            ResultReporter.checkScoreAbnormal(-1, ResultKeyEnum.START_ANIMATION_END.getValue());
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceUtils.endSection("MatchStartAnimationComponent@2dd0.onMatchStartAniEnd$2");
    }
}
