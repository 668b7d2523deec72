/*
 * Holds two values built by LazyFactory2.lazy. isNewUserNonujFeedAdvanceEnabled reads
 * alwaysFalseProvider, whose provider returns Boolean.FALSE, so it reports false.
 */
package app.ui;

public final class NewUserNonujFeedAdvanceHolder {
    public static final DeferredValue2 newUserNonujFeedAdvance = LazyFactory2.lazy(new NewUserNonujFeedAdvance());
    public static final DeferredValue2 alwaysFalseProvider = LazyFactory2.lazy(new AlwaysFalseProvider());

    public static final boolean isNewUserNonujFeedAdvanceEnabled() {
        return ((Boolean) alwaysFalseProvider.getValue()).booleanValue();
    }
}
