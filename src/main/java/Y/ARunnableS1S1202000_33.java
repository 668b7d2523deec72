/*
 * Completes an HTTP-style bridge call with a result built from a status code, a client code, a
 * header map and a body string, chosen by type tag. Tags 0 and 2 wrap the body as a base64 stream
 * response. Tag 1 reports a downloaded file path. Tag 3 hands an HttpFailureInfo to an
 * HttpCallback. Tags 0 to 2 fill a model from ModelFactory and pass it to
 * BridgeCallbacks.complete, so l1 must be a CompletionBlock for those tags and an HttpCallback for
 * tag 3.
 */
package Y;

import X.BridgeCallbacks;
import X.DownloadFileResult;
import X.ExceptionFilter;
import X.HttpCallback;
import X.HttpFailureInfo;
import X.ModelFactory;
import X.ResponseModel2;
import X.StreamResponseModel;
import X.TraceSection;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.LinkedHashMap;

public class ARunnableS1S1202000_33 implements Runnable {
    public final int $t;
    public Object l1;
    public int i3;
    public int i4;
    public Object l2;
    public String s0;

    /**
     * Both switch branches store the same fields, only in a different order, so every tag gets the
     * same state from this constructor. Here the body argument comes before the header, which is
     * the reverse of the other constructor.
     */
    public ARunnableS1S1202000_33(int httpCode, int clientCode, CompletionBlock completionBlock, String body, LinkedHashMap header, int type) {
        $t = type;
        switch (type) {
            case 0:
            case 2:
                l1 = completionBlock;
                i3 = httpCode;
                l2 = header;
                i4 = clientCode;
                s0 = body;
                break;
            default:
                l1 = completionBlock;
                i3 = httpCode;
                i4 = clientCode;
                l2 = header;
                s0 = body;
                break;
        }
    }

    /**
     * Meant for tag 3, since run$3 casts l1 to HttpCallback; any other tag would cast it to
     * CompletionBlock instead.
     */
    public ARunnableS1S1202000_33(HttpCallback httpCallback, int httpCode, int clientCode, LinkedHashMap header, String body, int type) {
        $t = type;
        l1 = httpCallback;
        i3 = httpCode;
        i4 = clientCode;
        l2 = header;
        s0 = body;
    }

    public static final void run$0(ARunnableS1S1202000_33 runnable) {
        TraceSection.begin("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$4");
        try {
            runnable.completeThirdPartyStreamResponse();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$4");
    }

    public static final void run$1(ARunnableS1S1202000_33 runnable) {
        TraceSection.begin("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$6");
        try {
            runnable.completeDownloadFile();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceSection.end("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$6");
    }

    public static final void run$2(ARunnableS1S1202000_33 runnable) {
        TraceSection.begin("XRequestMethod@3484.executeTask$streamResponseCallback$1$handleConnection$4");
        try {
            runnable.completeStreamResponse();
        } catch (Throwable th3) {
            if (!ExceptionFilter.isIgnorable(th3)) {
                throw th3;
            }
        }
        TraceSection.end("XRequestMethod@3484.executeTask$streamResponseCallback$1$handleConnection$4");
    }

    public static final void run$3(ARunnableS1S1202000_33 runnable) {
        TraceSection.begin("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$6");
        try {
            HttpCallback httpCallback = (HttpCallback) runnable.l1;
            HttpFailureInfo createResult = new HttpFailureInfo();
            int httpCode = runnable.i3;
            int clientCode = runnable.i4;
            LinkedHashMap header = (LinkedHashMap) runnable.l2;
            String body = runnable.s0;
            // The codes and header are copied as they are, and the body is stored as errorBody.
            // The info is then delivered through onSuccess with an empty string as the second
            // argument.
            createResult.httpCode = httpCode;
            createResult.clientCode = clientCode;
            createResult.header = header;
            createResult.errorBody = body;
            httpCallback.onSuccess(createResult, "");
        } catch (Throwable th4) {
            if (!ExceptionFilter.isIgnorable(th4)) {
                throw th4;
            }
        }
        TraceSection.end("XDownloadFileMethod@53bf.handleDownloadFile$2$responseCallback$1$handleConnection$6");
    }

    /**
     * Builds a StreamResponseModel from the stored fields and completes the block with it. The
     * response type is set to base64, but the body is passed on as given and not encoded here.
     */
    public final void completeThirdPartyStreamResponse() {
        CompletionBlock completionBlock = (CompletionBlock) this.l1;
        XBaseModel createModel = ModelFactory.createModel(StreamResponseModel.class, null);
        int httpCode = this.i3;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.l2;
        int clientCode = this.i4;
        String body = this.s0;
        StreamResponseModel res2 = (StreamResponseModel) createModel;
        res2.setHttpCode(httpCode);
        res2.setHeader(linkedHashMap);
        res2.setClientCode(clientCode);
        res2.setResponse(body);
        res2.setResponseType("base64");
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) createModel);
    }

    /**
     * Here s0 is used as the file path rather than a response body, and no response type is set.
     */
    public final void completeDownloadFile() {
        CompletionBlock completionBlock = (CompletionBlock) this.l1;
        XBaseModel createModel = ModelFactory.createModel(DownloadFileResult.class, null);
        int httpCode = this.i3;
        int clientCode = this.i4;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.l2;
        String filePath = this.s0;
        DownloadFileResult res2 = (DownloadFileResult) createModel;
        res2.setHttpCode(httpCode);
        res2.setClientCode(clientCode);
        res2.setHeader(linkedHashMap);
        res2.setFilePath(filePath);
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) createModel);
    }

    /**
     * Does the same steps as completeThirdPartyStreamResponse but fills a ResponseModel2; it is
     * used by tag 2.
     */
    public final void completeStreamResponse() {
        CompletionBlock completionBlock = (CompletionBlock) this.l1;
        XBaseModel createModel = ModelFactory.createModel(ResponseModel2.class, null);
        int httpCode = this.i3;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.l2;
        int clientCode = this.i4;
        String body = this.s0;
        ResponseModel2 res2 = (ResponseModel2) createModel;
        res2.setHttpCode(httpCode);
        res2.setHeader(linkedHashMap);
        res2.setClientCode(clientCode);
        res2.setResponse(body);
        res2.setResponseType("base64");
        BridgeCallbacks.complete(completionBlock, (XBaseResultModel) createModel);
    }

    @Override
    public final void run() {
        // Tags above 3 do nothing.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
