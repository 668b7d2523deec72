package app.ui;

public final class PlayerSettingsCenterAnrOpt {
    /**
     * getValue() yields this supplier's Boolean as an Object, so callers cast before unboxing.
     */
    public static final DeferredValue value = LazyFactory.create(new PlayerSettingsCenterAnrOptSupplier());
}
