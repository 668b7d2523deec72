/*
 * Runnable tasks that deliver a bridge request's outcome to a callback. Kinds 0 and 1 pass an
 * error to a BridgeCallback or a BridgeCallback2. Kind 2 parses a response body and reports
 * success or failure to a BridgeCallback2. Each static body writes trace marks around an instance
 * method and rethrows an escaping throwable unless ExceptionFilter.canIgnore accepts it. The
 * instance methods catch whatever the callback throws and wrap it as a ResultFailure through
 * Result2.constructor_impl, just as they wrap Unit on success. What the four Object fields hold
 * depends on kind.
 */
package Y;

import X.BridgeCallback;
import X.BridgeCallback2;
import X.ExceptionFilter;
import X.RequestUtils;
import X.Result2;
import X.ResultFailure;
import X.StringBuilderUtils;
import X.TraceLogger;

import java.util.LinkedHashMap;

import kotlin.Unit;

import org.json.JSONObject;

public class ARunnableS0S1400000_4 implements Runnable {
    public final int kind;
    /**
     * For kinds 0 and 1: target is the callback, firstValue and secondValue are the code and
     * sub-code, and thirdValue is the error. For kind 2: target is the header map, firstValue is
     * the callback, secondValue and thirdValue are the codes, and message is the body.
     */
    public Object target;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public String message;

    public static final void runHandleError(ARunnableS0S1400000_4 task) {
        TraceLogger.begin("XBridgeAPIRequestUtils@6430.handleError$1");
        // An ignored throwable is dropped and the end mark is still written. A rethrown one leaves
        // before the end mark.
        try {
            task.invokeHandleError();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XBridgeAPIRequestUtils@6430.handleError$1");
    }

    public static final void runHandleCallbackError(ARunnableS0S1400000_4 task) {
        TraceLogger.begin("XBridgeAPIRequestUtils@9ee4.handleError$1");
        try {
            task.invokeHandleCallbackError();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XBridgeAPIRequestUtils@9ee4.handleError$1");
    }

    public static final void runHandleCallbackSuccess(ARunnableS0S1400000_4 task) {
        TraceLogger.begin("XBridgeAPIRequestUtils@9ee4.handleSuccess$1");
        try {
            task.invokeHandleCallbackSuccess();
        } catch (Throwable e) {
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("XBridgeAPIRequestUtils@9ee4.handleSuccess$1");
    }

    public final void invokeHandleError() {
        // These casts sit outside the try, so a field of the wrong type reaches the caller's
        // ExceptionFilter check instead of becoming a ResultFailure.
        BridgeCallback callback = (BridgeCallback) this.target;
        Integer code = (Integer) this.firstValue;
        Integer subCode = (Integer) this.secondValue;
        Throwable error = (Throwable) this.thirdValue;
        String message = this.message;
        try {
            // A null error is replaced by a new Throwable carrying message, so the callback always
            // receives a non-null throwable.
            callback.onError(code, subCode, error == null ? new Throwable(message) : error);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
    }

    public final void invokeHandleCallbackError() {
        BridgeCallback2 callback = (BridgeCallback2) this.target;
        Integer code = (Integer) this.firstValue;
        Integer subCode = (Integer) this.secondValue;
        Throwable error = (Throwable) this.thirdValue;
        String message = this.message;
        try {
            callback.onError(code, subCode, error == null ? new Throwable(message) : error);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
    }

    /**
     * Kind 2 reads the fields in a different layout: message is the response body and target is
     * the header map.
     */
    public final void invokeHandleCallbackSuccess() {
        String body = this.message;
        LinkedHashMap headers = (LinkedHashMap) this.target;
        BridgeCallback2 callback = (BridgeCallback2) this.firstValue;
        Integer code = (Integer) this.secondValue;
        Integer subCode = (Integer) this.thirdValue;
        try {
            Unit unit;
            done: {
                JSONObject json;
                parse: {
                    try {
                        // The JSON parse decides the outcome: if it succeeds, control skips to
                        // onSuccess; if it throws, control goes to the failure handling below.
                        json = new JSONObject(body);
                    } catch (Throwable parseError) {
                        // A body that is not valid JSON goes to the failure callback with the request id
                        Throwable error = parseError;
                        JSONObject header = new JSONObject();
                        RequestUtils.INSTANCE.getClass();
                        String requestId;
                        // A missing log-id header, or one mapped to null, gives an empty request
                        // id.
                        if (!headers.containsKey("x-tt-logid") || (requestId = (String) headers.get("x-tt-logid")) == null) {
                            requestId = "";
                        }
                        // JSONObject.put returns the same object, so json becomes a one-entry
                        // object holding only the request id.
                        json = header.put("_Header_RequestID", requestId);
                        // Builds text of the form "class:message" from the parse error.
                        String description = StringBuilderUtils.release(StringBuilderUtils.obtain()
                                .append(error.getClass()).append(':').append(error.getMessage()));
                        wrap: {
                            // Here error is the caught parse error and is non-null, so the first
                            // branch runs: a null body becomes "", and break wrap keeps the parse
                            // error itself. For example, body "abc" with no log-id header reaches
                            // onFailure with header {"_Header_RequestID":""}, the body "abc" and
                            // the JSONException.
                            if (description != null && description.length() > 0 || error != null) {
                                if (body == null) {
                                    body = "";
                                }
                                if (error != null) {
                                    break wrap;
                                }
                            } else if (body == null) {
                                break parse;
                            }
                            error = new Throwable(description);
                        }
                        // The failure callback's return value becomes the Unit recorded as the
                        // result.
                        unit = callback.onFailure(json, headers, body, error, code, subCode);
                        break done;
                    }
                }
                // Reached only when the body parsed, in which case json holds the full parsed
                // object.
                callback.onSuccess(json, headers, code, subCode);
                unit = Unit.INSTANCE;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
    }

    /**
     * Argument order differs from field order: message comes fourth and thirdValue fifth.
     */
    public ARunnableS0S1400000_4(Object target, Object firstValue, Object secondValue, String message,
            Object thirdValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.message = message;
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        // A kind other than 0, 1 or 2 does nothing.
        switch (kind) {
            case 0: runHandleError(this); break;
            case 1: runHandleCallbackError(this); break;
            case 2: runHandleCallbackSuccess(this); break;
        }
    }
}
