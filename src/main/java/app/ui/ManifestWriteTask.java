/*
 * Runs one write-and-sign of a C2PA manifest through native code and passes the outcome to the
 * callback along with the start time. It stops early with -15 if the temp path check fails. It
 * also stops with -2 if no certificate is loaded, scheduling a refresh in that case. Otherwise it
 * registers a network caller under a fresh id, packs the path, certificate, timestamp host,
 * timeout and flag into a protobuf message in a direct buffer, calls the native entry point and
 * decodes the reply. Some reply codes feed back into SignCertManager before the result is
 * reported.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ttc2pa.ByteBufferInputStream;
import com.bytedance.ttc2pa.ByteBufferOutputStream;
import com.bytedance.ttc2pa.CallbackInstance;
import com.bytedance.ttc2pa.MoltenFfiTtC2paSdk;
import com.bytedance.ttc2pa.TTC2PA;
import com.bytedance.ttc2pa.TTC2PACallback;
import com.bytedance.ttc2pa.TtC2paNetworkCallerProxy;
import com.bytedance.ttc2pa.TtC2paResult;
import com.bytedance.ttc2pa.localfiles.SharedPreferencesUtils;
import com.bytedance.ttc2pa.localfiles.SignCertManager;
import com.bytedance.ttc2pa.utils.HttpRequestCall;
import com.bytedance.ttc2pa.utils.Logger;
import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.text.Charsets;

import okio.ByteString;

import org.json.JSONObject;

import talridex.proto.FuncParamsX111419d20c7a3f6d;
import talridex.proto.FuncReturnX810b7d3a34ee8ade;
import talridex.proto.MoltenFfiInstanceMsg;

/**
 * Task that writes and signs a C2PA manifest, then reports the result.
 */
public final class ManifestWriteTask implements Runnable {

    /**
     * Receives every outcome, including early failures, through TTC2PA.notifyResult.
     */
    public final TTC2PACallback callback;
    public final JSONObject request;
    public final String manifestPath;
    /**
     * Fixed at 2000 by the constructor and sent as the Long parameter of the native request.
     */
    public final long timeoutMillis;
    /**
     * Always false here; sent as the Boolean field of the native request.
     */
    public final boolean flag;

    /**
     * Takes a WriteC2paCallback and stores it as a TTC2PACallback; this constructor offers no way
     * to set the timeout or the flag.
     */
    public ManifestWriteTask(WriteC2paCallback callback,
                             JSONObject request,
                             String manifestPath) {
        this.callback = callback;
        this.request = request;
        this.manifestPath = manifestPath;
        this.timeoutMillis = 2000L;
        this.flag = false;
    }

    @Override
    public void run() {
        TTC2PACallback resultCallback = callback;
        JSONObject requestJson = request;
        String path = manifestPath;
        long timeout = timeoutMillis;
        boolean flagValue = flag;

        TraceLogger.begin("TTC2PA@9b51.asyncWriteAndSignManifest$1L");

        // Start time in uptime milliseconds; the same value goes to all three notifyResult calls,
        // so every report shares one start point.
        long startMs = SystemClock.uptimeMillis();
        TTC2PA ttc2pa = TTC2PA.INSTANCE;
        ttc2pa.getClass();
        // ensureCacheDir returns a success flag plus a reason; on failure the reason is reported
        // with code -15 and nothing else runs.
        Pair<Boolean, String> tempPathCheck = TTC2PA.ensureCacheDir();
        if (!(tempPathCheck.getFirst())) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("Temp path check failed:");
            sb.append(tempPathCheck.getSecond());
            String msg = StringBuilderUtils.build(sb);
            TTC2PA.notifyResult(resultCallback, requestJson, startMs,
                    new TtC2paResult(-15L, msg, ""));
            TraceLogger.end("TTC2PA@9b51.asyncWriteAndSignManifest$1L");
            return;
        }

        SignCertManager certMgr = SignCertManager.instance;
        certMgr.getClass();
        SignCertManager.CertState certState = SignCertManager.certState;
        // Without a loaded cert, signing cannot go ahead. A refresh is scheduled only when none is
        // pending, and the caller gets -2 with the last refresh error code and description.
        if (certState.certInfo == null) {
            if (SignCertManager.refreshFuture == null) {
                SignCertManager.scheduleRefresh();
            }
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("Cert not ready, retry later, code:");
            sb.append(certState.errorCode);
            sb.append(", ");
            sb.append(certState.desc);
            String msg = StringBuilderUtils.build(sb);
            TTC2PA.notifyResult(resultCallback, requestJson, startMs,
                    new TtC2paResult(-2L, msg, ""));
            TraceLogger.end("TTC2PA@9b51.asyncWriteAndSignManifest$1L");
            return;
        }

        String host = "";
        String timeStampRequestHost = TTC2PA.getConfig().getTimeStampRequestHost();
        boolean isEmpty = timeStampRequestHost.length() <= 0;
        if (!isEmpty) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("https://");
            sb.append(TTC2PA.getConfig().getTimeStampRequestHost());
            host = StringBuilderUtils.build(sb);
        }

        String certChain = certState.certInfo.certChain;
        byte[] certChainBytes = certChain.getBytes(Charsets.UTF_8);
        String certFingerprint = certState.certInfo.certFingerprint;

        HttpRequestCall httpRequestCall = HttpRequestCall.instance;

        Object paramsAdapter = FuncParamsX111419d20c7a3f6d.ADAPTER;
        byte[] certData = certChainBytes;
        int certLen = certChainBytes.length;
        // The chain is sent as UTF-8 bytes wrapped in a ByteString covering the whole array.
        ByteString encodedData = ByteString.of(certData, 0, certLen);
        Long param = Long.valueOf(timeout);
        Boolean flag = Boolean.valueOf(flagValue);

        TtC2paNetworkCallerProxy.instance.getClass();
        TtC2paNetworkCallerProxy caller = new TtC2paNetworkCallerProxy(httpRequestCall);

        // register the network caller so native code can reach it by id
        Long refId;
        // Locking on the registry singleton keeps the id increment and the map insert together.
        // Each caller is therefore stored under a distinct id, which native code receives in the
        // instance message.
        synchronized (CallbackInstance.INSTANCE) {
            AtomicLong counter = CallbackInstance.counter;
            refId = Long.valueOf(counter.incrementAndGet());
            CallbackInstance.callbacks.put(refId, caller);
        }

        Object instanceMsgAdapter = MoltenFfiInstanceMsg.ADAPTER;
        // Fixed type tag paired with the registry id to form the instance message inside the
        // params.
        Long handleType = Long.valueOf(-3223723316326955298L);
        Long handleId = Long.valueOf(refId);

        FuncParamsX111419d20c7a3f6d params = new FuncParamsX111419d20c7a3f6d(
                path,
                encodedData,
                certFingerprint,
                host,
                param,
                flag,
                new MoltenFfiInstanceMsg(handleType, handleId));

        FuncParamsX111419d20c7a3f6d message = params;
        ProtoAdapter protoAdapter = (ProtoAdapter) FuncParamsX111419d20c7a3f6d.ADAPTER;
        // encodedSize sizes the direct buffer exactly; when it is 0, encoding is skipped and an
        // empty direct buffer is sent.
        int protoSize = protoAdapter.encodedSize(message);
        ByteBuffer reqBuffer;
        if (protoSize > 0) {
            reqBuffer = ByteBuffer.allocateDirect(protoSize);
            OutputStream encoded = new ByteBufferOutputStream(reqBuffer);
            try {
                params.encode(encoded);
            } catch (IOException ioException) {
                // An IOException from writing into the buffer is rethrown unchecked through
                // rethrow.
                throw rethrow(ioException);
            }
        } else {
            reqBuffer = ByteBuffer.allocateDirect(0);
        }

        MoltenFfiTtC2paSdk.Companion molCompanion = MoltenFfiTtC2paSdk.companion;
        molCompanion.getClass();
        // Returns null or a buffer that must be released with freeNativeMemory after it has been
        // read.
        ByteBuffer resultBuffer =
                MoltenFfiTtC2paSdk.MoltenFfiNativeTtc2paWriteAndSignManifestMoltenX6196825777310389490(reqBuffer);

        InputStream inputStream;
        // A null reply is read as an empty stream rather than failing here.
        if (resultBuffer == null) {
            byte[] emptyArr = new byte[0];
            inputStream = new ByteArrayInputStream(emptyArr);
        } else {
            inputStream = new ByteBufferInputStream(resultBuffer);
        }

        ProtoAdapter<FuncReturnX810b7d3a34ee8ade> funcReturnAdapter = FuncReturnX810b7d3a34ee8ade.ADAPTER;
        talridex.proto.TtC2paResult rawResult;
        try {
            rawResult = funcReturnAdapter.decode(inputStream).ret;
        } catch (Exception e) {
            ViewUtils5.logError(e);
            try {
                rawResult = funcReturnAdapter.decode(new byte[0]).ret;
            } catch (IOException ioException) {
                throw rethrow(ioException);
            }
        }

        // Freed only after decoding, because the input stream reads straight from this buffer;
        // freeing it earlier would decode released memory.
        if (resultBuffer != null) {
            molCompanion.getClass();
            MoltenFfiTtC2paSdk.freeNativeMemory(resultBuffer);
        }

        TtC2paResult ttc2paResult = new TtC2paResult(
                rawResult.error_code,
                rawResult.error_desc,
                rawResult.result_json);

        // Code 83 clears both the saved config and the in-memory cert, while 28, 31, 32 and 33
        // request a refresh only when none is pending; in every case the result itself is reported
        // unchanged.
        long code = rawResult.error_code;
        if (code == 83L) {
            SignCertManager scm = SignCertManager.instance;
            scm.getClass();
            Logger logInstance = Logger.instance;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("markLocalCertMisMatch ");
            sb.append(rawResult.error_desc);
            String logStr = StringBuilderUtils.build(sb);
            logInstance.getClass();

            // clear local cert because cert mismatch
            SharedPreferencesUtils prefs = SharedPreferencesUtils.instance;
            TTC2PA.INSTANCE.getClass();
            Context context = TTC2PA.getConfig().getContext();
            prefs.getClass();
            SharedPreferencesUtils.saveConfig(context, "");
            scm.clearLocalCert();
        } else if (code == 28L || code == 31L
                || code == 32L || code == 33L) {
            SignCertManager scm = SignCertManager.instance;
            scm.getClass();
            if (SignCertManager.refreshFuture == null) {
                SignCertManager.scheduleRefresh();
            }
        }

        TTC2PA.INSTANCE.getClass();
        // The native result is passed through as is, including its error code, description and
        // JSON.
        TTC2PA.notifyResult(resultCallback, requestJson, startMs, ttc2paResult);
        TraceLogger.end("TTC2PA@9b51.asyncWriteAndSignManifest$1L");
    }

    /**
     * Throws any throwable unchecked: erasure turns the cast into a no-op, and the
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees that
     * the branch ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
