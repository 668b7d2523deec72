/*
 * Holds the resumable state of one EcomProtobufServiceImpl.decodeResponse call, with fields for a
 * ProtoType and a byte array value. On resume, invokeSuspend saves the resume value, sets the top
 * label bit and calls decodeResponse with three null arguments and this object as the
 * continuation, inside TraceLogger begin and end, returning that call's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.EcomProtobufServiceImpl;

@DebugInfo(
        c = "com.ss.android.ugc.aweme.ecommerce.proto.EcomProtobufServiceImpl",
        f = "EcomProtobufServiceImpl.kt",
        l = {64},
        m = "decodeResponse"
)
public final class DecodeResponseContinuation2<T> extends SuspendContinuationImpl {
    public final EcomProtobufServiceImpl service;
    public Object result;
    public ProtoType protoType;
    public byte[] value;
    public int label;
    public Object suspendResult;

    public DecodeResponseContinuation2(EcomProtobufServiceImpl ecomProtobufServiceImpl, CoroutineContinuation<? super DecodeResponseContinuation2> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = ecomProtobufServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcomProtobufServiceImpl@ee97.decodeResponse$1");
        this.suspendResult = obj;
        // Adding the top bit leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        Object decodeResponse = this.service.decodeResponse(null, null, null, this);
        TraceLogger.end("EcomProtobufServiceImpl@ee97.decodeResponse$1");
        return decodeResponse;
    }
}
