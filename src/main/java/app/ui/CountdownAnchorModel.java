/*
 * Anchor-side countdown manager that mirrors record changes into user-extra data under the
 * "countdown" key. Each path that changes records (updateRecord, start, end, cancel, notices, bulk
 * contents) then calls invalidateSei. invalidateSei rebuilds a map keyed by linkmic id from the
 * records, or clears the key when the overall state is IDLE. A toast that carries a countdown id
 * ends that countdown with end reason 2. The sessionHelper channel is built around this model and
 * released in destroy before the base teardown.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownContent;
import webcast.data.multi_guest_play.CountdownUser;

public final class CountdownAnchorModel extends AbstractCountdownManager {

    public final DefaultCountdownChannel sessionHelper;

    /**
     * Builds a JSON object with id, status, stime, duration and tscore for each record that has a
     * user with a linkmic id. Records lacking either are skipped. A record without a config gets
     * duration 0 and tscore 0.
     */
    public final void invalidateSei() {
        try {
            // A null map is what routes the IDLE case to clearUserExtra below. Any other state
            // always produces a map, even an empty one, and that map is published rather than
            // cleared.
            HashMap regionExtraData = null;
            if (getOverallState() != CountdownState7.IDLE) {
                regionExtraData = new HashMap();
                for (CountdownRecord record : getRecords()) {
                    CountdownUser countdownUser = record.content.countdownUser;
                    if (countdownUser == null) continue;
                    String linkmicId = countdownUser.linkmicId;
                    if (linkmicId == null) continue;
                    JSONObject userData = new JSONObject();
                    userData.put("id", record.content.countdownId);
                    userData.put("status", record.content.status);
                    userData.put("stime", record.content.startTime);
                    CountdownConfig countdownConfig = record.content.countdownConfig;
                    userData.put("duration", countdownConfig != null ? countdownConfig.duration : 0L);
                    CountdownConfig countdownConfig2 = record.content.countdownConfig;
                    userData.put("tscore", countdownConfig2 != null ? countdownConfig2.targetScore : 0L);
                    // Two records with the same linkmic id share one key, so the later one in
                    // getRecords order replaces the earlier.
                    regionExtraData.put(linkmicId, userData);
                }
            }
            Logger19.d("CountdownAnchorModel", "invalidateSei, regionExtraData = " + regionExtraData, null, null);
            if (regionExtraData == null) {
                LinkRoomController linkSession = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
                if (linkSession != null) {
                    linkSession.clearUserExtra("countdown");
                }
                return;
            }
            LinkRoomController linkSession2 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
            if (linkSession2 != null) {
                linkSession2.setUserExtra("countdown", regionExtraData);
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException. rethrow passes it, or any other
            // throwable, on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void destroy() {
        sessionHelper.release();
        super.destroy();
    }

    public CountdownAnchorModel(DataChannel dataChannel) {
        super(dataChannel);
        sessionHelper = new DefaultCountdownChannel(dataChannel, this);
    }

    /**
     * The anchor ignores a countdown cache. Its records arrive through setCountdownContents and
     * the countdown callbacks.
     */
    @Override
    public void setCountdownCache(CountdownCache cache) {
    }

    @Override
    public void setCountdownContents(List<CountdownContent> contents) {
        // Each content becomes a record with flag false and no operator. The data is republished
        // after every record, so three contents cause three rebuilds. Fan tickets derived from the
        // same list are applied afterwards.
        Iterator it = contents.iterator();
        while (it.hasNext()) {
            super.updateRecord(new CountdownRecord((CountdownContent) it.next(), false, null, 14));
            invalidateSei();
        }
        Iterator it2 = CountdownModelUtils.toFanTickets(contents).iterator();
        while (it2.hasNext()) {
            updateFanTicket((CountDownFanTicketData) it2.next());
        }
    }

    @Override
    public void onToast(String message) {
        super.onToast(message);
        // getCountdownId yields null when the message carries no id. In that case only the base
        // toast handling runs.
        Long countdownId = getCountdownId(message);
        if (countdownId == null) return;
        long id = countdownId;
        CountdownEndParams endParams = new CountdownEndParams();
        endParams.countdownId = id;
        endParams.roomId = CountdownModelUtils.getRoomId();
        endParams.channelId = CountdownModelUtils.getChannelId();
        endParams.endReason = 2;
        // Ends the countdown for the current room and channel with end reason 2.
        endOneCountdownPlay(endParams);
    }

    @Override
    public void onNotice(String message) {
        super.onNotice(message);
        invalidateSei();
    }

    @Override
    public void onCountdownStarted(CountdownRecord record) {
        super.updateRecord(record);
        invalidateSei();
    }

    @Override
    public void onCountdownEnded(CountdownRecord record) {
        super.updateRecord(record);
        invalidateSei();
    }

    /**
     * A cancel is applied only for a user in linkUserMap whose remaining time is known. With no
     * operator and no time left, the record is stored as received. Otherwise a copy with status 0
     * is stored.
     */
    @Override
    public void onCountdownCancelled(CountdownRecord record) {
        Long remainingSeconds;
        CountdownUser countdownUser = record.content.countdownUser;
        if (countdownUser == null) return;
        String linkmicId = countdownUser.linkmicId;
        if (linkmicId == null) return;
        if (this.linkUserMap.get(linkmicId) == null) return;
        remainingSeconds = getRemainingSeconds(linkmicId);
        if (remainingSeconds == null) return;
        long remainTime = remainingSeconds;
        Logger19.d("CountdownAnchorModel", "onEndCountdownMessageReceived,remainTime = " + remainTime, null, null);
        if (record.operator == null) {
            if (remainTime <= 0) {
                super.updateRecord(record);
                invalidateSei();
                return;
            }
        }
        // Example: operator null and remainTime 5 fails the check above, so a copy made by
        // copyWithEndReason(record, 0) is stored instead of the original.
        super.updateRecord(CountdownItemCopier.copyWithEndReason(record, 0));
        invalidateSei();
        Logger19.d("CountdownAnchorModel", "onEndCountdownMessageReceived,operatorUserInfo = " + record.operator, null, null);
    }

    /**
     * Base-class code that calls updateRecord dispatches here too, so its changes are also
     * published.
     */
    @Override
    public void updateRecord(CountdownRecord record) {
        super.updateRecord(record);
        invalidateSei();
    }

    @Override
    public String createLogTag() {
        return "CountdownAnchorModel";
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
