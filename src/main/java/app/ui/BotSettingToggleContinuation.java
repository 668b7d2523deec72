/*
 * Keeps the paused state of HistoryFetcher.updateBotSetting; invokeSuspend records the resumed
 * value and re-enters that method.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.updateBotSetting.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 138,
    m = "fetchBotSetting")
public final class BotSettingToggleContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Receives the delivered value before the re-entry, so the resumed method can read it.
     */
    public Object result;
    public int label;

    public BotSettingToggleContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super BotSettingToggleContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchBotSetting$1");
        this.result = suspendResult;
        // The sign bit is set and the low bits keep the resume point, for example 0x80000001 for
        // label 1.
        this.label |= Integer.MIN_VALUE;
        // The boolean argument on re-entry is false.
        Object returned = this.historyFetcher.updateBotSetting(false, this);
        TraceSection.end("MessageRemote@c2f6.fetchBotSetting$1");
        return returned;
    }
}
