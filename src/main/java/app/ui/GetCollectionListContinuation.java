/*
 * Resumes a suspended getCollectionList call on the repository. invokeSuspend stores the incoming
 * result, marks the label, and calls getCollectionList again with itself as the continuation. The
 * trace begin and end markers wrap the whole call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionRepository$operator$1", f = "AddYoursCollectionRepository.kt", l = {34}, m = "getCollectionList")
public final class GetCollectionListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AddYoursCollectionRepository repository;

    public GetCollectionListContinuation(AddYoursCollectionRepository addYoursCollectionRepository, Continuation<? super GetCollectionListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = addYoursCollectionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursCollectionRepository@2669.operator$1$getCollectionList$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine state machine convention, so
        // getCollectionList recognises this object as its own resumed frame.
        this.label |= Integer.MIN_VALUE;
        Object collectionList = this.repository.getCollectionList(0, 0L, this);
        TraceLogger.end("AddYoursCollectionRepository@2669.operator$1$getCollectionList$1");
        return collectionList;
    }
}
