/*
 * Zero-argument function that looks up the LiveRoomPreloadApi service through ServiceLocator12 on
 * each invoke.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.live.api.LiveRoomPreloadApi;

import kotlin.jvm.functions.Function0;

/**
 * 房间预加载 API 懒加载工厂 — 通过 ServiceLocator12 获取 LiveRoomPreloadApi 实例。
 */
public final class LiveRoomPreloadApiProvider extends _0mlQ implements Function0 {

    public LiveRoomPreloadApiProvider() {
        super(0);
    }

    @Override  /* invoke() */
    public final Object invoke() {
        // Calling getClass on the result only forces a null check before the static lookup.
        ServiceLocator12.get().getClass();
        return ServiceLocator12.getService(LiveRoomPreloadApi.class);
    }
}
