/*
 * Requests the pack sync item list and prepares the stream for its subscribers. The request goes
 * through the PackRetrofitApi from the service locator, passes through the identity mapper and
 * then the io/main scheduling transformer.
 */
package app.ui;

import com.bytedance.android.livesdk.pack.api.PackRetrofitApi;

public final class PackSyncApiHelper {
    public static final int DEFAULT_VALUE = 0;

    public static ReactiveStream fetchSyncItems(int tabType, long sinkSessionId, long traySessionId, long bannerSessionId, String subTabIdentifier) {
        ServiceLocator12.get().getClass();
        // The API receives bannerSessionId third and traySessionId fourth, the reverse of this
        // method's parameter order.
        return ((PackRetrofitApi) ServiceLocator12.getService(PackRetrofitApi.class)).syncItemList(tabType, sinkSessionId, bannerSessionId, traySessionId, subTabIdentifier).map(IdentityMapper.INSTANCE)
                .compose(new IoMainSchedulerTransformer<>());
    }
}
