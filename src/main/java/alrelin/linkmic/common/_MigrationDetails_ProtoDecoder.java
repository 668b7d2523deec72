/*
 * Decodes MigrationDetails: a boolean from tag 1 and the source and target group channel ids from
 * tags 2 and 3, both read as int64.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _MigrationDetails_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static MigrationDetails decode(ProtoReader3 reader) {
        MigrationDetails migrationDetails = new MigrationDetails();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Tag -1 ends the message, and the limit saved at entry is restored before
                // returning.
                reader.popLimit(pushLimit);
                return migrationDetails;
            } else if (tag == 1) {
                migrationDetails.isMigrate = ProtoReaderUtils.readBool(reader);
            } else if (tag == 2) {
                migrationDetails.sourceGroupChannelId = reader.readInt64();
            } else if (tag != 3) {
                ProtoReaderUtils.skipField(reader);
            } else {
                migrationDetails.targetGroupChannelId = reader.readInt64();
            }
        }
    }
}
