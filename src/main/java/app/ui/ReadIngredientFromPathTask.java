/*
 * Runs one native ingredient read of the file at path. The path is encoded through its ADAPTER
 * into a direct buffer and passed to MoltenFfiTtC2paSdk. The reply is decoded into a TtC2paResult.
 * Code, description and cost are added to params and reported as c2pa_read_ingredient, before the
 * GetIngredientCallback receives the code, description and result JSON.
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

public final class ReadIngredientFromPathTask implements Runnable {
    public final String path;
    public final JSONObject params;
    /**
     * Must be a SystemClock.uptimeMillis() reading, because the cost is measured on that clock.
     */
    public final long startTime;
    public final TTC2PACallback callback;

    public ReadIngredientFromPathTask(String path, JSONObject params, long startTime, GetIngredientCallback callback) {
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
            TraceSection.begin("TTC2PA@9b51.asyncReadAsIngredientFromPath$1L");

            final FuncParamsX25f7600164bf39ed funcParams = new FuncParamsX25f7600164bf39ed(filePath);

            ByteBuffer query;

            int sz = FuncParamsX25f7600164bf39ed.ADAPTER.encodedSize(funcParams);
            // A direct buffer is used because native code reads it. A zero size still produces an
            // empty, non-null buffer.
            if (sz > 0) {
                query = ByteBuffer.allocateDirect(sz);
                FuncParamsX25f7600164bf39ed.ADAPTER.encode(new ByteBufferOutputStream(query), funcParams);
            } else {
                query = ByteBuffer.allocateDirect(0);
            }

            ByteBuffer result = MoltenFfiTtC2paSdk.MoltenFfiNativeTtc2paReadIngredientFromPathX7825190323969407641(
                    query);
            InputStream input;

            // A null native reply is decoded as if it held zero bytes.
            if (result == null) {
                input = new ByteArrayInputStream(new byte[]{});
            } else {
                input = new ByteBufferInputStream(result);
            }

            TtC2paResult res = null;
            try {
                res = FuncReturnX810b7d3a34ee8ade.ADAPTER.decode(input).ret;
            } catch (Exception e) {
                // The decode failure is logged and decoding is retried on empty input, so the task
                // continues.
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
            // params belongs to the caller and is changed in place. JSONObject.put may throw
            // JSONException, which reaches sneakyThrow.
            reportParams.put("cost", cost);
            reportParams.put("error_code", code);
            reportParams.put("error_desc", desc);
            TTC2PA.reportLog("c2pa_read_ingredient", reportParams);
            // The long code is narrowed to int for the callback.
            callback.onResult((int) code, desc, manifest);

            Logger logger = Logger.instance;
            StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("read callback: code:").append(code)
                    .append(", desc:").append(desc).append(", manifest:").append(manifest));
            logger.getClass();
            TraceSection.end("TTC2PA@9b51.asyncReadAsIngredientFromPath$1L");
        } catch (Throwable t) {
            // run cannot declare checked exceptions, so any Throwable is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
