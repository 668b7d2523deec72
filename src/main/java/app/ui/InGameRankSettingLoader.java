/*
 * Keeps one static cache subject for the in-game rank setting and returns it from
 * loadInGameRankSetting. Unless a refresh is forced, a cached value that is neither a completion
 * nor an error marker is returned with no request. Otherwise the setting API is fetched on IO and
 * main schedulers, bound to the owner's lifecycle, and its data is pushed into the same cache. The
 * subject is returned at once, so callers observe it for the result.
 */
package app.ui;

import Y.ActionConsumer4;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.game.api.InGameRankApi;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import webcast.api.game.InGameRankSettingResponse;

public final class InGameRankSettingLoader {

    public static final BehaviorSubject2<InGameRankSettingResponse.ResponseData> inGameRankSettingCache = new BehaviorSubject2<>();

    public static BehaviorSubject2 loadInGameRankSetting(LifecycleOwner owner, boolean force, ActionConsumer4 onError, int defaultMask) {
        // Mask bit 2 forces a refresh and bit 4 drops onError; for example, mask 6 does both.
        if ((defaultMask & 2) != 0) {
            force = true;
        }
        if ((defaultMask & 4) != 0) {
            onError = null;
        }
        boolean methodEnabled = MethodIDManager.shouldRecord(202130);

        if (!force) {
            BehaviorSubject2<InGameRankSettingResponse.ResponseData> subject = inGameRankSettingCache;
            Object current = subject.value.get();
            if (current != null && !NotificationLite.isComplete(current) && !NotificationLite.isError(current)) {
                if (methodEnabled) {
                    MethodIDManager.flush();
                }
                return inGameRankSettingCache;
            }
        }

        ServiceLocator12.getInstance();
        InGameRankApi api = (InGameRankApi) ServiceLocator12.getService(InGameRankApi.class);
        AutoDisposeObservableSubscribeProxy subscribeProxy =
                (AutoDisposeObservableSubscribeProxy) api.fetchInGameRankSetting()
                        .compose(new IoMainSchedulerTransformer<>())
                        .autoDispose(LifecycleBinder5.bindLifecycle(owner));

        subscribeProxy.subscribe(
                InGameRankResponseConsumer.INSTANCE,
                new ActionConsumer4(onError, 260)
        );

        // Both paths return the cache, and the flag only decides whether to flush first.
        if (methodEnabled) {
            MethodIDManager.flush();
            return inGameRankSettingCache;
        }

        return inGameRankSettingCache;
    }
}
