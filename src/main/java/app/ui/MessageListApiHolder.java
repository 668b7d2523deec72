/*
 * Holds one static DeferredValue2 built by LazyFactory2 from MessageListApiFactory;
 * getMessageListApi returns that value's getValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.IMMessageListApi;

public final class MessageListApiHolder {
    public static final MessageListApiHolder INSTANCE = new MessageListApiHolder();
    public static final DeferredValue2<IMMessageListApi> messageListApi = LazyFactory2.create(new MessageListApiFactory());

    public static IMMessageListApi getMessageListApi() {
        return messageListApi.getValue();
    }
}
