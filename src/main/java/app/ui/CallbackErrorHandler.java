/*
 * Turns a coroutine failure into one of ten reactions chosen by caseIndex, each reading the single
 * target object in its own way. Cases 0 to 2 complete a CompletionBlock through BridgeCallbacks.
 * Case 3 flips a TTSFragment flag. Cases 4 to 6 hand false or the error to a Kotlin function. Case
 * 7 logs and then calls back with -1. Cases 8 and 9 start a new IO-dispatched coroutine. Unknown
 * indexes swallow the exception, and the key passed to the super constructor is what this handler
 * is registered under as a context element.
 */
package app.ui;

import android.util.Log;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.gamora.editorpro.tts.TTSFragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CallbackErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    /**
     * Decides both the branch and the expected class of target: CompletionBlock for 0 to 2,
     * TTSFragment for 3, Function1 for 4 and 5, and Function2 for 6 to 9.
     */
    public final int caseIndex;
    public Object target;

    public CallbackErrorHandler(ContextKey2 key, Object target, int caseIndex) {
        super(key);
        this.target = target;
        this.caseIndex = caseIndex;
    }

    public static final void reportUserInfoFailure(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        // The message is constant, so the actual error text never reaches the completion block.
        BridgeCallbacks.complete((CompletionBlock) handler.target, 0, "get conversation user info failed", null, 4);
    }

    public static final void reportFailureMessage(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        error.getMessage();
        CompletionBlock completionBlock = (CompletionBlock) handler.target;
        String message = error.getMessage();
        // A Throwable built without a message, such as new IllegalStateException(), would
        // otherwise pass null. The caller instead receives "".
        if (message == null) {
            message = "";
        }
        BridgeCallbacks.complete(completionBlock, 0, message, null, 4);
    }

    public static final void reportFailureText(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        CompletionBlock completionBlock = (CompletionBlock) handler.target;
        String message = error.getMessage();
        // Same null-to-empty rule as the previous case, so the completion always gets a non-null
        // string.
        if (message == null) {
            message = "";
        }
        BridgeCallbacks.complete(completionBlock, 0, message, null, 4);
    }

    /**
     * Only the flag changes. The throwable itself is dropped.
     */
    public static final void markTtsInterrupted(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        ((TTSFragment) handler.target).textChanged = true;
    }

    public static final void invokeWithThrowable(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        ((Function1) handler.target).invoke(error);
    }

    /**
     * The callback learns only that the work failed, not why.
     */
    public static final void invokeWithFalse(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        ((Function1) handler.target).invoke(Boolean.FALSE);
    }

    public static final void invokeWithFalseAndThrowable(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        ((Function2) handler.target).invoke(Boolean.FALSE, error);
    }

    public static final void logBulletinFailure(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Log.getStackTraceString renders the full trace, including causes, so the log line
        // carries more than the message.
        builder.append("Apply bulletin failed: ").append(Log.getStackTraceString(error));
        Logger20.error("BoardEffectService", StringBuilderUtils.buildString(builder));
        ((Function2) handler.target).invoke(-1, null);
    }

    public static final void launchSuccessCoroutine(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // The throwable is not forwarded. The Function2 is wrapped in SuccessCoroutine and
        // launched in a fresh scope on the IO dispatcher, so its work runs asynchronously after
        // handleException returns.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(IoDispatcher.ioDispatcher), null, null, new SuccessCoroutine((Function2) handler.target, null), 3);
    }

    public static final void launchFailureCoroutine(CallbackErrorHandler handler, CoroutineContext context, Throwable error) {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // Mirrors the previous case but wraps the Function2 in FailureCoroutine instead.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(IoDispatcher.ioDispatcher), null, null, new FailureCoroutine((Function2) handler.target, null), 3);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        switch (this.caseIndex) {
            case 0:
                reportUserInfoFailure(this, context, error);
                return;
            case 1:
                reportFailureMessage(this, context, error);
                return;
            case 2:
                reportFailureText(this, context, error);
                return;
            case 3:
                markTtsInterrupted(this, context, error);
                return;
            case 4:
                invokeWithThrowable(this, context, error);
                return;
            case 5:
                invokeWithFalse(this, context, error);
                return;
            case 6:
                invokeWithFalseAndThrowable(this, context, error);
                return;
            case 7:
                logBulletinFailure(this, context, error);
                return;
            case 8:
                launchSuccessCoroutine(this, context, error);
                return;
            case 9:
                launchFailureCoroutine(this, context, error);
                return;
            // Indexes outside 0 to 9 swallow the exception without any reaction.
            default:
                return;
        }
    }
}
