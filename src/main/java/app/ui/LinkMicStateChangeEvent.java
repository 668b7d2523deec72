/*
 * An immutable protobuf message that pairs a numeric change type with a nested state model. It is
 * built through its builder and serialized by ADAPTER. Both fields are required. Equality and the
 * cached hash cover both fields plus any unknown bytes kept from decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicStateChangeEvent extends Message<LinkMicStateChangeEvent, LinkMicStateChangeEventBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<LinkMicStateChangeEvent> ADAPTER = new LinkMicStateChangeEventAdapter();
    /**
     * Declared default of zero for the change type; the constructors do not apply it, so a missing
     * value is caught by build(), not defaulted.
     */
    public static final Long DEFAULT_CHANGE_STATE_TYPE = 0L;

    /**
     * Encoded as a protobuf int64 varint. The boxed Long lets the builder tell "never set" (null)
     * apart from 0.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long change_state_type;

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicStateModel#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicStateModel2 state_model;

    public LinkMicStateChangeEvent(Long changeStateType, LinkMicStateModel2 stateModel) {
        // For building in code, with no unknown fields attached.
        this(changeStateType, stateModel, ByteString.EMPTY);
    }

    public LinkMicStateChangeEvent(Long changeStateType, LinkMicStateModel2 stateModel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.change_state_type = changeStateType;
        this.state_model = stateModel;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LinkMicStateChangeEvent) {
            LinkMicStateChangeEvent o = (LinkMicStateChangeEvent) other;
            // Unknown bytes take part in equality, so a message decoded with extra fields is not
            // equal to one built in code with the same values.
            return this.unknownFields().equals(o.unknownFields())
                    && this.change_state_type.equals(o.change_state_type)
                    && this.state_model.equals(o.state_model);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed. For example, a
        // unknown-field hash u, a type hash t and a model hash m give (u*37 + t)*37 + m.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.change_state_type.hashCode();
            result = result * 37 + this.state_model.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicStateChangeEventBuilder newBuilder() {
        LinkMicStateChangeEventBuilder builder = new LinkMicStateChangeEventBuilder();
        // The nested model is shared, not copied, which is fine because messages are immutable.
        builder.change_state_type = this.change_state_type;
        builder.state_model = this.state_model;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", change_state_type=");
        builder.append(this.change_state_type);
        builder.append(", state_model=");
        builder.append(this.state_model);
        // Trims the leading ", " of the first field and wraps the rest as
        // "<label>{change_state_type=..., state_model=...}".
        builder.replace(0, 2, "FuncParamsXe77fdcef627e162b{");
        builder.append('}');
        return builder.toString();
    }
}
