/*
 * Sizes and decodes ActivityInfo as protobuf. Tags 1 and 2 are strings, tag 3 is a nested
 * ImageInfo, tags 4 and 5 are int32 values and tag 101 is the log_extra string. decode reads tags
 * until the reader reports the end, filling a new ActivityInfo and skipping every other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActivityInfoAdapter extends ProtoAdapter<ActivityInfo> {
    public ActivityInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ActivityInfo.class);
    }

    public final int encodedSize(ActivityInfo activityInfo) {
        // The two partial sums add up to one total over all six fields plus the unknown fields.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, activityInfo.activity_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, activityInfo.name)
                + ImageInfo.ADAPTER.encodedSizeWithTag(3, activityInfo.icon);
        return size + ProtoAdapter.INT32.encodedSizeWithTag(4, activityInfo.style)
                + ProtoAdapter.INT32.encodedSizeWithTag(5, activityInfo.activity_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(101, activityInfo.log_extra)
                + activityInfo.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, ActivityInfo activityInfo) {
    }

    public final ActivityInfo decode(ProtoReader protoReader) throws IOException {
        ActivityInfo activityInfo = new ActivityInfo();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        activityInfo.activity_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        activityInfo.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        // A second tag 3 replaces the earlier icon instead of merging with it.
                        activityInfo.icon = ImageInfo.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        activityInfo.style = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        activityInfo.activity_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    default:
                        // Tag 101 has no case label of its own, so it is matched here before the
                        // skip path.
                        if (nextTag == 101) {
                            activityInfo.log_extra = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        } else {
                            // Any other tag is read through and dropped, which keeps the reader
                            // aligned on the next field.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                            break;
                        }
                }
            } else {
                // The beginMessage token must be passed back before returning, or the reader stays
                // inside this message.
                protoReader.endMessage(beginMessage);
                return activityInfo;
            }
        }
    }
}
