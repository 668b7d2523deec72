/*
 * Carries the suspended state of EmojiDetailRepository.initEmojiDetailTab so that the call can
 * resume after suspension; the fields keep its locals and its label between steps.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinEmojiRepository$_operator$1", f = "BulletinEmojiRepository.kt", l = 67, m = "initEmojiDetailTab")
public final class InitEmojiDetailTabContinuation extends SuspendContinuationImpl {
    public long cursorId;
    public long extraId;
    public Object previousResult;
    public int index;
    public final EmojiDetailRepository repository;

    public Object resultValue;
    public int stateLabel;

    public InitEmojiDetailTabContinuation(EmojiDetailRepository repository, CoroutineCompletion<? super InitEmojiDetailTabContinuation> completion) {
        super((CoroutineCompletion) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinEmojiRepository@b433._operator$1$initEmojiDetailTab$1");
        this.resultValue = result;
        // Setting the sign bit marks the label as a resumption, following the Kotlin
        // suspend-function convention. The repository method is then re-entered with this
        // continuation and the result stored above.
        this.stateLabel |= Integer.MIN_VALUE;
        Object obj = this.repository.initEmojiDetailTab(0L, 0L, null, 0, null, null, false, this);
        TraceLogger.end("BulletinEmojiRepository@b433._operator$1$initEmojiDetailTab$1");
        return obj;
    }
}
