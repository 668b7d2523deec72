/*
 * Keeps the suspended state of KevaBotInfoRepository.addOrUpdateBotInfo between resumptions in the
 * fields state, value, stage and label. invokeSuspend stores the resumed value in result, marks
 * label, then calls addOrUpdateBotInfo again with a null argument and this object as its
 * continuation, and returns what that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.IMAIBotInfoKevaRepo", f = "IMAIBotInfoKevaRepo.kt", l = 28, m = "addOrUpdateBotInfo")
public final class AddOrUpdateBotContinuation extends SuspendContinuationImpl {
    public Object state;
    public Object result;
    public int label;
    public final KevaBotInfoRepository repository;
    public Object value;
    public int stage;

    public AddOrUpdateBotContinuation(KevaBotInfoRepository kevaBotInfoRepository, Continuation<? super AddOrUpdateBotContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = kevaBotInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAIBotInfoKevaRepo@123b.addOrUpdateBotInfo$1");
        this.result = obj;
        // The OR leaves the low bits of label unchanged and only sets the sign bit, so label
        // becomes negative.
        this.label |= Integer.MIN_VALUE;
        Object addOrUpdateBotInfo = this.repository.addOrUpdateBotInfo(null, this);
        TraceLogger.end("IMAIBotInfoKevaRepo@123b.addOrUpdateBotInfo$1");
        return addOrUpdateBotInfo;
    }
}
