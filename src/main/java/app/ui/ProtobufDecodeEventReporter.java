/*
 * Coroutine block that reports one protobuf decode outcome as the rd_tiktokec_protobuf_decode
 * event. The constructor captures path, biz scene, decode time, success flag, content type, proto
 * model and error message. create copies all seven into a new instance for each start.
 * invokeSuspend turns them into an insertion-ordered map and sends it through EventTracker.track.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.network.ProtobufUtilKt$rdProtobufDecodeEvent$1", f = "ProtobufUtil.kt", l = {}, m = "invokeSuspend")
public final class ProtobufDecodeEventReporter extends CoroutineLambda implements Function2 {
    public final String path;
    public final String ecBizScene;
    public final long runtime;
    public final boolean isSuccess;
    public final String contentType;
    public final ProtoType<?> protoModel;
    public final String errorMsg;

    public ProtobufDecodeEventReporter(String str, String str2, long j, boolean z, String str3, ProtoType<?> protoType, String str4, CoroutineContinuation<? super ProtobufDecodeEventReporter> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.path = str;
        this.ecBizScene = str2;
        this.runtime = j;
        this.isSuccess = z;
        this.contentType = str3;
        this.protoModel = protoType;
        this.errorMsg = str4;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ProtobufDecodeEventReporter(this.path, this.ecBizScene, this.runtime, this.isSuccess, this.contentType, this.protoModel, this.errorMsg, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String name;
        TraceSection.begin("ProtobufUtilKt@aa56.rdProtobufDecodeEvent$1");
        IntrinsicsKinds.getCOROUTINE_SUSPENDED();
        ResultChecks.throwOnFailure(obj);
        // LinkedHashMap keeps keys in insertion order: path, ec_biz_scene, decode_cost,
        // is_success, content_type, decode_type, error_msg, with any optional ones left out.
        HashMap linkedHashMap = new LinkedHashMap();
        String str = this.path;
        String str2 = this.ecBizScene;
        long j = this.runtime;
        boolean z = this.isSuccess;
        String str3 = this.contentType;
        ProtoType<?> protoType = this.protoModel;
        String str4 = this.errorMsg;
        // A null path, scene or error message is left out of the map rather than sent as an empty
        // value.
        if (str != null) {
            linkedHashMap.put("path", str);
        }
        if (str2 != null) {
            linkedHashMap.put("ec_biz_scene", str2);
        }
        // runtime is boxed as a Long under decode_cost.
        linkedHashMap.put("decode_cost", BoxingUtils.boxLong(j));
        linkedHashMap.put("is_success", z);
        // For example, a null contentType and a null protoModel give content_type=unknown and
        // decode_type=fallback, while decode_cost and is_success are always present.
        if (str3 == null) {
            str3 = "unknown";
        }
        linkedHashMap.put("content_type", str3);
        // A model whose getName returns null also falls back to fallback.
        if (protoType == null || (name = protoType.getName()) == null) {
            name = "fallback";
        }
        linkedHashMap.put("decode_type", name);
        if (str4 != null) {
            linkedHashMap.put("error_msg", str4);
        }
        EventTracker.track("rd_tiktokec_protobuf_decode", linkedHashMap);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProtobufUtilKt@aa56.rdProtobufDecodeEvent$1");
        return unit;
    }
}
