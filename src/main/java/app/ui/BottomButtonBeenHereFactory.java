/*
 * Function of a lifecycle that builds a new been-here presenter on each call, wiring in the post
 * interceptor held by the injected config provider.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.poi.anchor.sensor.PoiEncouragingPostingBeenConfigProvider;

import kotlin.jvm.functions.Function1;

/**
 * 根据生命周期创建「到此一游」按钮的Presenter
 */
public final class BottomButtonBeenHereFactory extends LambdaBase implements Function1<Lifecycle, BeenHereButtonPresenter> {
    public final PoiEncouragingPostingBeenConfigProvider provider;

    public BottomButtonBeenHereFactory(PoiEncouragingPostingBeenConfigProvider prov) {
        super(1);
        this.provider = prov;
    }

    @Override
    public final BeenHereButtonPresenter invoke(Lifecycle lifecycle) {
        // The interceptor is read from the provider at each call, not captured at construction.
        return new BeenHereButtonPresenter(lifecycle, this.provider.postInterceptor);
    }
}
