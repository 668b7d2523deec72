/*
 * Zero-argument function that builds a LiveStateApi client. It gets the IRetrofitFactory service,
 * creates a Retrofit instance whose base URL is the live domain over HTTPS, and asks it for an
 * implementation of the API interface.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi;

import kotlin.jvm.functions.Function0;

/**
 * 直播状态 API 懒加载工厂 — 通过 Retrofit 创建 LiveStateApi 客户端。
 */
public final class LiveStateApiProvider extends _0mlQ implements Function0 {

    public LiveStateApiProvider() {
        super(0);
    }

    @Override  /* invoke() */
    public final Object invoke() {
        return ((IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class))
                .createRetrofit(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("https://").append(Live.getLiveDomain())))
                .create(LiveStateApi.class);
    }
}
