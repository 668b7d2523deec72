/*
 * Immutable Wire message holding one required nested LayoutWindowExtra at tag 1, plus any unknown
 * fields kept as raw bytes. Encoding and decoding go through the static ADAPTER. newBuilder copies
 * both parts into a CohostLayoutWindowInfoBuilder so that a changed copy can be built. Equality
 * and hashing cover the unknown fields as well as window_extra.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CohostLayoutWindowInfo extends Message<CohostLayoutWindowInfo, CohostLayoutWindowInfoBuilder> {
    /**
     * Shared adapter that every constructor passes to the superclass; all serialization of this
     * type goes through it.
     */
    public static final ProtoAdapter<app.ui.CohostLayoutWindowInfo> ADAPTER = new CohostLayoutWindowInfoAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutCohostLayoutWindowExtra#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LayoutWindowExtra window_extra;

    public CohostLayoutWindowInfo(LayoutWindowExtra layoutCohostLayoutWindowExtra) {
        this(layoutCohostLayoutWindowExtra, ByteString.EMPTY);
    }

    public CohostLayoutWindowInfo(LayoutWindowExtra layoutCohostLayoutWindowExtra, ByteString byteString) {
        super(ADAPTER, byteString);
                this.window_extra = layoutCohostLayoutWindowExtra;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CohostLayoutWindowInfo)) {
            return false;
        }
        CohostLayoutWindowInfo cohostLayoutWindowInfo = (CohostLayoutWindowInfo) other;
        return unknownFields().equals(cohostLayoutWindowInfo.unknownFields()) && this.window_extra.equals(cohostLayoutWindowInfo.window_extra);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // real hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            i = (unknownFields().hashCode() * 37) + this.window_extra.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public CohostLayoutWindowInfoBuilder newBuilder() {
        CohostLayoutWindowInfoBuilder cohostLayoutWindowInfoBuilder = new CohostLayoutWindowInfoBuilder();
                cohostLayoutWindowInfoBuilder.windowExtra = this.window_extra;
        cohostLayoutWindowInfoBuilder.addUnknownFields(unknownFields());
        return cohostLayoutWindowInfoBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", window_extra=");
        sb.append(this.window_extra);
        // Each field is appended with a leading comma and space, and replace swaps those first two
        // characters for the type label and opening brace.
        return sb.replace(0, 2, "FuncParamsXce7639c53f8fb639{").append('}').toString();
    }
}
