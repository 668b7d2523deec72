/*
 * Continuation that resumes getInternal of TypingRecommendStickerRepository. It keeps the value it
 * was resumed with and one saved object slot, then calls getInternal again with null arguments and
 * itself as the continuation.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.data.DatabaseCache", f = "TypingRecommendationCacheImpl.kt", l = {164}, m = "get-0E7RQCE")
public final class DatabaseCacheGetContinuation extends _03Yr {
    public Object L$0;
    public Object result;
    public int label;
    public final TypingRecommendStickerRepository this$0;

    public DatabaseCacheGetContinuation(TypingRecommendStickerRepository typingRecommendStickerRepository, _03KS<? super DatabaseCacheGetContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = typingRecommendStickerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DatabaseCache@9104.get$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.getInternal(null, null, this);
        // The value from _07td.LJFF() is returned as is, and any other result is wrapped by
        // _01ih.box_impl. The trace section is closed on both paths, so begin and end stay paired.
        if (value == _07td.LJFF()) {
            TraceSection.end("DatabaseCache@9104.get$1");
            return value;
        }
        _01ih boxed = _01ih.box_impl(value);
        TraceSection.end("DatabaseCache@9104.get$1");
        return boxed;
    }
}
