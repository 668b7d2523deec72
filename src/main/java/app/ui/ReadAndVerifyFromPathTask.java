/*
 * Runs one native read-and-verify of the file at path. The path is encoded through its ADAPTER
 * into a direct buffer and passed to MoltenFfiTtC2paSdk. The returned buffer is decoded into a
 * TtC2paResult. Code, description and elapsed time are then added to params and reported as
 * c2pa_read_manifest, before the callback receives the code, description and manifest JSON.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ttc2pa.ByteBufferInputStream;
import com.bytedance.ttc2pa.ByteBufferOutputStream;
import com.bytedance.ttc2pa.MoltenFfiTtC2paSdk;
import com.bytedance.ttc2pa.TTC2PA;
import com.bytedance.ttc2pa.TTC2PACallback;
import com.bytedance.ttc2pa.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import talridex.proto.FuncParamsX25f7600164bf39ed;
import talridex.proto.FuncReturnX810b7d3a34ee8ade;
import talridex.proto.TtC2paResult;

public final class ReadAndVerifyFromPathTask implements Runnable {
    public final String path;
    public final JSONObject params;
    /**
     * Must be a SystemClock.uptimeMillis() reading, because the cost is measured on that clock.
     */
    public final long startTime;
    public final TTC2PACallback callback;

    public ReadAndVerifyFromPathTask(String path, JSONObject params, long startTime, ReadC2paCallback callback) {
        this.path = path;
        this.params = params;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            final String filePath = this.path;
            final JSONObject reportParams = this.params;
            final long startTime = this.startTime;
            final TTC2PACallback callback = this.callback;
            TraceSection.begin("TTC2PA@9b51.asyncReadAndVerifyFromPath$1L");

            final FuncParamsX25f7600164bf39ed funcParams = new FuncParamsX25f7600164bf39ed(filePath);

            ByteBuffer query;

            int sz = FuncParamsX25f7600164bf39ed.ADAPTER.encodedSize(funcParams);
            // A direct buffer is used because it is handed to native code. A size of 0 still
            // yields a non-null, empty buffer.
            if (sz > 0) {
                query = ByteBuffer.allocateDirect(sz);
                FuncParamsX25f7600164bf39ed.ADAPTER.encode(new ByteBufferOutputStream(query), funcParams);
            } else {
                query = ByteBuffer.allocateDirect(0);
            }

            ByteBuffer result = MoltenFfiTtC2paSdk.MoltenFfiNativeTtc2paReadAndVerifyFromPathX3831892434230964710(
                    query);
            InputStream input;

            // A null native result is read as zero bytes.
            if (result == null) {
                input = new ByteArrayInputStream(new byte[]{});
            } else {
                input = new ByteBufferInputStream(result);
            }

            TtC2paResult res = null;
            try {
                res = FuncReturnX810b7d3a34ee8ade.ADAPTER.decode(input).ret;
            } catch (Exception e) {
                ViewUtils2.logError(e);
                res = FuncReturnX810b7d3a34ee8ade.ADAPTER.decode(new byte[]{}).ret;
            }

            // Freed only after decoding, because the input stream reads from this native memory.
            if (result != null) {
                MoltenFfiTtC2paSdk.freeNativeMemory(result);
            }

            long code = res.error_code;
            String desc = res.error_desc;
            String manifest = res.result_json;

            long cost = SystemClock.uptimeMillis() - startTime;
            // params is the caller's object and is changed in place. A JSONException from put ends
            // up in sneakyThrow.
            reportParams.put("cost", cost);
            reportParams.put("error_code", code);
            reportParams.put("error_desc", desc);
            TTC2PA.reportLog("c2pa_read_manifest", reportParams);
            callback.onResult((int) code, desc, manifest);

            Logger logger = Logger.instance;
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("read callback: code:").append(code)
                    .append(", desc:").append(desc).append(", manifest:").append(manifest));
            logger.getClass();
            TraceSection.end("TTC2PA@9b51.asyncReadAndVerifyFromPath$1L");
        } catch (Throwable t) {
            // run cannot declare checked exceptions, so any Throwable is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable propagates. The return type lets callers write throw.
        throw (T) thrown;
    }
}
