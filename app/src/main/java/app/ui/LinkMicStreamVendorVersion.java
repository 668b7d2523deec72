/*
 * Links five stream vendor versions to the wire numbers 0 to 4 for the Wire protobuf library. The
 * constructor keeps the number, getValue exposes it, and fromValue resolves a number to its
 * constant. ADAPTER is the ProtoAdapter instance Wire uses for this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicStreamVendorVersion implements WireEnum {
    VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN(0),
    VAR_LINK_MIC_STREAM_VENDOR_VERSION_PK(1),
    VAR_LINK_MIC_STREAM_VENDOR_VERSION_BIG_PARTY(2),
    VAR_LINK_MIC_STREAM_VENDOR_VERSION_AUDIO_CHAT(3),
    VAR_LINK_MIC_STREAM_VENDOR_VERSION_GAME_LINK(4);
    
    public static final ProtoAdapter<LinkMicStreamVendorVersion> ADAPTER = new LinkMicStreamVendorVersionAdapter();
    public final int value;

    private LinkMicStreamVendorVersion(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicStreamVendorVersion fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_STREAM_VENDOR_VERSION_UNKNOWN;
        }
        if (i == 1) {
            return VAR_LINK_MIC_STREAM_VENDOR_VERSION_PK;
        }
        if (i == 2) {
            return VAR_LINK_MIC_STREAM_VENDOR_VERSION_BIG_PARTY;
        }
        if (i == 3) {
            return VAR_LINK_MIC_STREAM_VENDOR_VERSION_AUDIO_CHAT;
        }
        // A number the chain above does not match, such as 9, returns null rather than falling
        // back to the UNKNOWN constant, even though UNKNOWN has the number 0.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_STREAM_VENDOR_VERSION_GAME_LINK;
    }
}
