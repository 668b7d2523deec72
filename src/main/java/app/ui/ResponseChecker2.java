package app.ui;

public interface ResponseChecker2 {
    /**
     * Builds a result from the request and its status code.
     */
    CheckResult7 check(RequestInfo3 requestInfo, int statusCode);
}
