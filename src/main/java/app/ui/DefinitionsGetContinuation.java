/*
 * Holds the resumable state of one DefinitionsProviders.get call, with fields for a force flag, a
 * name and a value. On resume, invokeSuspend puts the resume value in result, sets the top label
 * bit and calls get with null, false and this object, between TraceLogger markers, returning its
 * result.
 */
package app.ui;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.hybrid.def.DefinitionsProviders",
        f = "PbDefinitionsProviders.kt",
        l = {44},
        m = "get"
)
public final class DefinitionsGetContinuation extends SuspendContinuationImpl {
    public final DefinitionsProviders provider;
    public Object result;
    public boolean force;
    public Object value;
    public Object name;
    public int label;

    public DefinitionsGetContinuation(DefinitionsProviders definitionsProviders, CoroutineContinuation<? super DefinitionsGetContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.provider = definitionsProviders;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefinitionsProviders@2584.get$1");
        this.result = obj;
        // The top bit is ORed in, so the lower label bits survive.
        this.label |= 0x80000000;
        Object definitions = this.provider.get(null, false, this);
        TraceLogger.end("DefinitionsProviders@2584.get$1");
        return definitions;
    }
}
