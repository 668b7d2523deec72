/*
 * Polls, once per retry delay, whether the app went to background or lost window focus, then
 * finalises an OpenSchemaSuccessEvent. Either condition marks the event succeeded and reports it;
 * otherwise the event is requeued as message 100 on the owner's handler until attempts times the
 * delay passes the timeout, when it is reported as failed.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class DeeplinkRetryHandler implements Handler.Callback {
    public final DeeplinkRetryOwner owner;

    public DeeplinkRetryHandler(DeeplinkRetryOwner deeplinkRetryOwner) {
        this.owner = deeplinkRetryOwner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Object messageObj;
        // Messages with another what, or without an OpenSchemaSuccessEvent, are consumed
        // unchanged; the method returns true in every case.
        if (message.what == 100 && (messageObj = HandlerHook.getMessageObj(message.obj)) != null && (messageObj instanceof OpenSchemaSuccessEvent)) {
            DeeplinkRetryOwner deeplinkRetryOwner = this.owner;
            OpenSchemaSuccessEvent eventData = (OpenSchemaSuccessEvent) messageObj;
            if (eventData == null) {
                return true;
            }
            boolean isBackground = AdDeepLinkState.get().appState.isBackground;
            Activity topActivity = ActivityStack.getTopActivity();
            Window window;
            View decorView;
            boolean hasWindowFocus;
            // A missing top activity, window or decor view counts as focused, so only the
            // background flag decides.
            if (topActivity != null && (window = topActivity.getWindow()) != null
                    && (decorView = window.getDecorView()) != null) {
                hasWindowFocus = decorView.hasWindowFocus();
            } else {
                hasWindowFocus = true;
            }
            if (isBackground || !hasWindowFocus) {
                eventData.extras.put("is_background", Boolean.valueOf(isBackground));
                eventData.extras.put("has_focus", Boolean.valueOf(hasWindowFocus));
                eventData.succeeded.set(true);
                eventData.run();
            } else {
                eventData.attempts.incrementAndGet();
                // With the default 300 ms and 6000 ms: attempt 20 gives 6000, not above the limit,
                // so it retries; attempt 21 gives 6300 and reports failure.
                if (eventData.attempts.get() * ((DeeplinkRetryConfig) deeplinkRetryOwner.retryConfig.getValue()).delayMs
                        > ((DeeplinkRetryConfig) deeplinkRetryOwner.retryConfig.getValue()).timeoutMs) {
                    eventData.succeeded.set(false);
                    eventData.run();
                } else {
                    Handler handler = deeplinkRetryOwner.handler;
                    // If the owner has no handler, the event is neither retried nor reported.
                    if (handler != null) {
                        Message retryMessage = handler.obtainMessage();
                        retryMessage.what = 100;
                        retryMessage.obj = eventData;
                        HandlerHooks.sendMessageDelayed(handler, retryMessage,
                                ((DeeplinkRetryConfig) deeplinkRetryOwner.retryConfig.getValue()).delayMs);
                    }
                }
            }
        }
        return true;
    }
}
