/*
 * Three-argument callback that reports one component flash event from parallel lists of component
 * keys, reasons and diff deltas. It reads the span buffer size and the detect and frame data of
 * the shared SpanHost at call time, builds parameters and sends them as
 * fcp_component_flash_detect; an empty or mismatched key list sends nothing.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class FcpFlashDetectReporter extends LambdaBase implements ThreeArgCallback {
    /**
     * Set from the constructor's third argument and reported as shake_count.
     */
    public final int count;
    public final SpanHost state;
    /**
     * Set from the constructor's second argument and reported as shake_order.
     */
    public final int order;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        // A missing buffer counts as size zero, which is still passed through toDiffValue.
        SpanBuffer spanBuffer = this.state.buffer;
        if (spanBuffer != null) {
            i = spanBuffer.size;
        } else {
            i = 0;
        }
        // Report only when keys, reasons and deltas line up one to one
        if (!list.isEmpty()) {
            if (list.size() == list2.size() && list.size() == list3.size()) {
                ParamsBuilder f = new ParamsBuilder();
                DetectFrameRecord record = this.state.record;
                DetectTrace trace;
                String groupId;
                // Each trace or frame value below becomes null when the record or that part of it
                // is missing, and the null is passed on to the builder.
                if (record != null && (trace = record.detectInfo) != null) {
                    groupId = trace.groupId;
                } else {
                    groupId = null;
                }
                f.putSanitized("group_id", groupId);
                record = this.state.record;
                String feedScene;
                if (record != null && (trace = record.detectInfo) != null) {
                    feedScene = trace.feedScene;
                } else {
                    feedScene = null;
                }
                f.putSanitized("feed_scene", feedScene);
                record = this.state.record;
                String fcpGenre;
                if (record != null && (trace = record.detectInfo) != null) {
                    fcpGenre = trace.fcpGenre;
                } else {
                    fcpGenre = null;
                }
                f.putSanitized("fcp_genre", fcpGenre);
                record = this.state.record;
                Boolean afterOnCreate;
                if (record != null && (trace = record.detectInfo) != null) {
                    afterOnCreate = trace.afterOnCreate;
                } else {
                    afterOnCreate = null;
                }
                f.putObject(afterOnCreate, "after_on_create");
                record = this.state.record;
                FrameInfo2 frameInfo;
                Long l;
                if (record != null && (frameInfo = record.frameInfo) != null) {
                    l = frameInfo.dumpTime;
                } else {
                    l = null;
                }
                f.putObject(l, "duration_to_selected");
                record = this.state.record;
                Boolean bool = null;
                if (record != null) {
                    frameInfo = record.frameInfo;
                    if (frameInfo != null) {
                        bool = frameInfo.coldStart;
                    }
                }
                f.putObject(bool, "cold_start");
                // Both ints come from the constructor and stay fixed for this reporter's lifetime.
                f.putInt(this.order, "shake_order");
                f.putInt(this.count, "shake_count");
                f.putInt(DiffValueUtils.toDiffValue(i), "diff_value");
                // The second list goes out under reasons and the third under component_diff_delta,
                // not in argument order.
                f.putObject(list, "component_keys");
                f.putObject(list3, "component_diff_delta");
                f.putObject(list2, "reasons");
                EventTracker43.trackEventAll("fcp_component_flash_detect", f.params);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: i becomes order and i2 becomes count.
     */
    public FcpFlashDetectReporter(SpanHost spanHost, int i, int i2) {
        this.state = spanHost;
        this.order = i;
        this.count = i2;
        super(3);
    }
}
