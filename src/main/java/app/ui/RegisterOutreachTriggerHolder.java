package app.ui;

public final class RegisterOutreachTriggerHolder {

    /**
     * Shared wrapper around the flag. Callers unbox getValue themselves.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new RegisterOutreachTriggerFlag());
}
