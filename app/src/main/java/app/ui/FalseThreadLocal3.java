/*
 * Thread-local flag whose value starts as Boolean.FALSE in each thread until that thread sets it.
 */
package app.ui;

public final class FalseThreadLocal3 extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
