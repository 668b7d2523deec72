/*
 * Dispatches one stored message through its handler the next time the message queue goes idle, by
 * calling ViewUtils.dispatchMessage with the handler and message given to the constructor.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

public final class FeedCallbackIdleHandler implements MessageQueue.IdleHandler {
    public final Handler handler;
    public final Message inputMessage;

    public FeedCallbackIdleHandler(Handler handler, Message message) {
        this.handler = handler;
        this.inputMessage = message;
    }

    @Override
    public final boolean queueIdle() {
        Handler handler2 = this.handler;
        Message message = this.inputMessage;
        TraceLogger.begin("Feed0VVManager@569f.notifyFeedCallback$1$2L$1L");
        ViewUtils.dispatchMessage(handler2, message);
        // Returning false removes this handler from the queue after it runs once, so the message
        // goes out once for each registration.
        return false;
    }
}
