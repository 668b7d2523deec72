/*
 * Decodes a protobuf-encoded body into GetPreloadEffectListResp.ResponseData. Each field-1 value
 * is read as an unsigned 64-bit id and appended to the list, and every other field is skipped.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _GetPreloadEffectListResp_ResponseData_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        GetPreloadEffectListResp.ResponseData target = new GetPreloadEffectListResp.ResponseData();
        // The list is created before reading, so a message without field 1 still yields an empty
        // list rather than null.
        target.preloadEffectIdList = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            // A -1 from nextTag means the message has no more fields and ends the loop.
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // Each occurrence of field 1 appends one id, so the list keeps wire order and
                // keeps duplicates; ids 7, 7, 3 give [7, 7, 3].
                target.preloadEffectIdList.add(Long.valueOf(reader.readUInt64()));
            }
        }
        // The token from beginMessage is handed back here, which pairs the two calls around the
        // field loop.
        reader.endMessage(token);
        return target;
    }

    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
