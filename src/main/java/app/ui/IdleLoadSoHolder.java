package app.ui;

public final class IdleLoadSoHolder {
    /**
     * The provider runs on first access, and its value is reused afterwards.
     */
    public static final LazyValue idleLoadSoValue = LazyFactory.create(new IdleLoadSoValueProvider());
}
