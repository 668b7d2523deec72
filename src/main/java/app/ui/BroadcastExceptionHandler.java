/*
 * Default uncaught exception handler that, while the guard's installed flag is set, logs and
 * swallows three kinds of exception: those whose lowercased message matches the broadcast-delivery
 * phrase check, those whose class name matches the RemoteServiceException check, and those whose
 * direct cause's class name matches it. Every other exception, and every exception once the flag
 * is cleared, goes to the handler BroadcastExceptionGuard saved before installing this one. The
 * checks run in that order, and the first match ends the call.
 */
package app.ui;

import java.util.Locale;

import kotlin.text.a0;

public final class BroadcastExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final BroadcastExceptionHandler INSTANCE = new BroadcastExceptionHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        boolean isBroadcastMessage;
        boolean handledBroadcast = false;

        // Filtering applies only while the flag is set; otherwise control falls through to the
        // saved handler.
        if (BroadcastExceptionGuard.installed) {
            String message = throwable.getMessage();
            // A null message counts as no match; Locale.ROOT keeps the lowercasing independent of
            // the device locale.
            if (message != null && (message = message.toLowerCase(Locale.ROOT)) != null) {
                isBroadcastMessage = a0.LJJIIJZLJL(message, "can't deliver broadcast", false);
            } else {
                isBroadcastMessage = false;
            }

            if (isBroadcastMessage) {
                Logger26.logError("anchor_exception_handler",
                        StringBuilderUtils.buildString(
                                StringBuilderUtils.newBuilder()
                                        .append(" Exception = ")
                                        .append(throwable.getClass().getName())
                                        .append(", msg = ")
                                        .append(throwable.getMessage())));
                handledBroadcast = true;
            } else {
                // The second check uses the full class name of the thrown exception rather than
                // its message.
                String exceptionName = throwable.getClass().getName();
                boolean isRemoteServiceException =
                        a0.LJJIIJZLJL(exceptionName, "RemoteServiceException", false);
                if (isRemoteServiceException) {
                    Logger26.logError("anchor_exception_handler",
                            StringBuilderUtils.buildString(
                                    StringBuilderUtils.newBuilder()
                                            .append(" 22Exception = ")
                                            .append(throwable.getClass().getName())
                                            .append(", msg = ")
                                            .append(throwable.getMessage())));
                    handledBroadcast = true;
                } else {
                    // Only the immediate cause is examined; deeper causes in the chain are not.
                    Throwable cause = throwable.getCause();
                    boolean causeIsRemoteServiceException = cause != null
                            && a0.LJJIIJZLJL(cause.getClass().getName(), "RemoteServiceException", false);

                    if (causeIsRemoteServiceException) {
                        Logger26.logError("anchor_exception_handler",
                                StringBuilderUtils.buildString(
                                        StringBuilderUtils.newBuilder()
                                                .append(" 22Exception = ")
                                                .append(throwable.getClass().getName())
                                                .append(", msg = ")
                                                .append(throwable.getMessage())));
                        handledBroadcast = true;
                    }
                }
            }

            // Any match returns here, so the exception is logged and never reaches the saved
            // handler.
            if (handledBroadcast) {
                return;
            }
        }

        Thread.UncaughtExceptionHandler fallback = BroadcastExceptionGuard.defaultHandler;
        // With no saved handler, nothing further happens and the exception goes no further.
        if (fallback != null) {
            fallback.uncaughtException(thread, throwable);
        }
    }
}
