/*
 * Immutable Wire message pairing a required LinkMicInviteParam2 under tag 1 with a required
 * MoltenFfiInstanceMsg2 under tag 2, plus any unknown fields. LinkMicInviteWrapperBuilder builds
 * it, ADAPTER serializes it, and newBuilder turns it back into a builder. equals and hashCode use
 * both fields and the unknown bytes without null checks, since build rejects a null for either
 * field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInviteWrapper extends Message<LinkMicInviteWrapper, LinkMicInviteWrapperBuilder> {
    public static final ProtoAdapter<LinkMicInviteWrapper> ADAPTER = new LinkMicInviteWrapperAdapter();
    public static final long serialVersionUID = 0;
    
    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final MoltenFfiInstanceMsg2 callback;
    
    @WireField(adapter = "link_mic_sdk.proto.LinkMicInviteParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicInviteParam2 param;

    public LinkMicInviteWrapper(LinkMicInviteParam2 linkMicInviteParam, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg) {
        // Used when there are no unknown fields; it passes ByteString.EMPTY on.
        this(linkMicInviteParam, moltenFfiInstanceMsg, ByteString.EMPTY);
    }

    public LinkMicInviteWrapper(LinkMicInviteParam2 linkMicInviteParam, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg, ByteString byteString) {
        super(ADAPTER, byteString);
        this.param = linkMicInviteParam;
        this.callback = moltenFfiInstanceMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicInviteWrapper)) {
            return false;
        }
        LinkMicInviteWrapper linkMicInviteWrapper = (LinkMicInviteWrapper) obj;
        // Unknown fields count too, so two wrappers with equal param and callback but different
        // unknown bytes are unequal.
        if (!unknownFields().equals(linkMicInviteWrapper.unknownFields()) || !this.param.equals(linkMicInviteWrapper.param) || !this.callback.equals(linkMicInviteWrapper.callback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Cached in Message's hashCode field, where 0 means not computed yet. The value is
        // (unknown*37 + param)*37 + callback; for example, hashes 0, 2 and 3 give (0 + 2)*37 + 3 =
        // 77.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.callback.hashCode() + ((this.param.hashCode() + (unknownFields().hashCode() * 37)) * 37);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final LinkMicInviteWrapperBuilder newBuilder() {
        LinkMicInviteWrapperBuilder linkMicInviteWrapperBuilder = new LinkMicInviteWrapperBuilder();
        linkMicInviteWrapperBuilder.param = this.param;
        linkMicInviteWrapperBuilder.callback = this.callback;
        linkMicInviteWrapperBuilder.addUnknownFields(unknownFields());
        return linkMicInviteWrapperBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Both parts start with ", ", and replace(0, 2, ...) turns the first one into the label,
        // giving label{param=..., callback=...}.
        sb.append(", param=");
        sb.append(this.param);
        sb.append(", callback=");
        sb.append(this.callback);
        sb.replace(0, 2, "FuncParamsXd5ebcfbd4b253b4d{");
        sb.append('}');
        return sb.toString();
    }
}
