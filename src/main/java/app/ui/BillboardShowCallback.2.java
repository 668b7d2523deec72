/*
 * Result callback that turns one display outcome into a tracking event for each billboard in a
 * batch. On success, each billboard is reported as "billboard_on_screen" with an empty message. On
 * failure, each is reported as "billboard_show_fail" with the failure text. The list and room are
 * captured at construction, and reporting goes through the presenter's static method.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.Iterator;
import java.util.List;

public final class BillboardShowCallback implements BillboardResultCallback {
    public final List<ECBillboard> billboards;
    public final LiveRoomBillboardPresenter presenter;

    public final LiveRoomStruct roomStruct;

    public BillboardShowCallback(List<ECBillboard> billboards,
                                 LiveRoomBillboardPresenter presenter, LiveRoomStruct roomStruct) {
        this.billboards = billboards;
        this.presenter = presenter;
        this.roomStruct = roomStruct;
    }

    @Override
    public final void onFailure(String str) {
        List<ECBillboard> list = billboards;
        LiveRoomStruct roomStruct = this.roomStruct;
        // One event per billboard: a list of three yields three reports sharing the same message
        // and room, and an empty list reports nothing.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ECBillboard eCBillboard = (ECBillboard) it.next();
            LiveRoomBillboardPresenter.reportBillboardEvent(str, eCBillboard, roomStruct, "billboard_show_fail");
        }
    }

    @Override
    public final void onSuccess() {
        List<ECBillboard> list = billboards;
        LiveRoomStruct roomStruct = this.roomStruct;
        Iterator it = list.iterator();
        // Same loop as onFailure, but the message is always empty, since success carries no text.
        while (it.hasNext()) {
            ECBillboard eCBillboard = (ECBillboard) it.next();
            LiveRoomBillboardPresenter.reportBillboardEvent("", eCBillboard, roomStruct, "billboard_on_screen");
        }
    }
}
