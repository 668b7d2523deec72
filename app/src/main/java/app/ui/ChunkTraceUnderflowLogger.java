/*
 * Builds a trace message when a count of in-flight parses drops below zero, using the sequence
 * number and remaining count captured at construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ChunkTraceUnderflowLogger extends Lambda implements Function0 {
    public final int $seq;
    public final int $remain;

    public ChunkTraceUnderflowLogger(int seq, int remain) {
        super(0);
        this.$seq = seq;
        this.$remain = remain;
    }

    @Override
    public final Object invoke() {
        // For seq 7 and remain -1 the text is " [chunk_trace_route] inFlightParse below zero,
        // seq=7 remain=-1", leading space included.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" [chunk_trace_route]").append(" inFlightParse below zero, ").append("seq=").append(this.$seq).append(" remain=").append(this.$remain));
    }
}
