/*
 * Interceptor that forwards each non-null message to the message service's notifyOnMessage and
 * returns false in every case, null included.
 */
package app.ui;

import com.bytedance.android.message.IMessageService;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;

public final class MessageInterceptor5 implements IInterceptor {
    @Override
    public final boolean onMessage(IMessage message) {
        if (message == null) {
            return false;
        }
        ServiceLocator26.getService(IMessageService.class).notifyOnMessage(message);

        return false;
    }
}
