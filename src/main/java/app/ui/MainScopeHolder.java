package app.ui;

public final class MainScopeHolder {

    /**
     * getScope reads the scope held by scopeLazy, which CoroutineScopeFactory4 builds.
     */
    public static final DeferredValue2 scopeLazy = LazyFactory2.lazy(new CoroutineScopeFactory4());

    public static CoroutineContextHolder getScope() {
        return (CoroutineContextHolder) scopeLazy.getValue();
    }
}
