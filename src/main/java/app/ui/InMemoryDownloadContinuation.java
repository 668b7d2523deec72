/*
 * Continuation for InMemorySchoolListRepository.downloadSchoolList. Each resume stores the
 * incoming result, marks label and calls downloadSchoolList again with this same object, between
 * matching trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository",
       f = "InMemorySchoolListRepository.kt", l = 110, m = "downloadSchoolList")
public final class InMemoryDownloadContinuation extends ContinuationImpl2 {
    public final InMemorySchoolListRepository repository;
    public int label;
    public Object result;
    public long startTime;
    public long endTime;

    public InMemoryDownloadContinuation(InMemorySchoolListRepository repository, Continuation2<? super InMemoryDownloadContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InMemorySchoolListRepository@548f.downloadSchoolList$1");
        int i = Integer.MIN_VALUE;
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact, marking this object as a resumed call before downloadSchoolList receives it.
        this.label |= i;
        Object downloadResult = repository.downloadSchoolList(this);
        TraceLogger.end("InMemorySchoolListRepository@548f.downloadSchoolList$1");
        return downloadResult;
    }
}
