/*
 * Holds the suspended state of an emit call on a CollaborativeCollectionFlow and re-enters that
 * emit when resumed.
 */
package app.ui;

@ContinuationMetadata(c = "detailpage.actions.CollectionActionKt$updateEnable$1$invokeSuspend$$inlined$map$1$2", f = "CollectionAction.kt", l = {223}, m = "emit")
public final class EnableFilterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CollaborativeCollectionFlow collector;

    public EnableFilterContinuation(CollaborativeCollectionFlow collector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is saved before the sign bit of label is set, so emit treats the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
