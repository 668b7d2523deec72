/*
 * Success handler in the send chain that, when DurationHelper.shouldReport allows it for adFlag,
 * reports a live_ad / live_gift event carrying the room owner's id as anchor_id and the room id as
 * room_id, then lets the chain continue.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;

public final class AdGiftReportHandler extends SuccessResultHandler {
    public AdGiftReportHandler(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult process(ChainContext<SendChainState> context, SendSuccessResult result) {
        Room room = context.state.request.room;

        if (DurationHelper.shouldReport(adFlag)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("anchor_id", String.valueOf(room.getOwner().getId()));
            params.put("room_id", String.valueOf(room.getId()));

            DurationHelper helper = DurationHelper.instance;

            DurationHelper.reportEvent("live_ad", "live_gift", null, params);
        }
        // Returned whether or not the event was sent, so reporting never stops the later handlers.
        return ContinueResult.INSTANCE;
    }
}
