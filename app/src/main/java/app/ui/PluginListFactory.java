package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PluginListFactory extends LambdaBase implements Function0 {
    public PluginListFactory() {
        super(0);
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap; calls share nothing.
     */
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
