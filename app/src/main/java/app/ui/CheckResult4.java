/*
 * Holds a generic value and an optional FcpTraceStateReason, both public and mutable after
 * construction.
 */
package app.ui;

public class CheckResult4<T> {
    public FcpTraceStateReason reason;
    public T value;

    public CheckResult4(T t, FcpTraceStateReason fcpTraceStateReason) {
        this.value = t;
        this.reason = fcpTraceStateReason;
    }
}
