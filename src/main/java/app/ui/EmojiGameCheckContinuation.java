/*
 * Continuation for a suspending call to EmojiGameJudge.getIfConversationEnableEmojiGame: on resume
 * it stores the incoming result, flags label, and re-enters that method, which reads its progress
 * back from label and the spilled field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialgame.impl.manager.EmojiGameJudgeManager", f = "EmojiGameJudgeManager.kt", l = {36}, m = "getIfConversationEnableEmojiGame")
public final class EmojiGameCheckContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Function1 spilledFunction;
    public final /* synthetic */ EmojiGameJudge judge;

    public EmojiGameCheckContinuation(EmojiGameJudge emojiGameJudge, Continuation<? super EmojiGameCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.judge = emojiGameJudge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EmojiGameJudgeManager@ce86.getIfConversationEnableEmojiGame$1");
        this.result = obj;
        // Setting the sign bit tells the re-entered method that this is a resume, so it reuses
        // this object instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object enabled = this.judge.getIfConversationEnableEmojiGame(null, null, this);
        TraceSection.end("EmojiGameJudgeManager@ce86.getIfConversationEnableEmojiGame$1");
        return enabled;
    }
}
