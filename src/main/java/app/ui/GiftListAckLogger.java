/*
 * Logs the log id carried by a gift list ack response at debug level under the GiftRepository tag.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.GiftListAckResponse;

public final class GiftListAckLogger<T> implements ValueConsumer {
    public static final GiftListAckLogger INSTANCE = new GiftListAckLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftRepository@13a6.sendGiftListAckInternal$dispose$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("gift list ack log id is ");
        GiftListAckResponse data;
        GiftListAckResponse.Extra extra;
        String logId = null;
        // Any null along response, data or extra leaves logId null, and StringBuilder appends it
        // as the text null, giving "gift list ack log id is null".
        if (!(baseResponse == null || (data = (GiftListAckResponse) baseResponse.data) == null || (extra = data.extra) == null)) {
            logId = extra.logId;
        }
        builder.append(logId);
        Logger26.d("GiftRepository", StringBuilderUtils.build(builder));
        TraceLogger.end("GiftRepository@13a6.sendGiftListAckInternal$dispose$1");
    }
}
