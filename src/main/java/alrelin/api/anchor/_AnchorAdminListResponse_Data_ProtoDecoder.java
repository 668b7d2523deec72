/*
 * Decodes the admin list data: field 1 sets adminMaxCount, each field-2 entry becomes an admin
 * through the admin-info decoder, and each field-3 entry becomes a suggested moderator; other tags
 * are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _AnchorAdminListResponse_Data_ProtoDecoder implements ValueBinder2 {
    public static AnchorAdminListResponse.Data decode(ProtoReader3 reverseProtoReader) {
        AnchorAdminListResponse.Data data = new AnchorAdminListResponse.Data();
        // Both lists are created before reading, so either comes back empty rather than null when
        // its tag never appears.
        data.suggestedModerators = new ArrayList();
        data.admins = new ArrayList();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // adminMaxCount is stored as read; the decoder does not compare it with
                        // the size of admins.
                        data.adminMaxCount = reverseProtoReader.readInt32();
                        break;
                    case 2:
                        // Admins keep stream order, and field-2 and field-3 entries may interleave
                        // without affecting the order of either list.
                        data.admins.add(_AnchorAdminInfo_ProtoDecoder.decode(reverseProtoReader));
                        break;
                    case 3:
                        data.suggestedModerators.add(_AnchorSuggestedModerator_ProtoDecoder.decode(reverseProtoReader));
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return data;
            }
        }
    }

    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        return decode(reverseProtoReader);
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
