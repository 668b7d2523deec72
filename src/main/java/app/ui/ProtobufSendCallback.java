/*
 * Transcodes a request body through a blocking protobuf send job and logs how long it took and
 * whether it worked. invoke does this only when reporting is off and sending is on; otherwise it
 * returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.IEcomProtobufService;

import kotlin.jvm.functions.Function1;

public final class ProtobufSendCallback extends Lambda2<byte[]> implements Function1 {
    public final boolean sendEnabled;
    public final boolean reportEnabled;
    public final String requestKey;
    public final String method;
    public final Chain2 chain;

    public ProtobufSendCallback(boolean z, boolean z2, String str, String str2, Chain2 chain) {
        super(1);
        // The first constructor flag fills reportEnabled and the second fills sendEnabled.
        this.reportEnabled = z;
        this.sendEnabled = z2;
        this.requestKey = str;
        this.method = str2;
        this.chain = chain;
    }




    public final Object invoke(Object obj) {
        byte[] inputBytes = (byte[]) obj;
        boolean reportEnabled = this.reportEnabled;
        String bizScene = null;
        Object result = null;
        if (!reportEnabled && this.sendEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            String requestKey = this.requestKey;
            String method = this.method;
            IEcomProtobufService service = ProtobufUtil.service;
            ProtobufTranscodeResult jsonResult;
            try {
                // runBlocking holds the calling thread until the job finishes, so the elapsed time
                // measured below covers the whole transcode.
                byte[] data = (byte[]) CoroutineLauncher6.runBlocking(new ProtobufSendJob(method, requestKey, null, inputBytes));
                jsonResult = new ProtobufTranscodeResult(data, null);
            } catch (Exception e) {
                EcomErrorReporter.report(EcomErrorCode.ERR203, e, null);
                String message = e.getMessage();
                // A failure is reported as ERR203 and becomes a result with no data, whose message
                // is the exception message or, when that is null, the exception's simple class
                // name.
                jsonResult = new ProtobufTranscodeResult(null, message == null ? e.getClass().getSimpleName() : message);
            }

            long j = System.currentTimeMillis() - currentTimeMillis;
            boolean z = jsonResult.data != null;
            String str = this.method;
            Chain2 chain2 = this.chain;

            // Path and biz scene come from the chain's request and stay null when there is no
            // chain.
            String path = chain2 != null ? chain2.request.url.path() : null;
            Chain2 chain3 = this.chain;
            if (chain3 != null) {
                ApiRequest3 request = chain3.request;
                if (request != null) {
                    bizScene = request.extraInfo.get("ec_biz_scene");
                    result = bizScene;
                }
            }
            ProtobufUtil.logEvent(j, z, str, path, bizScene, ProtobufScene.DEFAULT, jsonResult.errorMsg);
            // The returned bytes are the transcoded data, or null when the send failed.
            result = jsonResult.data;
        }
        return result;
    }
}
