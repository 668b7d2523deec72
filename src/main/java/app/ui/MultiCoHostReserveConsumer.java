/*
 * Handles a successful reserve request from the history list. It tracks the reservation with the
 * id from the response, starts a countdown for the reserved host, and notifies the view. It then
 * resets the reserve info on every history item owned by that host and pushes each one back to the
 * view.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostHistoryContract$AbsView;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.ReserveResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MultiCoHostReserveConsumer<T> implements Consumer2 {
    public final Room room;
    public final InviteItem3 roomInfo;
    public final MultiCoHostHistoryPresenter presenter;

    public MultiCoHostReserveConsumer(Room room2, InviteItem3 inviteItem3, MultiCoHostHistoryPresenter multiCoHostHistoryPresenter) {
        this.room = room2;
        this.roomInfo = inviteItem3;
        this.presenter = multiCoHostHistoryPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Long l;
        TraceLogger.begin("MultiCoHostHistoryPresenter@e856.reserve$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        Room room2 = this.room;
        InviteItem3 inviteItem = this.roomInfo;
        // Stays null when the response or its data is missing, in which case String.valueOf sends
        // the text null to tracking.
        l = null;
        if (baseResponse != null) {
            ReserveResponse.ResponseData responseData = (ReserveResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                l = responseData.reservationId;
            }
        }
        EventTracker19.trackReserve(room2, inviteItem, String.valueOf(l));
        ReserveResponse.ResponseData responseData2;
        // The creation timestamp falls back to 0 when the response or its data is missing; the
        // owner comes from roomInfo's room, not from the separate room field used for tracking.
        NudgeReservationHelper.addCountDown(this.roomInfo.room.getOwnerUserId(), (baseResponse == null || (responseData2 = (ReserveResponse.ResponseData) baseResponse.data) == null) ? 0L : responseData2.createdTimestamp);
        MultiCoHostHistoryContract$AbsView coHostHistoryContract$AbsView = this.presenter.view;
        if (coHostHistoryContract$AbsView != null) {
            coHostHistoryContract$AbsView.vr();
        }
        MultiCoHostHistoryPresenter multiCoHostHistoryPresenter = this.presenter;
        Room room4 = this.roomInfo.room;
        // Room id -1 keeps the predicate from clearing invite state, so it only selects items
        // owned by the reserved host.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) CollectionFilters.filterInstances(multiCoHostHistoryPresenter.getHistoryList().getItems(), new CoHostOwnerMatchPredicate(room4.getOwnerUserId(), -1L))).entrySet()) {
            Object key = entry.getKey();
            // Prefers the entry key as the invite item and falls back to the value when the key is
            // some other type.
            if (!(key instanceof InviteItem3)) {
                key = null;
            }
            Object t = key;
            if (t == null) {
                t = entry.getValue();
            }
            InviteItem3 inviteItem3 = (InviteItem3) t;
            RivalExtraInfo rivalExtraInfo;
            if (!(inviteItem3 == null || (rivalExtraInfo = inviteItem3.extraInfo) == null)) {
                // A fresh ReserveInfo with replyStatus 0 replaces any earlier reserve state on
                // items that carry extra info.
                RivalExtraInfo.ReserveInfo reserveInfo = new RivalExtraInfo.ReserveInfo();
                reserveInfo.replyStatus = 0;
                rivalExtraInfo.reserveInfo = reserveInfo;
            }
            MultiCoHostHistoryContract$AbsView coHostHistoryContract$AbsView2 = multiCoHostHistoryPresenter.view;
            if (coHostHistoryContract$AbsView2 != null) {
                coHostHistoryContract$AbsView2.GP(multiCoHostHistoryPresenter.getHistoryList().getItems().indexOf(entry.getKey()), entry.getValue());
            }
        }
        TraceLogger.end("MultiCoHostHistoryPresenter@e856.reserve$1");
    }
}
