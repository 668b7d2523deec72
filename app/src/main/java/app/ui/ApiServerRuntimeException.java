/*
 * Unchecked counterpart of ApiServerException2, built on ErrorCodeException2 and holding the same
 * fields. Its JSON conversion is cached in rawResponse in the same way, and getMessage composes
 * the same text. A non-string raw response is turned into JSON once through a shared Gson, and the
 * string replaces the object.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

public final class ApiServerRuntimeException extends ErrorCodeException2 {
    /**
     * Created lazily on the first non-string conversion and shared by every instance.
     */
    public static Gson gson;
    public int blockCode;
    public String errorMsg;
    public Object rawResponse;
    public String path;
    public String prompt;
    public String url;

    public ApiServerRuntimeException(int i) {
        super(i);
    }

    public String convertResponseToString() {
        if (this.rawResponse instanceof String) {
            return (String) this.rawResponse;
        }
        if (gson == null) {
            gson = new Gson();
        }
        String json = GsonProtectorUtils.toJson(gson, this.rawResponse);
        // Storing the string back means a later getResponse skips Gson, and getRawResponse no
        // longer returns the original type.
        this.rawResponse = json;
        return json;
    }

    public int getBlockCode() {
        return this.blockCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public String getMessage() {
        // Replaces the "error_code = N" message from ErrorCodeException2. With code 7 and path
        // "/x", it reads "ApiServerException,error code is 7;request path :/x".
        if (getPath() == null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("ApiServerException,error code is ");
            newBuilder.append(getErrorCode());
            return StringBuilderUtils.build(newBuilder);
        }
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("ApiServerException,error code is ");
        newBuilder2.append(getErrorCode());
        newBuilder2.append(";request path :");
        newBuilder2.append(getPath());
        return StringBuilderUtils.build(newBuilder2);
    }

    public String getPath() {
        return this.path;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public Object getRawResponse() {
        return this.rawResponse;
    }

    public String getResponse() {
        return convertResponseToString();
    }

    public String getUrl() {
        return this.url;
    }

    public void setBlockCode(int blockCode) {
        this.blockCode = blockCode;
    }

    public ApiServerRuntimeException setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ApiServerRuntimeException setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public ApiServerRuntimeException setResponse(String response) {
        this.rawResponse = response;
        return this;
    }

    public ApiServerRuntimeException setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiServerRuntimeException setResponse(Object response) {
        this.rawResponse = response;
        return this;
    }
}
