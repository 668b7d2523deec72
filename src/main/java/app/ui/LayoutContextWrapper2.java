/*
 * Immutable Wire message that wraps one required LinkMicLayoutContext2 under tag 1, plus unknown
 * fields. LayoutContextWrapperAdapter decodes the nested context with
 * LinkMicLayoutContext2.ADAPTER and builds through LayoutContextWrapperBuilder; its redact also
 * redacts the nested context. equals and hashCode delegate to the nested message and include
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutContextWrapper2 extends Message<LayoutContextWrapper2, LayoutContextWrapperBuilder> {
    public static final ProtoAdapter<LayoutContextWrapper2> ADAPTER = new LayoutContextWrapperAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutContext#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLayoutContext2 layout_context;

    public LayoutContextWrapper2(LinkMicLayoutContext2 layout_context2) {
        this(layout_context2, ByteString.EMPTY);
    }

    /**
     * Nothing here checks for null; equals and hashCode call methods on layout_context, relying on
     * build having refused a null value.
     */
    public LayoutContextWrapper2(LinkMicLayoutContext2 layout_context2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.layout_context = layout_context2;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LayoutContextWrapper2)) {
            return false;
        }
        LayoutContextWrapper2 o = (LayoutContextWrapper2) other;
        // The nested context is compared with its own equals only after the unknown fields match.
        if (unknownFields().equals(o.unknownFields())) {
            if (this.layout_context.equals(o.layout_context)) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached hash from the superclass, where 0 means not yet computed. The nested message
        // caches its own hash the same way.
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (unknownFields().hashCode() * 37) + this.layout_context.hashCode();
        hashCode = result2;
        return result2;
    }

    @Override
    public LayoutContextWrapperBuilder newBuilder() {
        LayoutContextWrapperBuilder builder = new LayoutContextWrapperBuilder();
        // The builder receives the same nested message object, not a copy.
        builder.layout_context = this.layout_context;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The nested message's own toString is embedded, e.g.
        // label{layout_context=LinkMicLayoutContext{layout_id=a}}.
        builder.append(", layout_context=");
        builder.append(this.layout_context);
        builder.replace(0, 2, "FuncParamsXd70777a39229a6dd{");
        builder.append('}');
        return builder.toString();
    }
}
