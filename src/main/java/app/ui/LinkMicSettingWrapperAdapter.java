/*
 * Converts the setting wrapper to and from protobuf wire format by handing tag 1 to the setting's
 * own adapter, which reads and writes it as a length-delimited embedded message. Other tags are
 * kept raw as unknown fields. encode appends them after tag 1, and encodedSize totals the same
 * parts. A missing tag 1 makes build fail when decoding ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSettingWrapperAdapter extends ProtoAdapter<LinkMicSettingWrapper> {
    public LinkMicSettingWrapperAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicSettingWrapper.class);
    }

    @Override
    public LinkMicSettingWrapper decode(ProtoReader reader) throws IOException {
        LinkMicSettingWrapperBuilder builder = new LinkMicSettingWrapperBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return builder.build();
            }
            if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // If tag 1 appears more than once, the last decoded setting replaces the earlier
                // one instead of being merged with it.
                builder.key = LinkMicSetting2.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkMicSettingWrapper settingWrapper) throws IOException {
        LinkMicSetting2.ADAPTER.encodeWithTag(protoWriter, 1, settingWrapper.key);
        protoWriter.writeBytes(settingWrapper.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicSettingWrapper settingWrapper) {
        return LinkMicSetting2.ADAPTER.encodedSizeWithTag(1, settingWrapper.key) + settingWrapper.unknownFields().size();
    }

    @Override
    public LinkMicSettingWrapper redact(LinkMicSettingWrapper settingWrapper) {
        LinkMicSettingWrapperBuilder builder = settingWrapper.newBuilder();
        // Redaction recurses into the nested setting, so that setting's unknown fields are
        // stripped along with the wrapper's.
        builder.key = LinkMicSetting2.ADAPTER.redact(builder.key);
        builder.clearUnknownFields();
        return builder.build();
    }
}
