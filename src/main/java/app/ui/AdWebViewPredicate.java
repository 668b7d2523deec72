/*
 * Tests whether an ActivityHolder's host is an AdWebViewHost; a null host or any other type yields
 * false.
 */
package app.ui;

public final class AdWebViewPredicate<T> implements Predicate2 {
    public static final AdWebViewPredicate INSTANCE = new AdWebViewPredicate();

    @Override
    public final boolean test(Object obj) {
        Object host = ((ActivityHolder) obj).host;
        return host instanceof AdWebViewHost;
    }
}
