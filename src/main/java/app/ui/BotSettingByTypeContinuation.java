/*
 * Keeps the paused state of HistoryFetcher.fetchBotSettingByType; invokeSuspend stores the
 * delivered value, flags the label and calls that method again.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchBotSettingByType.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 155,
    m = "fetchBotSetting")
public final class BotSettingByTypeContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * The value delivered by the awaited call, stored before the re-entry reads it.
     */
    public Object result;
    public int label;

    public BotSettingByTypeContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super BotSettingByTypeContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchBotSetting$2");
        this.result = suspendResult;
        // A label of 1 becomes 0x80000001 here; only the high bit changes.
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes 0, 0L, false and this object. The returned value is handed back to
        // the caller as is.
        Object returned = this.historyFetcher.fetchBotSettingByType(0, 0L, false, this);
        TraceSection.end("MessageRemote@c2f6.fetchBotSetting$2");
        return returned;
    }
}
