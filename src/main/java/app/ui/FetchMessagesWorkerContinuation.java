/*
 * Resumes FetchMessagesWorker's doWork: invokeSuspend stores the resume value in result and sets
 * the sign bit of label, then re-enters doWork with this object and returns its result between
 * trace begin and end calls.
 */
package app.ui;

import com.bytedance.ies.im.core.opt.FetchMessagesWorker;

public final class FetchMessagesWorkerContinuation extends SuspendContinuationImpl {
    /**
     * Not read or written within this class.
     */
    public ConversationRepository L$0;
    public Object result;
    public int label;
    public final FetchMessagesWorker worker;

    public FetchMessagesWorkerContinuation(FetchMessagesWorker fetchMessagesWorker, Continuation<? super FetchMessagesWorkerContinuation> continuation) {
        super(continuation);
        this.worker = fetchMessagesWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FetchMessagesWorker@ca47.doWork$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object doWork = this.worker.doWork(this);
        TraceLogger.end("FetchMessagesWorker@ca47.doWork$1");
        return doWork;
    }
}
