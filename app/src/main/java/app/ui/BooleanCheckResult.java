/*
 * Couples a nullable Boolean with an FcpTraceStateReason, and toString prints both.
 */
package app.ui;

public final class BooleanCheckResult extends CheckResult4<Boolean> {
    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("(value:").append((Object) this.value).append(", reason:").append((Object) this.reason).append(')'));
    }

    /**
     * If bit 0 of i is set, the Boolean is discarded, so (TRUE, 1) yields a null value; the reason
     * is null either way.
     */
    public BooleanCheckResult(Boolean bool, int i) {
        super((i & 1) != 0 ? null : bool, null);
    }

    public BooleanCheckResult(Boolean bool, FcpTraceStateReason fcpTraceStateReason) {
        super(bool, fcpTraceStateReason);
    }
}
