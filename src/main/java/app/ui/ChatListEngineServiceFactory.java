/*
 * Factory function whose invoke asks the service manager for the registered IChatListEngine
 * implementation; ChatListEngineHolder uses it as the source of its lazy engine.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine;

import kotlin.jvm.functions.Function0;

public final class ChatListEngineServiceFactory extends LambdaBase implements Function0 {
    public ChatListEngineServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IChatListEngine.class);
    }
}
