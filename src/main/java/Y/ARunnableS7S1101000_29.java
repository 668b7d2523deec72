/*
 * Delivers a selection failure, a code plus a message, to one of three callback kinds picked by
 * id. Id 0 resets the owning bridge state and answers the file selection bridge call with a JSON
 * error result. Ids 1 and 2 forward the code and message to onFailure of an
 * IChooseMediaResultCallback or a BdxChooseMediaCallback. The callback field is cast to the type
 * its id expects, so id and object must match. Each path runs between TraceLogger begin and end
 * calls, with throwables passed to ExceptionFilter.
 */
package Y;

import app.ui.BdxChooseMediaCallback;
import app.ui.ExceptionFilter;
import app.ui.FileSelectionBridgeMethod;
import app.ui.FileSelectionCallback;
import app.ui.TraceLogger;

import com.bytedance.ies.xbridge.base.runtime.depend.IChooseMediaResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS7S1101000_29 implements Runnable {
    public final int id;
    /**
     * A FileSelectionCallback, IChooseMediaResultCallback or BdxChooseMediaCallback for ids 0, 1
     * and 2.
     */
    public Object callback;
    public int code;
    public String message;

    public ARunnableS7S1101000_29(Object callback, int code, String message, int id) {
        this.id = id;
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ARunnableS7S1101000_29.runH5FileSelectionFailed(this);
                return;
            case 1:
                ARunnableS7S1101000_29.runXHostMediaFailed(this);
                return;
            case 2:
                ARunnableS7S1101000_29.runBdxHostMediaFailed(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.id) {
            case 0:
                return this.id + "_" + super.toString();
            case 1:
                return this.id + "_" + super.toString();
            default:
                return this.id + "_" + super.toString();
        }
    }

    /**
     * The state reset comes first, so it happens even when building the JSON fails.
     */
    public final void notifyFailure() {
        FileSelectionCallback callback = (FileSelectionCallback) this.callback;
        FileSelectionBridgeMethod fileSelectionBridgeMethod = callback.bridgeMethod;
        int n = this.code;
        String string = this.message;
        fileSelectionBridgeMethod.owner.state.reset();
        // Result shape: {"code": code, "msg": message, "data": []}, always with an empty data
        // array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", n);
            jsonObject.put("msg", string);
            jsonObject.put("data", new JSONArray());
            fileSelectionBridgeMethod.resultCallback.invoke(fileSelectionBridgeMethod.callbackId, jsonObject);
        }
        catch (JSONException jsonException) {
            // On a JSONException the bridge call is still answered for its callbackId, with a null
            // payload instead of the error object.
            fileSelectionBridgeMethod.resultCallback.invoke(fileSelectionBridgeMethod.callbackId, null);
        }
    }

    public static final void runH5FileSelectionFailed(ARunnableS7S1101000_29 aRunnableS7S1101000_29) {
        TraceLogger.begin("H5FileSelectionMethod@a3f9.<init>$1$onFailed$1");
        try {
            aRunnableS7S1101000_29.notifyFailure();
        } catch (Throwable th) {
            // A throwable the filter declines is rethrown, and TraceLogger.end below is then not
            // reached.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("H5FileSelectionMethod@a3f9.<init>$1$onFailed$1");
    }

    public static final void runXHostMediaFailed(ARunnableS7S1101000_29 aRunnableS7S1101000_29) {
        TraceLogger.begin("XHostMediaDependImpl@223b.handleJsInvoke$1$onFailed$1");
        try {
            ((IChooseMediaResultCallback) aRunnableS7S1101000_29.callback).onFailure(aRunnableS7S1101000_29.code, aRunnableS7S1101000_29.message);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("XHostMediaDependImpl@223b.handleJsInvoke$1$onFailed$1");
    }

    public static final void runBdxHostMediaFailed(ARunnableS7S1101000_29 aRunnableS7S1101000_29) {
        TraceLogger.begin("BDXHostMediaDependImpl@474.handleJsInvoke$1$onFailed$1");
        try {
            ((BdxChooseMediaCallback) aRunnableS7S1101000_29.callback).onFailure(aRunnableS7S1101000_29.code, aRunnableS7S1101000_29.message);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("BDXHostMediaDependImpl@474.handleJsInvoke$1$onFailed$1");
    }
}
