/*
 * Validates a mark-user response: it throws IllegalStateException when the response or its data is
 * null, and otherwise returns normally.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class MarkUserConsumer<T> implements Consumer2 {
    public static final MarkUserConsumer INSTANCE = new MarkUserConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MarkUserManager@3cea.mark$observable$1");
        BaseResponse resp = (BaseResponse) obj;
        // A null response is treated the same as a response with missing data.
        if (resp == null || resp.data == null) {
            throw new IllegalStateException("data error");
        }
        TraceLogger.end("MarkUserManager@3cea.mark$observable$1");
    }
}
