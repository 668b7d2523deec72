/*
 * Decodes an AdminOperationRecordBlockInfo tag by tag: tag 1 fills duration through readLong, tag
 * 2 fills isCancel through readBoolean, and any other tag is skipped. The read method hands the
 * reader to decode so that the class can serve as a ValueBinder2.
 */
package alrelin.api.anchor;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _AdminOperationRecordBlockInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordBlockInfo decode(ProtoReader3 reader) {
        AdminOperationRecordBlockInfo adminOperationRecordBlockInfo = new AdminOperationRecordBlockInfo();
        // The token from beginMessage is passed back to endMessage once the tags run out.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 is the only exit from the loop; it ends the message and returns the
            // filled object.
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        // Unknown tags are skipped rather than failing, and fields whose tags
                        // never appear keep whatever the constructor set.
                        ProtoReaderUtils.skipField(reader);
                    } else {
                        adminOperationRecordBlockInfo.isCancel = ProtoReaderUtils.readBoolean(reader);
                    }
                } else {
                    adminOperationRecordBlockInfo.duration = reader.readLong();
                }
            } else {
                reader.endMessage(token);
                return adminOperationRecordBlockInfo;
            }
        }
    }

    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object target, List list) {
    }
}
