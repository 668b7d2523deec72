/*
 * Holds a canvas size and window ratios as an immutable protobuf message: canvas_width at tag 1
 * and canvas_height at tag 2 as required INT64 values, window_width_ratio at tag 3 and
 * window_height_ratio at tag 4 as required DOUBLE values, and an optional string-to-string map
 * extra_params at tag 5. ADAPTER is a MediaInfoAdapter2, and newBuilder returns a
 * CanvasLayoutBuilder filled with the current values. equals, hashCode and toString visit the
 * fields in tag order and call methods on each one, so all five must be non-null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.Map;

import okio.ByteString;

public final class LinkMicAdaptiveRtcMediaInfo extends Message<LinkMicAdaptiveRtcMediaInfo, CanvasLayoutBuilder> {
    public static final ProtoAdapter<LinkMicAdaptiveRtcMediaInfo> ADAPTER = new MediaInfoAdapter2();
    /**
     * DEFAULT_CANVAS_HEIGHT reuses this same Long object, and the two ratio defaults likewise
     * share one Double object.
     */
    public static final Long DEFAULT_CANVAS_WIDTH = 0L;
    public static final Long DEFAULT_CANVAS_HEIGHT = DEFAULT_CANVAS_WIDTH;
    public static final Double DEFAULT_WINDOW_WIDTH_RATIO = Double.valueOf(0.0d);
    public static final Double DEFAULT_WINDOW_HEIGHT_RATIO = DEFAULT_WINDOW_WIDTH_RATIO;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long canvas_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long canvas_width;
    /**
     * Unlike the other four fields this one has no REQUIRED label. Its keys and values are both
     * strings.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final Map<String, String> extra_params;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 4)
    public final Double window_height_ratio;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.REQUIRED, tag = 3)
    public final Double window_width_ratio;

    public LinkMicAdaptiveRtcMediaInfo(Long canvas_width2, Long canvas_height2, Double window_width_ratio2, Double window_height_ratio2, Map<String, String> extra_params2) {
        this(canvas_width2, canvas_height2, window_width_ratio2, window_height_ratio2, extra_params2, ByteString.EMPTY);
    }

    public LinkMicAdaptiveRtcMediaInfo(Long canvas_width2, Long canvas_height2, Double window_width_ratio2, Double window_height_ratio2, Map<String, String> extra_params2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.canvas_width = canvas_width2;
        this.canvas_height = canvas_height2;
        this.window_width_ratio = window_width_ratio2;
        this.window_height_ratio = window_height_ratio2;
        // The map field is not taken straight from the argument. It is set from
        // EmptyListHolder.immutableCopyOf, which also receives the field name.
        this.extra_params = EmptyListHolder.immutableCopyOf("extra_params", extra_params2);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicAdaptiveRtcMediaInfo)) {
            return false;
        }
        LinkMicAdaptiveRtcMediaInfo o = (LinkMicAdaptiveRtcMediaInfo) other;
        // Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0, so the ratio
        // fields follow those rules rather than ==. The map is compared with Map.equals.
        if (!unknownFields().equals(o.unknownFields()) || !this.canvas_width.equals(o.canvas_width) || !this.canvas_height.equals(o.canvas_height) || !this.window_width_ratio.equals(o.window_width_ratio) || !this.window_height_ratio.equals(o.window_height_ratio) || !this.extra_params.equals(o.extra_params)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Six values fold in tag order, each step multiplying by 37. Only the unknown-field hash
        // comes before canvas_width, and extra_params is added last. The result is cached in the
        // inherited field, where 0 means "not computed".
        int hashCode = (((((((((unknownFields().hashCode() * 37) + this.canvas_width.hashCode()) * 37) + this.canvas_height.hashCode()) * 37) + this.window_width_ratio.hashCode()) * 37) + this.window_height_ratio.hashCode()) * 37) + this.extra_params.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final CanvasLayoutBuilder newBuilder() {
        CanvasLayoutBuilder builder = new CanvasLayoutBuilder();
        builder.canvasWidth = this.canvas_width;
        builder.canvasHeight = this.canvas_height;
        builder.windowWidthRatio = this.window_width_ratio;
        builder.windowHeightRatio = this.window_height_ratio;
        // The builder's map is set from EmptyListHolder.mutableCopyOf rather than from the
        // extra_params field itself.
        builder.extraParams = EmptyListHolder.mutableCopyOf("extra_params", this.extra_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", canvas_width=");
        sb.append(this.canvas_width);
        sb.append(", canvas_height=");
        sb.append(this.canvas_height);
        sb.append(", window_width_ratio=");
        sb.append(this.window_width_ratio);
        sb.append(", window_height_ratio=");
        sb.append(this.window_height_ratio);
        // An empty map is left out of the text entirely. Because canvas_width is always appended
        // first, the buffer still starts with ", " for the replace below.
        if (!this.extra_params.isEmpty()) {
            sb.append(", extra_params=");
            sb.append(this.extra_params);
        }
        // Replace the leading ", " with the type name.
        sb.replace(0, 2, "LinkMicAdaptiveRtcMediaInfo{");
        sb.append('}');
        return sb.toString();
    }
}
