package app.ui;

public final class CommentDarkModeOomFixFlag {

    public static final DeferredValue valueLazy = LazyFactory.lazy(new CommentDarkModeOomFixSupplier());
    /**
     * Fixed at class initialization; values other than exactly 1 leave it false.
     */
    public static final boolean enabled = ((Number) valueLazy.getValue()).intValue() == 1;
}
