package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PageCacheFactory extends LambdaBase<Object> implements Function0<Object> {
    public PageCacheFactory() {
        super(0);
    }

    /**
     * Each call builds a separate empty ConcurrentHashMap for the page cache delegate.
     */
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
