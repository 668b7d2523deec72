/*
 * Callbacks for timing a page load: start, end, result, and an extra numeric value.
 */
package app.ui;

public interface PerfTraceListener {
    public static final NoOpHolder10 NO_OP = NoOpHolder10.INSTANCE;

    void onEnd();

    void onStart();

    void onTraceResult(PageData2<?> pageData);

    void setExtraValue(long value);
}
