/*
 * Shared singleton consumer for the response to a game auto-cover switch. It shows a toast from a
 * fixed string resource whenever the response status code is non-zero.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;

public final class GameAutoCoverSwitchCallback<T> implements Consumer2 {
    public static final GameAutoCoverSwitchCallback INSTANCE = new GameAutoCoverSwitchCallback();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameAutoCoverWidget@7acd.switchGameAutoCover$6");
        // A status of 0 produces no toast, so only the trace records the call.
        if (((BaseResponse) obj).statusCode != 0) {
            ToastUtils.show(R.string.omh);
        }
        TraceLogger.end("GameAutoCoverWidget@7acd.switchGameAutoCover$6");
    }
}
