/*
 * Turns fan ticket data into a per-link map and writes it into the live core's SEI field mg_t.
 * onTicketsReceived keys each ticket by its user's link id and skips users who have no link. It
 * stores the result, or null when no user has a link, and syncs at once. The first non-empty batch
 * also subscribes this handler to a 1000 ms interval. clear drops the data and the subscription,
 * so the next non-empty batch starts a new one.
 */
package app.ui;

import Y.AfS166S0100000_13;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.sei.TicketInfo;
import com.bytedance.android.livesdk.sei.TicketInfoExtra;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class IntervalTicketHandler implements TicketHandler {
    public Disposable8 timer;
    public TicketInfoExtra ticketExtra;

    @Override // app.ui.TicketHandler
    public final void onTicketsReceived(int requestType, String requestId, List fanTicket) {
        // LinkedHashMap keeps tickets in input order; a later ticket whose user maps to the same
        // link id replaces the earlier one.
        HashMap<String, TicketInfo> linkedHashMap = new LinkedHashMap<>();
        for (TicketData2 fanTicketData : (List<TicketData2>) fanTicket) {
            String linkId = ((IInteractService) ServiceLocator26.getService(IInteractService.class)).getLinkIdByUserId(fanTicketData.userId);
            if (linkId != null) {
                linkedHashMap.put(linkId, new TicketInfo(fanTicketData.score, fanTicketData.iconName, fanTicketData.animationName, fanTicketData.ticketUiStyle, fanTicketData.ticketUiStyleV2, fanTicketData.completionProgress, fanTicketData.topGuestRank));
            }
        }
        // The request type is passed only when fan ticket optimization is enabled, and 0 is passed
        // otherwise; an empty map becomes null, so the next sync writes an empty object.
        this.ticketExtra = linkedHashMap.isEmpty() ? null : new TicketInfoExtra(requestId, linkedHashMap, !FanTicketOptimizationHelper.isFanTicketOptimizationEnabled() ? 0 : requestType, null);
        syncTicketsToLiveCore();
        TicketInfoExtra ticketInfoExtra = this.ticketExtra;
        // Only one timer exists at a time: a running timer is kept across batches, and no timer
        // starts while there is no data.
        if (ticketInfoExtra == null || this.timer != null) {
            return;
        }
        this.timer = (Disposable8) Observable4.interval(0L, 1000, TimeUnit.MILLISECONDS).subscribe(new AfS166S0100000_13(this, 88));
    }

    // Sends the tickets, then clears their animation ids and sends them again.
    public final void syncTicketsToLiveCore() {
        try {
            LiveContext liveContext = (LiveContext) DataChannelGlobal.INSTANCE.get(LiveCoreServiceKey.class);
            LiveCore liveCore = liveContext != null ? liveContext.getLiveCore() : null;
            TicketInfoExtra ticketInfoExtra = this.ticketExtra;
            Map<String, TicketInfo> ticketMap = ticketInfoExtra != null ? ticketInfoExtra.map : null;
            // With null data or an empty map, an empty JSON object is written to mg_t; when
            // ticketExtra is null, the later steps find nothing, so that is the only write.
            if (ticketMap == null || ticketMap.isEmpty()) {
                if (liveCore != null) {
                    liveCore.addSeiField("mg_t", false, true, "1610666011", 1, new JSONObject());
                }
            } else {
                if (liveCore != null) {
                    // The whole TicketInfoExtra is serialized with the shared Gson instance and
                    // reparsed as a JSONObject for the SEI call.
                    String json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, this.ticketExtra);
                    liveCore.addSeiField("mg_t", false, true, "1610666011", 1, new JSONObject(json));
                }
                TicketInfoExtra ticketInfoExtra2 = this.ticketExtra;
                if (ticketInfoExtra2 == null || ticketInfoExtra2.map == null) {
                    return;
                }
                Iterator<Map.Entry<String, TicketInfo>> it = ticketInfoExtra2.map.entrySet().iterator();
                if (!it.hasNext()) {
                    return;
                }
                Boolean boolValueOf = it.next().getValue().animId != null;
            }
            TicketInfoExtra ticketInfoExtra3 = this.ticketExtra;
            if (ticketInfoExtra3 != null && ticketInfoExtra3.map != null) {
                // Clearing animId changes the stored TicketInfo objects in place, so the second
                // write and every later sync of the same batch send the tickets without animation
                // ids; each animation id goes out only in the first write after its batch arrives.
                for (Map.Entry<String, TicketInfo> entry : ticketInfoExtra3.map.entrySet()) {
                    entry.getKey();
                    entry.getValue().animId = null;
                }
            }
            TicketInfoExtra ticketInfoExtra4 = this.ticketExtra;
            if (ticketInfoExtra4 != null && liveCore != null) {
                String json2 = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, ticketInfoExtra4);
                liveCore.addSeiField("mg_t", false, true, "1610666011", 1, new JSONObject(json2));
            }
        } catch (Throwable thrown) {
            // Every failure, including checked ones from JSON parsing, propagates unchanged to the
            // caller.
            throw rethrow(thrown);
        }
    }

    @Override // app.ui.TicketHandler
    public final void clear() {
        Logger26.debug("IntervalTicketHandlerImpl", "clear");
        this.ticketExtra = null;
        Disposable8 disposable8 = this.timer;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        // Resetting the timer to null lets the next non-empty batch in onTicketsReceived start a
        // fresh timer.
        this.timer = null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
