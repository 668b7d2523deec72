/*
 * Runs one of five background tasks, chosen by type, each reading its inputs from five untyped
 * captured objects. Cases 0 and 1 pass a bridge success (data, headers, status code, error code)
 * to a handler and wrap any handler failure in a result value that is not kept. Cases 2 and 3 each
 * probe one address over ICMP or TCP. They store the result under the entry's key in a shared map,
 * set a shared success flag on success and count down a shared latch, so a waiting caller can
 * gather a batch of probes. Case 4 writes configuration keys to storage, evicts them from the
 * memory cache, releases a latch and then notifies update listeners.
 */
package Y;

import app.ui.BooleanHolder;
import app.ui.BridgeSuccessHandler;
import app.ui.BridgeSuccessHandler2;
import app.ui.ConfigCache;
import app.ui.ConfigSaver;
import app.ui.ConfigStore;
import app.ui.ExceptionFilter;
import app.ui.IPPort;
import app.ui.IcmpDetectConfig;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.TcpDetectConfig;
import app.ui.TraceLogger;
import app.ui.ValueBox;

import com.bytedance.netecho.Netecho;
import com.bytedance.netecho.result.IcmpDetectResult;
import com.bytedance.netecho.result.TcpDetectResult;
import com.google.gson.n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.json.JSONObject;

public class TaskRunnable implements Runnable {

    public Object captured0;

    public Object captured4;

    public Object captured3;

    public Object captured1;

    public Object captured2;

    /**
     * Selects the case in run; the classes the captured fields must have depend on it.
     */
    public final int type;

    public TaskRunnable(Object captured0, Object captured1, Object captured2, Object captured3, Object captured4, int type) {
        this.type = type;
        this.captured0 = captured0;
        this.captured4 = captured4;
        this.captured3 = captured3;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("XBridgeAPIRequestUtils@6430.handleSuccess$2");
                try {
                    BridgeSuccessHandler handler = (BridgeSuccessHandler) this.captured0;
                    JSONObject data = (JSONObject) this.captured4;
                    LinkedHashMap headers = (LinkedHashMap) this.captured3;
                    Integer statusCode = (Integer) this.captured1;
                    Integer errorCode = (Integer) this.captured2;
                    try {
                        handler.dispatchSuccess(data, headers, statusCode, errorCode);
                        // The values from Result2.constructor_impl are unused; the inner catch
                        // sends a handler throwable into ResultFailure, so the outer
                        // ExceptionFilter check sees only throwables from the casts.
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("XBridgeAPIRequestUtils@6430.handleSuccess$2");
                return;
            case 1:
                // Same as case 0 except for the handler class and the trace label.
                TraceLogger.begin("XBridgeAPIRequestUtils@9ee4.handleSuccess$2");
                try {
                    BridgeSuccessHandler2 handler = (BridgeSuccessHandler2) this.captured0;
                    JSONObject data = (JSONObject) this.captured4;
                    LinkedHashMap headers = (LinkedHashMap) this.captured3;
                    Integer statusCode = (Integer) this.captured1;
                    Integer errorCode = (Integer) this.captured2;
                    try {
                        handler.dispatchSuccess(data, headers, statusCode, errorCode);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.canIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("XBridgeAPIRequestUtils@9ee4.handleSuccess$2");
                return;
            case 2: {
                Map.Entry entry = (Map.Entry) this.captured0;
                IcmpDetectConfig task = (IcmpDetectConfig) this.captured4;
                ValueBox results = (ValueBox) this.captured3;
                BooleanHolder succeeded = (BooleanHolder) this.captured1;
                ValueBox latch = (ValueBox) this.captured2;
                TraceLogger.begin("ICMPSubTask@92d1.doDetect$1L");
                try {
                    // The results map, success flag and latch come through boxes shared with
                    // sibling probe runnables; countDown runs after the try whether or not the
                    // probe threw, so the latch drops once per entry even when a probe fails.
                    IcmpDetectResult result = Netecho.INSTANCE.detectIcmp(((IPPort) entry.getValue()).ip, task.timeout, 3);
                    ((Map) results.element).put(entry.getKey(), result);
                    // succeeded is only ever set to true, so it ends true when at least one probe
                    // in the batch succeeded.
                    if (result.getSuccess()) {
                        succeeded.element = true;
                    }
                } catch (Throwable e) {
                    // A failed probe only leaves its entry out of the results
                }
                ((CountDownLatch) latch.element).countDown();
                TraceLogger.end("ICMPSubTask@92d1.doDetect$1L");
                return;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) this.captured0;
                TcpDetectConfig task = (TcpDetectConfig) this.captured4;
                ValueBox results = (ValueBox) this.captured3;
                BooleanHolder succeeded = (BooleanHolder) this.captured1;
                ValueBox latch = (ValueBox) this.captured2;
                TraceLogger.begin("TCPSubTask@b6da.doDetect$1L");
                try {
                    // Same flow as the ICMP case, but passes the entry's port as well as its ip,
                    // and there is no extra count argument.
                    TcpDetectResult result = Netecho.INSTANCE.detectTcp(((IPPort) entry.getValue()).ip,
                            ((IPPort) entry.getValue()).port, task.timeout);
                    ((Map) results.element).put(entry.getKey(), result);
                    if (result.getSuccess()) {
                        succeeded.element = true;
                    }
                } catch (Throwable e) {
                    // A failed probe only leaves its entry out of the results
                }
                ((CountDownLatch) latch.element).countDown();
                TraceLogger.end("TCPSubTask@b6da.doDetect$1L");
                return;
            }
            case 4: {
                List keys = (List) this.captured0;
                n config = (n) this.captured4;
                CountDownLatch latch = (CountDownLatch) this.captured3;
                List updatedKeys = (List) this.captured1;
                // Unlike the other cases, no exception filter wraps this case, so a throwable
                // skips both the latch countDown and the trace end.
                TraceLogger.begin("ConfigurationManager@954c.saveIncrementConfigData$1L");
                // The timestamps read here and below are discarded.
                System.currentTimeMillis();
                for (String key : (List<String>) keys) {
                    ConfigCache cache = ConfigStore.INSTANCE.cache;
                    // Each key's value from config is stored as a string, then any in-memory copy
                    // is evicted so the memory cache no longer holds the old value.
                    cache.storage.putString(key, config.LJJIIJ(key).toString());
                    if (cache.memoryCache.containsKey(key)) {
                        cache.memoryCache.remove(key);
                    }
                }
                // The latch is released once every key is stored and before any listener is
                // notified, so a waiter can go on while notifications still run.
                latch.countDown();
                System.currentTimeMillis();
                // Notifications go through updatedKeys, a list separate from keys; a key in only
                // one list is either stored without a notice or notified without being stored
                // here.
                for (String key : (List<String>) updatedKeys) {
                    ConfigSaver saver = ConfigSaver.INSTANCE;
                    saver.notifyUpdate(key, null, config, null);
                }
                TraceLogger.end("ConfigurationManager@954c.saveIncrementConfigData$1L");
                return;
            }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append('_');
        sb.append(super.toString());
        return sb.toString();
    }
}
