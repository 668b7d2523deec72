/*
 * Each invoke returns a set of eight fixed field names for an error record, from error_code
 * through output_extra.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ErrorFieldNames extends Lambda implements Function0 {
    public ErrorFieldNames() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SetsKt.setOf(new String[]{"error_code", "method", "node_name", "error_msg", "strategy_name", "input", "result", "output_extra"});
    }
}
