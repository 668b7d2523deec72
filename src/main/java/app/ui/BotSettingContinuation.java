/*
 * Keeps the paused state of HistoryFetcher.fetchBotSetting, and invokeSuspend resumes it by
 * calling the method again with this object as its only argument.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchBotSetting.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 251,
    m = "updateBotDisclaimer")
public final class BotSettingContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Overwritten on each resume with the newest value from the awaited call.
     */
    public Object result;
    public int label;

    public BotSettingContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super BotSettingContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.updateBotDisclaimer$1");
        this.result = suspendResult;
        // In the usual Kotlin coroutine scheme, the sign bit marks this object as one that is
        // being resumed and not newly created.
        this.label |= Integer.MIN_VALUE;
        Object returned = this.historyFetcher.fetchBotSetting(this);
        TraceSection.end("MessageRemote@c2f6.updateBotDisclaimer$1");
        return returned;
    }
}
