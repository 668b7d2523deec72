/*
 * Function that configures an assem config. Each call sets the config's type to the Kotlin class
 * of the player preload data component and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.player.PlayerPreloadDataComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 为配置指定播放器预加载数据组件的类型。
 */
public final class PlayerPreloadInitializer extends LambdaBase implements Function1<AssemConfigBase, Unit> {
    public PlayerPreloadInitializer() {
        super(1);
    }

    @Override
    public final Unit invoke(final AssemConfigBase config) {
        config.type = ReflectionFactoryHolder.getOrCreateKotlinClass(PlayerPreloadDataComponent.class);
        return Unit.INSTANCE;
    }
}
