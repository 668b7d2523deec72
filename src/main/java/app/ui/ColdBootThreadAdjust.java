package app.ui;

public final class ColdBootThreadAdjust {
   public static final DeferredValue2 value = LazyFactory2.create(new ColdBootThreadAdjustFetcher());
}
