/*
 * Caches the "imsdk_trim_req_msg_content" integer on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImsdkTrimReqMsgHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new ImsdkTrimReqMsgProvider());
}
