package app.ui;

/**
 * Holds four lazily computed diagnosis values. flagsValue supplies an integer whose bits the first
 * and second flag checks test.
 */
public final class DiagnosisFlags {
    public static final DeferredValue firstFlag = LazyFactory.lazy(new FirstFlagCheck());
    public static final DeferredValue flagsValue = LazyFactory.lazy(new UiInitTaskHighPriorityFlag());
    public static final DeferredValue secondFlag = LazyFactory.lazy(new SecondFlagCheck());
    public static final DeferredValue thirdFlag = LazyFactory.lazy(new ThirdFlagCheck());
}
