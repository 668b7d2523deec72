/*
 * Server-side subclass of ApiException4 that holds extra response fields: alert, data, error
 * message, extra, log id and prompt. Each field is filled through a chained setter that returns
 * this. Its message puts errorMsg and extra first, then appends the parent's message with the type
 * tag and error code.
 */
package app.ui;

public class ApiServerException extends ApiException4 {
    public String alert;
    public Object data;
    public String errorMsg;
    public String extra;
    public String logId;
    public String prompt;

    public String getAlert() {
        return this.alert;
    }

    public Object getData() {
        return this.data;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getLogId() {
        return this.logId;
    }

    @Override
    public String getMessage() {
        // Unset fields print as "null". For example, errorMsg "x" with code 5 and nothing else set
        // gives " TYPE = ApiServerException, errorMsg = x extra = null  TYPE = ApiException,
        // errorCode = 5 null".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(" TYPE = ApiServerException, errorMsg = ");
        newBuilder.append(this.errorMsg);
        newBuilder.append(" extra = ");
        newBuilder.append(this.extra);
        newBuilder.append(" ");
        newBuilder.append(super.getMessage());
        return StringBuilderUtils.build(newBuilder);
    }

    public String getPrompt() {
        return this.prompt;
    }

    /**
     * The only constructor takes just the code, so the parent's part of the message never holds
     * cause text.
     */
    public ApiServerException(int errorCode) {
        super(errorCode);
    }

    public ApiServerException setAlert(String alert) {
        this.alert = alert;
        return this;
    }

    public ApiServerException setData(Object data) {
        this.data = data;
        return this;
    }

    public ApiServerException setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public ApiServerException setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public ApiServerException setLogId(String logId) {
        this.logId = logId;
        return this;
    }

    public ApiServerException setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }
}
