/*
 * Function of a lifecycle that builds a new now-here presenter on each call, wiring in the post
 * interceptor held by the injected config provider.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.poi.anchor.sensor.PoiEncouragingPostingNowConfigProvider;

import kotlin.jvm.functions.Function1;

/**
 * 根据生命周期创建「即刻一游」按钮的Presenter
 */
public final class NowHereButtonFactory extends LambdaBase implements Function1<Lifecycle, NowHereButtonPresenter> {
    public final PoiEncouragingPostingNowConfigProvider provider;

    public NowHereButtonFactory(PoiEncouragingPostingNowConfigProvider prov) {
        super(1);
        this.provider = prov;
    }

    @Override
    public final NowHereButtonPresenter invoke(Lifecycle lifecycle) {
        // The interceptor is read from the provider at each call, not captured at construction.
        return new NowHereButtonPresenter(lifecycle, this.provider.postInterceptor);
    }
}
