package app.ui;

public final class QuickShareFlag {
    public static final DeferredValue2<Integer> decisionValue = LazyFactory2.lazy(new QuickShareDecisionProvider());
    public static final DeferredValue2<Boolean> showValue = LazyFactory2.lazy(new QuickShareShowProvider());

    public static boolean isQuickShareDecisionEnabled() {
        // Reads the derived showValue rather than decisionValue, so only a decision of 1 counts.
        return showValue.getValue().booleanValue();
    }
}
