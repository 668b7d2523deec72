/*
 * Zero-argument function that returns the enable flag of the lazily held
 * FeedRegisterFrontierConfig, boxed as a Boolean.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig;

import kotlin.jvm.functions.Function0;

/**
 * Frontier 注册开关懒加载工厂。
 */
public final class FrontierRegisterEnabledProvider extends _0mlQ implements Function0 {

    public FrontierRegisterEnabledProvider() {
        super(0);
    }

    @Override  /* invoke() */
    public final Object invoke() {
        // getValue initialises the config holder on first use; after that, each invoke reads the
        // flag again.
        return Boolean.valueOf(((FeedRegisterFrontierConfig) FeedRegisterFrontierConfigHolder.frontierConfigLazy
                .getValue()).enable);
    }
}
