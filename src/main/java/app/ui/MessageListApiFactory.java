/*
 * Lambda with no arguments that, when invoked, fetches the IMMessageListApi service from
 * ServiceManager; MessageListApiHolder uses it as the producer of its deferred value.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.messagelist.api.IMMessageListApi;

import kotlin.jvm.functions.Function0;

public final class MessageListApiFactory extends LambdaBase implements Function0 {
    public MessageListApiFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceManager.get().getService(IMMessageListApi.class);
    }
}
