package app.ui;

public final class PendingSettingsHolder {

   public static final EmptyList2 pendingSettings = EmptyList2.INSTANCE;
   public static final LazyValue lazySettings = LazyFactory.lazy(ArrayLookup.get(68));
}
