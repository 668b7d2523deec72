/*
 * Abstract base that keeps the FilterConfig a checker subclass reads its options from.
 */
package app.ui;

public abstract class BaseChecker<T> {
    public final FilterConfig host;

    public BaseChecker(FilterConfig config) {
        this.host = config;
    }
}
