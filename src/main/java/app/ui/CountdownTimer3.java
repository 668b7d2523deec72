/*
 * Holds one timer's settings and its running job, and cancels that job on request. cancel() acts
 * only while the job is active: it cancels the job, then for an INVITE timer logs, sets firedFlag
 * and calls onCancel with durationMillis as the argument; any other timerType throws
 * NoWhenBranchException. job is nulled afterwards, so a second cancel does nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class CountdownTimer3 {
    public _0nCB job;
    public final TimerType timerType;
    public final long durationMillis;
    public final TimerListener3 listener;
    public final Function0<Long> timeProvider;
    public final Logger9 logger;
    public final ValueHolder21<Boolean> firedFlag;

    public CountdownTimer3(TimerType timerType, long durationMillis, int extra, TimerListener3 listener, Function0<Long> timeProvider, Logger9 logger, ValueHolder21<Boolean> firedFlag) {
        this.timerType = timerType;
        this.durationMillis = durationMillis;
        this.listener = listener;
        this.timeProvider = timeProvider;
        this.logger = logger;
        this.firedFlag = firedFlag;
    }

    public final void cancel() {
        JobSupport activeJob = this.job;
        if (activeJob != null && activeJob.isActive()) {
            JobSupport currentJob = this.job;
            if (currentJob != null) {
                currentJob.LIZ(null);
            }
            switch (this.timerType) {
                case INVITE:
                    StringBuilder sb = StringBuilderUtils.newBuilder().append("Emit timer cancel event. listener=");
                    sb.append(this.listener);
                    this.logger.d("Timer", StringBuilderUtils.build(sb));
                    // The flag is set before the listener runs, so anything reading it from
                    // onCancel already sees true.
                    this.firedFlag.value = Boolean.TRUE;
                    this.listener.onCancel(this.durationMillis);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        }
        this.job = null;
    }

}
