/*
 * Implements a coroutine exception handler whose reaction depends on a kind fixed at construction.
 * The expected payload type changes with that kind: a list of ids to cancel for kind 0, a
 * ShareProgressHolder to post for kind 1, or an OfflineModeTask2 whose logger receives the message
 * for kind 2. A payload of the wrong type fails with ClassCastException when the handler runs.
 */
package app.ui;

import Y.ARunnableS95S0100000_10;

import com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class FetchErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public Object payload;
    // Selects which handler body runs in handleException.
    public final int kind;

    public FetchErrorHandler(ContextKey2 key, Object payload, int kind) {
        super(key);
        this.kind = kind;
        this.payload = payload;
    }

    public static final void cancelAwemeFetches(FetchErrorHandler this_, CoroutineContext coroutineContext, Throwable th) {
        // Kind 0 passes each id to AwemeFetchManager.cancelFetch in list order, ignoring the
        // throwable; an empty list does nothing.
        for (String awemeId : (List<String>) this_.payload) {
            AwemeFetchManager.cancelFetch(awemeId);
        }
    }

    public static final void retryRunnableOnError(FetchErrorHandler this_, CoroutineContext coroutineContext, Throwable th) {
        // Kind 1 ignores the throwable and posts a runnable built from the holder and code 195
        // through AvatarThreadUtil.postBackground.
        AvatarThreadUtil.postBackground(new ARunnableS95S0100000_10((ShareProgressHolder) this_.payload, 195));
    }

    public static final void reportErrorMessage(FetchErrorHandler this_, CoroutineContext coroutineContext, Throwable th) {
        Object instance = this_.payload;
        Logger23 logger23 = ((OfflineModeTask2) instance).logger;
        String errorMessage = th.getMessage();
        // A throwable without a message is logged as an empty string rather than null.
        if (errorMessage == null) {
            errorMessage = "";
        }
        logger23.logMessage(errorMessage);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                cancelAwemeFetches(this, coroutineContext, th);
                return;
            case 1:
                retryRunnableOnError(this, coroutineContext, th);
                return;
            case 2:
                reportErrorMessage(this, coroutineContext, th);
                return;
            // Unknown kinds drop the throwable.
            default:
                return;
        }
    }
}
