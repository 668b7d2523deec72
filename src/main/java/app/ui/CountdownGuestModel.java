/*
 * Guest-side countdown manager. Restoring a cache requests the contents for the cached countdown
 * ids from ICountdownApi, sends them to contentCallback, and replays the cached fan tickets.
 * Start, end and settings requests reach the base class only when canManageUsers is true, and are
 * otherwise dropped silently. Cancel handling follows the same remaining-time rule as the anchor
 * but publishes no stream data. sessionHelper is released in destroy before the base teardown.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.ICountdownApi;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownGetContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownStartParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownUser;

public final class CountdownGuestModel extends AbstractCountdownManager {

    public final StickyCountdownChannel sessionHelper;

    @Override
    public void destroy() {
        sessionHelper.release();
        super.destroy();
    }

    public CountdownGuestModel(DataChannel dataChannel) {
        super(dataChannel);
        sessionHelper = new StickyCountdownChannel(dataChannel, this);
    }

    @Override
    public void setCountdownCache(CountdownCache cache) {
        // Logging happens before the null check, so a null cache is logged too.
        Logger19.iWithDefaults(12, "CountdownGuestModel", "guest setCountdownCache, fanTicketList = " + (cache != null ? cache.fanTicketList : null) + "\n recordList = " + (cache != null ? cache.recordList : null), null, null);
        if (cache == null) return;
        Iterable records = cache.recordList;
        ArrayList idList = new ArrayList(CollectionUtils2.mapToList(records, 10));
        Iterator it = records.iterator();
        while (it.hasNext()) {
            // Collects the countdown id of each cached record, in record order.
            idList.add(((CountdownRecord) it.next()).content.countdownId);
        }
        // The ids list is a separate copy placed on the request params.
        ArrayList ids = new ArrayList(idList);
        CountdownGetContentParams params = new CountdownGetContentParams();
        params.roomId = CountdownModelUtils.getRoomId();
        params.channelId = CountdownModelUtils.getChannelId();
        params.countdownIds = ids;
        ICountdownApi api = (ICountdownApi) ServiceLocator12.getInstance().getService(ICountdownApi.class);
        // The response goes to contentCallback, and two LiveCallbackConsumer2 instances bound to
        // this model are also passed. The fan tickets below are applied right after subscribing,
        // without waiting for the response.
        ObservableSubscribeKt.subscribeWith(ApiChain.chain(api.getCountdownContents(params), logTag, "getCountdownContents").compose(new IoMainSchedulerTransformer()), contentCallback, new LiveCallbackConsumer2(this, 128), new LiveCallbackConsumer2(this, 129), 24);
        // fanTicketList is iterated with no null check, unlike the logging above.
        Iterator it2 = cache.fanTicketList.iterator();
        while (it2.hasNext()) {
            updateFanTicket((CountDownFanTicketData) it2.next());
        }
    }

    @Override
    public void onCountdownStarted(CountdownRecord record) {
        updateRecord(record);
    }

    @Override
    public void onCountdownEnded(CountdownRecord record) {
        updateRecord(record);
    }

    /**
     * The record is only considered for a user in linkUserMap whose remaining seconds are known.
     * For example, if an operator is set and remainTime is 0, the check below fails, so a status-0
     * copy is stored.
     */
    @Override
    public void onCountdownCancelled(CountdownRecord record) {
        CountdownUser countdownUser = record.content.countdownUser;
        if (countdownUser == null) return;
        String linkmicId = countdownUser.linkmicId;
        if (linkmicId == null) return;
        if (this.linkUserMap.get(linkmicId) == null) return;
        Long remainingSeconds = getRemainingSeconds(linkmicId);
        if (remainingSeconds == null) return;
        long remainTime = remainingSeconds;
        Logger19.d("CountdownGuestModel", "onEndCountdownMessageReceived,remainTime = " + remainTime, null, null);
        if (record.operator == null) {
            if (remainTime <= 0) {
                updateRecord(record);
                return;
            }
        }
        CountdownRecord copyRecord = CountdownItemCopier.copyWithEndReason(record, 0);
        updateRecord(copyRecord);
        Logger19.d("CountdownGuestModel", "onEndCountdownMessageReceived,operatorUserInfo = " + record.operator, null, null);
    }

    @Override
    public void endOneCountdownPlay(CountdownEndParams params) {
        // Without manage rights, the end request is ignored with no feedback.
        if (CountdownModelUtils.canManageUsers()) {
            super.endOneCountdownPlay(params);
        }
    }

    @Override
    public void startOneCountdownPlay(CountdownStartParams params) {
        if (CountdownModelUtils.canManageUsers()) {
            super.startOneCountdownPlay(params);
        }
    }

    @Override
    public void fetchPlaySettings(GetUserPlaySettingsParams params, Function1<? super CountdownConfig, Unit> callback) {
        // When canManageUsers is false, the callback is never invoked.
        if (CountdownModelUtils.canManageUsers()) {
            super.fetchPlaySettings(params, callback);
        }
    }

    @Override
    public String createLogTag() {
        return "CountdownGuestModel";
    }
}
