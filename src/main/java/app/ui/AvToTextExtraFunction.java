/*
 * Converts an AVTextExtraStruct into a TextExtraStruct by copying each field across, reading the
 * secure user id through its getter rather than a field. Negative start or end offsets are not
 * rejected: the copy is still returned, and only a debug log line records the bad input.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class AvToTextExtraFunction implements Converter {
    @Override
    public final Object apply(Object obj) {
        AVTextExtraStruct avTextExtraStruct = (AVTextExtraStruct) obj;
        TextExtraStruct textExtraStruct = new TextExtraStruct();
        textExtraStruct.setCid(avTextExtraStruct.cid);
        textExtraStruct.setHashTagName(avTextExtraStruct.hashTagName);
        textExtraStruct.setUserId(avTextExtraStruct.userId);
        textExtraStruct.setAtUserType(avTextExtraStruct.atUserType);
        textExtraStruct.setType(avTextExtraStruct.type);
        textExtraStruct.setStart(avTextExtraStruct.start);
        textExtraStruct.setEnd(avTextExtraStruct.end);
        textExtraStruct.setAwemeId(avTextExtraStruct.awemeId);
        textExtraStruct.setSubType(avTextExtraStruct.subType);
        textExtraStruct.setSecUid(avTextExtraStruct.getSecUid());
        int start = avTextExtraStruct.start;
        // The check runs after copying, so a start of -1 still ends up in the result; the log
        // message includes the source struct's string form.
        if (start < 0 || avTextExtraStruct.end < 0) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("TextExtraStruct#getStart && TextExtraStruct#getEnd must be >= 0, actual: ");
            newBuilder.append(avTextExtraStruct);
            ToolsLog.debug(StringBuilderUtils.build(newBuilder));
        }
        return textExtraStruct;
    }
}
