/*
 * getApi returns the value of a deferred holder that is built once at class load from
 * ChatListApiProvider, giving either the registered service or the inert default.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;

public final class ChatListApiHolder {
    public static final ChatListApiHolder instance = new ChatListApiHolder();
    public static final DeferredValue2<IMChatListApi> lazyApi = LazyFactory2.lazy(new ChatListApiProvider());

    public ChatListApiHolder() {
    }

    public static IMChatListApi getApi() {
        return lazyApi.getValue();
    }
}
