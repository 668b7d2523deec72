/*
 * Carries the suspended state of EmojiDetailRepository.loadMoreEmojiDetail between steps, keeping
 * its cursor, ids, index, previous result and label in these fields.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinEmojiRepository$_operator$1", f = "BulletinEmojiRepository.kt", l = 98, m = "loadMoreEmojiDetail")
public final class LoadMoreEmojiDetailContinuation extends SuspendContinuationImpl {
    public long cursorId;
    public long extraId;
    public Object previousResult;
    public int index;
    public final EmojiDetailRepository repository;

    public Object resultValue;
    public int stateLabel;

    public LoadMoreEmojiDetailContinuation(EmojiDetailRepository repository, CoroutineCompletion<? super LoadMoreEmojiDetailContinuation> completion) {
        super((CoroutineCompletion) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinEmojiRepository@b433._operator$1$loadMoreEmojiDetail$1");
        this.resultValue = result;
        // The sign bit flags this continuation as resuming, the Kotlin suspend-function
        // convention, so the re-entered loadMoreEmojiDetail call continues from the stored label
        // and result.
        this.stateLabel |= Integer.MIN_VALUE;
        Object obj = this.repository.loadMoreEmojiDetail(null, 0L, 0L, null, null, 0, this);
        TraceLogger.end("BulletinEmojiRepository@b433._operator$1$loadMoreEmojiDetail$1");
        return obj;
    }
}
