/*
 * Continuation for InMemorySchoolListRepository.getSchoolList. A resume saves its argument in
 * result, flags label, and re-enters getSchoolList with itself inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository",
       f = "InMemorySchoolListRepository.kt", l = 136, m = "getSchoolList")
public final class InMemoryFetchContinuation extends ContinuationImpl2 {
    public final InMemorySchoolListRepository repository;
    public int label;
    public Object result;

    public InMemoryFetchContinuation(InMemorySchoolListRepository repository, Continuation2<? super InMemoryFetchContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InMemorySchoolListRepository@548f.getSchoolList$1");
        int i = Integer.MIN_VALUE;
        this.result = obj;
        // Only the sign bit changes here. For example, a label of 1 becomes Integer.MIN_VALUE + 1,
        // and the lower bits still read 1 when getSchoolList gets this continuation.
        this.label |= i;
        Object schoolList = repository.getSchoolList(this);
        TraceLogger.end("InMemorySchoolListRepository@548f.getSchoolList$1");
        return schoolList;
    }
}
