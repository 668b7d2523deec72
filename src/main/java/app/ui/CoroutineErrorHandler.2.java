/*
 * Logs uncaught coroutine exceptions to a tracker chosen by kind. Kind 0 passes them to
 * TrackerErrorLogger with the submit-list ability's tracker, 1 logs them under the IMClient tag
 * and 2 under the SessionClientContext tag. owner is cast to the type each kind expects, so kind
 * and owner must be set together.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    
    /**
     * Its type depends on kind; a mismatched owner throws ClassCastException inside
     * handleException.
     */
    public Object owner;

    public CoroutineErrorHandler(ContextKey key, Object owner, int kind) {
        super(key);
        this.kind = kind;
        this.owner = owner;
    }

    public static final void logSubmitListError(CoroutineErrorHandler self, CoroutineContext context, Throwable th) {
        MessageListSubmitListAbilityImpl ability = (MessageListSubmitListAbilityImpl) self.owner;
        TrackerErrorLogger.logError(ability.uiCommonTracker, th, "MessageListSubmitListAbilityImpl");
    }

    public static final void logImClientError(CoroutineErrorHandler self, CoroutineContext context, Throwable th) {
        CloudBizContext cloudBizContext = (CloudBizContext) self.owner;
        cloudBizContext.tracker.logger.logError("IMClient", th);
    }

    public static final void logSessionError(CoroutineErrorHandler self, CoroutineContext context, Throwable th) {
        CoroutineComponent coroutineComponent = (CoroutineComponent) self.owner;
        coroutineComponent.getEventTracker().logger.logError("SessionClientContext", th);
    }

    /**
     * Any value other than 0, 1 or 2 makes handleException do nothing, so the exception is not
     * logged.
     */
    public final int kind;

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (kind) {
            case 0:
                logSubmitListError((CoroutineErrorHandler) this, coroutineContext, th);
                break;
            case 1:
                logImClientError((CoroutineErrorHandler) this, coroutineContext, th);
                break;
            case 2:
                logSessionError((CoroutineErrorHandler) this, coroutineContext, th);
                break;
        }
    }
}
