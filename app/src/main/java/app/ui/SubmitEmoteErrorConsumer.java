/*
 * Handles a failed emote submission inside a trace span: it shows the server prompt only for an
 * ApiServerException whose error code is 4025059, and drops every other error without showing
 * anything.
 */
package app.ui;

public final class SubmitEmoteErrorConsumer<T> implements Consumer2 {
    public static final SubmitEmoteErrorConsumer INSTANCE = new SubmitEmoteErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        String traceName = "SuggestEmotePageViewModel@d5d7.submitEmote$1$1$3$1$disposable$2";
        TraceLogger.begin(traceName);
        Throwable throwable = (Throwable) o;
        if (throwable instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) throwable;
            if (apiServerException.getErrorCode() == 4025059) {
                ToastUtils.showMessage(apiServerException.getPrompt());
            }
        }
        TraceLogger.end(traceName);
    }
}
