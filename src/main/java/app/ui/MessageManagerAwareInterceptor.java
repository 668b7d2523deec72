/*
 * Interceptor that can also be handed a message manager through a setter.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public interface MessageManagerAwareInterceptor extends IInterceptor {

    void setMessageManager(IMessageManager messageManager);
}
