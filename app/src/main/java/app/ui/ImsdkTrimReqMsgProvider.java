/*
 * Reads the integer setting "imsdk_trim_req_msg_content" for ImsdkTrimReqMsgHolder; exceptions are
 * not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImsdkTrimReqMsgProvider extends Lambda<Integer> implements Function0<Integer> {
    public ImsdkTrimReqMsgProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "imsdk_trim_req_msg_content", true);
    }
}
