/*
 * Turns any Throwable from a gift request into a GiftApiErrorData holding a code and a message,
 * then reports each conversion. The instanceof checks run in a fixed order, so a throwable
 * matching more than one type takes the first matching branch. Network and HTTP exception types
 * supply their own codes. The unavailable-network case uses a fixed code, and every other
 * throwable gets only a descriptive message.
 */
package app.ui;

public final class GiftErrorConverter {
    public static final GiftApiErrorData fromThrowable(Throwable throwable) {
    GiftApiErrorData errorData = new GiftApiErrorData();
    if (throwable instanceof ApiException4) {
        ApiException4 apiException = (ApiException4) throwable;
        errorData.errorCode = apiException.getErrorCode();
        String message = apiException.getMessage();
        // A null exception message falls back to "unknown error" so errorMessage is set to a
        // non-null string in this branch.
        if (message == null) message = "unknown error";
        errorData.errorMessage = message;
    } else if (throwable instanceof CronetRequestException) {
        CronetRequestException cronetException = (CronetRequestException) throwable;
        errorData.errorCode = cronetException.getStatusCode();
        String message = cronetException.getMessage();
        if (message == null) message = "unknown error";
        errorData.errorMessage = message;
    } else if (throwable instanceof NetworkUnavailableException) {
        // Fixed code for this case; a null exception message is appended as the text "null" after
        // the prefix.
        errorData.errorCode = -106;
        errorData.errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Exception: NetworkNotAvailableException ")
                .append(throwable.getMessage()));
    } else if (throwable instanceof CronetInternalException) {
        CronetInternalException cronetException = (CronetInternalException) throwable;
        errorData.errorCode = cronetException.getCronetInternalErrorCode();
        String message = cronetException.getMessage();
        if (message == null) message = "unknown error";
        errorData.errorMessage = message;
    } else if (throwable instanceof HttpStatusException) {
        HttpStatusException httpExceptions2 = (HttpStatusException) throwable;
        errorData.errorCode = httpExceptions2.getStatusCode();
        String message = httpExceptions2.getMessage();
        if (message == null) message = "unknown error";
        errorData.errorMessage = message;
    } else {
        // Catches all other throwables and a null argument, which fails every instanceof test;
        // errorCode keeps whatever value the new object holds, and a null throwable yields
        // "exception class name is null, error msg is null ".
        StringBuilder messageBuilder = StringBuilderUtils.newBuilder()
                .append("exception class name is ");
        messageBuilder.append(throwable != null ? throwable.getClass().getName() : null);
        messageBuilder.append(", error msg is ");
        messageBuilder.append(throwable != null ? throwable.getMessage() : null);
        messageBuilder.append(' ');
        errorData.errorMessage = StringBuilderUtils.build(messageBuilder);
    }

    // Runs for every branch, tagging the report with the resolved error code.
    ErrorReporter22.report(throwable, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GiftApiError(").append(errorData.errorCode).append(')')));

        return errorData;
    }
}
