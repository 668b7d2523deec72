/*
 * Bridges network call callbacks to the code waiting on them, with kind choosing the pair of
 * failure and response handlers. Kinds 0, 3 and 4 resume a continuation held in target, and kinds
 * 1 and 2 report to an assistant toggle listener. Kind 3 resumes only while its continuation is
 * active, and kind 4 resumes with a ValueTriple of id, code and message. Kinds 1 and 2 read an
 * integer status from the JSON body and fall back to -1 when it is absent. Kind 1 takes the status
 * from the first settings entry and also stores it; kind 2 takes it from a top-level field.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSLokiInfoResponse;
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneLokiInfo;

import kotlin.Unit;
import kotlin.text.Charsets;

import org.json.JSONObject;

public class RetrofitCallbackAdapter implements NetworkCallback<Object> {
    public final int kind;
    /**
     * Holds a continuation for kinds 0, 3 and 4, and an AssistantToggleListener, possibly null,
     * for kinds 1 and 2.
     */
    public Object target;

    public RetrofitCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void resumeWithFailure(RetrofitCallbackAdapter adapter, ApiCall<Object> call, Throwable t) {
        // The same ResultFailure that is wrapped is passed to resumeWith, so the waiting side
        // receives the failure object rather than a response.
        ResultFailure failure = new ResultFailure(t);
        Result2.wrap(failure);
        ((CancellableContinuation3) adapter.target).resumeWith(failure);
    }

    public static final void notifyFailed(RetrofitCallbackAdapter adapter, ApiCall<Object> call, Throwable t) {
        AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public static final void notifyFailedSecond(RetrofitCallbackAdapter adapter, ApiCall<Object> call, Throwable t) {
        AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public static final void resumeWithNullIfActive(RetrofitCallbackAdapter adapter, ApiCall<Object> call, Throwable t) {
        CancellableContinuation3 continuation = (CancellableContinuation3) adapter.target;
        // A continuation that is no longer active is not resumed. An active one receives null
        // instead of the throwable, so the failure shows only as a missing result.
        if (continuation.isActive()) {
            Result2.wrap(null);
            continuation.resumeWith(null);
        }
    }

    public static final void resumeWithErrorTriple(RetrofitCallbackAdapter adapter, ApiCall<Object> call, Throwable t) {
        String msg = t.getMessage();
        // Failures map to code 104 with an empty id and the throwable's message. The lokiInfo path
        // uses the same code when no response body is available.
        ValueTriple triple = new ValueTriple("", 104, msg);
        Result2.wrap(triple);
        ((Continuation) adapter.target).resumeWith(triple);
    }

    public static final void resumeWithResponse(RetrofitCallbackAdapter adapter, ApiCall<Object> call, ApiResponse<Object> response) {
        Result2.wrap(response);
        ((CancellableContinuation3) adapter.target).resumeWith(response);
    }

    public static final void handleStatusResponse(RetrofitCallbackAdapter adapter, ApiCall<Object> call, ApiResponse<Object> response) {
        // A null response, an unsuccessful response or a null body skips everything below and ends
        // in onFailed at the bottom.
        if (response != null && response.isSuccess()) {
            Object body = response.body;
            if (body != null) {
                JsonObject json = AdAuthorizationHelper.parseJson((String) body);
                JsonElement firstSetting = null;
                int status;
                try {
                    if (json != null) {
                        JsonArray settings = json.getAsJsonArray("settings");
                        // Only the first element of settings is read. A missing or empty array
                        // leaves the status at -1.
                        if (settings != null && settings.size() > 0) {
                            firstSetting = settings.get(0);
                        }
                    }
                    if (firstSetting instanceof JsonObject) {
                        JsonElement statusElement = ((JsonObject) firstSetting).get("status");
                        // Gson's getAsInt throws UnsupportedOperationException for an element such
                        // as an object, and the catch turns that into onFailed with nothing
                        // stored. Other exception types are not caught here.
                        status = statusElement != null ? statusElement.getAsInt() : -1;
                    } else {
                        status = -1;
                    }
                } catch (UnsupportedOperationException e) {
                    AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
                    if (listener != null) {
                        listener.onFailed();
                    }
                    ExceptionLogger.log(e);
                    return;
                }
                // The status, including -1, is saved under ai_studio_status before the listener
                // hears it. The text-based handler below does not store it.
                AiStudioTracker.storage.storeInt("ai_studio_status", status);
                AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
                if (listener != null) {
                    listener.onStatusResult(status);
                }
                return;
            }
        }

        AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public static final void handleStatusResponseText(RetrofitCallbackAdapter adapter, ApiCall<Object> call, ApiResponse<Object> response) {
        if (response != null && response.isSuccess()) {
            Object body = response.body;
            if (body != null) {
                JsonObject json = AdAuthorizationHelper.parseJson((String) body);
                int status;
                if (json != null) {
                    try {
                        JsonElement statusElement = json.get("status");
                        if (statusElement != null) {
                            // toString gives the element's JSON text, so a string value keeps its
                            // quotes when handed to StringNumberUtils.toIntOrNull. A null result
                            // from that call becomes -1.
                            String statusText = statusElement.toString();
                            if (statusText != null) {
                                Integer parsed = StringNumberUtils.toIntOrNull(statusText);
                                status = parsed != null ? parsed : -1;
                            } else {
                                status = -1;
                            }
                        } else {
                            status = -1;
                        }
                    } catch (UnsupportedOperationException e) {
                        AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
                        if (listener != null) {
                            listener.onFailed();
                        }
                        ExceptionLogger.log(e);
                        return;
                    }
                } else {
                    // A body that does not parse as a JSON object still reports success, with
                    // status -1, rather than calling onFailed.
                    status = -1;
                }
                AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
                if (listener != null) {
                    listener.onStatusResult(status);
                }
                return;
            }
        }

        AssistantToggleListener listener = (AssistantToggleListener) adapter.target;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public static final void resumeWithResponseIfActive(RetrofitCallbackAdapter adapter, ApiCall<Object> call, ApiResponse<Object> response) {
        CancellableContinuation3 continuation = (CancellableContinuation3) adapter.target;
        // As in the failure path, a continuation that is no longer active is left alone and the
        // response is discarded.
        if (continuation.isActive()) {
            Result2.wrap(response);
            continuation.resumeWith(response);
        }
    }

    public static final void resumeWithLokiInfo(RetrofitCallbackAdapter adapter, ApiCall<Object> call, ApiResponse<Object> response) {
        Object body = response.body;

        try {
            // Without a parsed body, the raw bytes are parsed as the response
            if (body == null) {
                TypedInput rawInput = response.input;
                if (rawInput instanceof TypedByteArray) {
                    TypedByteArray typedByteArray = (TypedByteArray) rawInput;
                    if (typedByteArray != null) {
                        byte[] byteArray = typedByteArray.getBytes();
                        if (byteArray != null) {
                            // The bytes are decoded as UTF-8 and parsed into TTSLokiInfoResponse.
                            String sbuilder2 = new String(byteArray, Charsets.UTF_8);
                            body = JsonParser2.getParser().parseObject(sbuilder2, TTSLokiInfoResponse.class);
                        }
                    }
                }
            }
            // Parsing errors are wrapped and dropped, which leaves body null so the triple
            // fallback below applies.
            Result2.wrap(Unit.INSTANCE);
        } catch (Throwable t) {
            Result2.wrap(new ResultFailure(t));
        }

        TTSLokiInfoResponse verResp = (TTSLokiInfoResponse) body;
        VoiceCloneLokiInfo lokiInfo;
        try {
            // The payload string is parsed as JSON and only its loki_info object is kept. A null
            // response body or a payload that is not a JSON object throws here and is caught,
            // leaving lokiInfo null.
            JSONObject lokiJson = new JSONObject(verResp.payload).optJSONObject("loki_info");
            if (lokiJson != null) {
                lokiInfo = (VoiceCloneLokiInfo) JsonParser2.getParser().parseObject(JsonObjectConverter.toJsonString(lokiJson), VoiceCloneLokiInfo.class);
            } else {
                Result2.wrap(null);
                lokiInfo = null;
            }
        } catch (Throwable t) {
            Result2.wrap(new ResultFailure(t));
            lokiInfo = null;
        }

        if (lokiInfo != null) {
            // A parsed loki_info resolves with its lokiOnlineId, or an empty id when that is
            // absent, and code 0 with no message.
            String lokiId = (lokiInfo.lokiOnlineId != null) ? lokiInfo.lokiOnlineId : "";
            ValueTriple triple = new ValueTriple(lokiId, 0, null);
            Result2.wrap(triple);
            ((Continuation) adapter.target).resumeWith(triple);
            return;
        }
        // Without loki_info, the server's status_code and message are passed on. When no body
        // could be read, the result is code 104 with no message.
        ValueTriple triple = verResp != null ? new ValueTriple("", verResp.status_code, verResp.message) : new ValueTriple("", 104, null);
        Result2.wrap(triple);
        ((Continuation) adapter.target).resumeWith(triple);
    }

    @Override
    public final void onFailure(ApiCall<Object> call, Throwable t) {
        // Kinds outside 0 to 4 ignore the failure.
        switch (this.kind) {
            case 0: resumeWithFailure((RetrofitCallbackAdapter) this, call, t); break;
            case 1: notifyFailed((RetrofitCallbackAdapter) this, call, t); break;
            case 2: notifyFailedSecond((RetrofitCallbackAdapter) this, call, t); break;
            case 3: resumeWithNullIfActive((RetrofitCallbackAdapter) this, call, t); break;
            case 4: resumeWithErrorTriple((RetrofitCallbackAdapter) this, call, t); break;
        }
    }

    @Override
    public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
        // Kinds outside 0 to 4 ignore the response, so no continuation is resumed and no listener
        // is called.
        switch (this.kind) {
            case 0: resumeWithResponse((RetrofitCallbackAdapter) this, call, response); break;
            case 1: handleStatusResponse((RetrofitCallbackAdapter) this, call, response); break;
            case 2: handleStatusResponseText((RetrofitCallbackAdapter) this, call, response); break;
            case 3: resumeWithResponseIfActive((RetrofitCallbackAdapter) this, call, response); break;
            case 4: resumeWithLokiInfo((RetrofitCallbackAdapter) this, call, response); break;
        }
    }
}
