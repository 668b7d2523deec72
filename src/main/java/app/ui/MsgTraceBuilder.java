/*
 * Mutable builder for MsgTrace, used by MsgTraceAdapter.decode. build checks no required fields,
 * so an input with no fields produces a MsgTrace built from an empty metrics map and a null path.
 */
package app.ui;

import com.bytedance.im.core.proto.MsgTrace;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MsgTraceBuilder extends Message.Builder<MsgTrace, MsgTraceBuilder> {
    public LinkMicStateType path;
    /**
     * Insertion-ordered, so entries keep the order in which they were decoded.
     */
    public Map<Integer, Long> metrics = new LinkedHashMap();

    @Override // com.squareup.wire.Message.Builder
    public final MsgTrace build() {
        return new MsgTrace(this.metrics, this.path, buildUnknownFields());
    }
}
