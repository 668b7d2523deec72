/*
 * Handles uncaught coroutine exceptions by writing one fixed line to the common_feed log. Kinds 0
 * and 1 pick between the dislike message and the dislike-cancel message.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

// Logs failures of the dislike and dislike-cancel coroutines in DislikeAssem.
public class ErrorLogHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {

    public final int kind;

    public ErrorLogHandler(CoroutineContextElement key, int kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Any kind other than 0 or 1 logs nothing.
        switch (kind) {
            case 0: logDislikeError(this, context, exception); return;
            case 1: logDislikeCancelError(this, context, exception); return;
        }
    }

    // kind 0
    public static final void logDislikeError(ErrorLogHandler self, CoroutineContext context, Throwable exception) {
        // The logged text is fixed and carries no detail from the exception or the context.
        AppLogger4.instance.log("common_feed", "Error doDislike in DislikeAssem");
    }

    // kind 1
    public static final void logDislikeCancelError(ErrorLogHandler self, CoroutineContext context, Throwable exception) {
        AppLogger4.instance.log("common_feed", "Error doDislikeCancel in DislikeAssem");
    }
}
