/*
 * Continuation for a suspending call to EmojiGameJudge.isEmojiGameEnabled: on resume it saves the
 * result, flags label and re-enters that method, which restores its state from this object.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialgame.impl.manager.EmojiGameJudgeManager", f = "EmojiGameJudgeManager.kt", l = {65}, m = "checkIfConversationEnableEmojiGame")
public final class EmojiGameEnableContinuation extends SuspendContinuationImpl {
    public Object spilledObject0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ EmojiGameJudge judge;

    public EmojiGameEnableContinuation(EmojiGameJudge emojiGameJudge, Continuation<? super EmojiGameEnableContinuation> continuation) {
        super((Continuation) continuation);
        this.judge = emojiGameJudge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EmojiGameJudgeManager@ce86.checkIfConversationEnableEmojiGame$1");
        this.result = obj;
        // The sign bit marks a resume, so the method reuses this continuation instead of creating
        // a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object enabled = this.judge.isEmojiGameEnabled(null, this);
        TraceSection.end("EmojiGameJudgeManager@ce86.checkIfConversationEnableEmojiGame$1");
        return enabled;
    }
}
