/*
 * Generic base that keeps the FilterConfig given at construction in a public final field.
 */
package app.ui;

public abstract class BaseRecordLoader<T> {

    public final FilterConfig contextHolder;

    public BaseRecordLoader(FilterConfig holder) {
        this.contextHolder = holder;
    }
}
