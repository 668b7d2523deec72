package app.ui;

public final class LongPressQuickCommentGate {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new LongPressQuickCommentSupplier());

    public static boolean isEnabled() {
        // Any positive value enables; zero and negative values disable.
        return ((Number) valueLazy.getValue()).intValue() > 0;
    }
}
