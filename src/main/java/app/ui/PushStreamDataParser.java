/*
 * Converts a string into PushStreamData through GsonHolder.LIZ.LJI without throwing. Any Throwable
 * is wrapped as a failure, and a failure returns a default object.
 */
package app.ui;

import com.ss.pusher.core.params.PushStreamData;
import com.ss.pusher.core.utils.GsonHolder;

public final class PushStreamDataParser {
    public static PushStreamData parsePushStreamData(String jsonStr) {
        Object result2;
        try {
            PushStreamData parsed = (PushStreamData) GsonHolder.LIZ.LJI(jsonStr, PushStreamData.class);
            result2 = parsed;
            Result2.constructor_impl(result2);
        } catch (Throwable e) {
            result2 = new ResultFailure(e);
            Result2.constructor_impl(result2);
        }
        // Built on every call, but returned only when the conversion failed.
        PushStreamData defaultData = new PushStreamData();
        return Result2.isFailure_impl(result2) ? defaultData : (PushStreamData)result2;
    }
}
