package app.ui;

import kotlin.Lazy;

public final class MainScopeHolder {

    /**
     * getScope reads the scope held by scopeLazy, which CoroutineScopeFactory4 builds.
     */
    public static final Lazy scopeLazy = LazyFactory2.lazy(new CoroutineScopeFactory4());

    public static CoroutineContextHolder getScope() {
        return (CoroutineContextHolder) scopeLazy.getValue();
    }
}
