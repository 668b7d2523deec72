/*
 * Carries a server-side API error: the error code goes up to ApiException4, and the instance also
 * holds an optional block code, message, prompt, request path, URL and raw response. The raw
 * response may be any object. convertResponseToString turns it into JSON through one shared Gson
 * the first time it is needed, then stores that string back in its place. The setters that return
 * this can be chained.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

public class ApiServerException2 extends ApiException4 {
    /**
     * Shared by every instance; created on the first conversion of a non-string response and
     * reused after that.
     */
    public static Gson gson;
    public int blockCode;
    public String errorMsg;
    public Object rawResponse;
    public String path;
    public String prompt;
    public String url;

    public ApiServerException2(int code) {
        super(code);
    }

    public String convertResponseToString() {
        // A String response, whether set directly or stored by an earlier conversion, is returned
        // unchanged.
        if (this.rawResponse instanceof String) {
            return (String) this.rawResponse;
        }
        if (gson == null) {
            gson = new Gson();
        }
        String json = GsonProtectorUtils.toJson(gson, this.rawResponse);
        // Once this runs, the original object is gone, so getRawResponse returns the JSON string
        // from then on.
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
        // Example: code 5 with path "/a" gives "ApiServerException,error code is 5;request path
        // :/a". Without a path, the text ends after the code.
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

    public ApiServerException2 setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ApiServerException2 setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    /**
     * Java picks this overload only when the argument's declared type is String; both overloads
     * write the same field.
     */
    public ApiServerException2 setResponse(String response) {
        this.rawResponse = response;
        return this;
    }

    public ApiServerException2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public ApiServerException2 setResponse(Object response) {
        this.rawResponse = response;
        return this;
    }
}
