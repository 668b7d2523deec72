/*
 * Wire protobuf message that carries two optional boolean flags and is decoded through its shared
 * adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SubtitleFlags extends Message<SubtitleFlags, SubtitleFlagsBuilder> {
    /**
     * One adapter is shared by all instances, and the constructor passes it along with no unknown
     * fields.
     */
    public static final ProtoAdapter<SubtitleFlags> ADAPTER = new SubtitleFlagsAdapter();

    /**
     * Stays null when field 1 is absent from the decoded bytes.
     */
    public Boolean display_edt;

    /**
     * Stays null when field 2 is absent.
     */
    public Boolean display_tts_delivery;

    public SubtitleFlags() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public SubtitleFlagsBuilder newBuilder() {
        return null;
    }
}
