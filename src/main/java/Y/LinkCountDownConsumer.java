/*
 * Dispatches on kind to four bodies that react either to timer ticks or to a network response.
 * Kinds 0 and 1 subtract the elapsed tick from a start value and register the remaining count with
 * a countdown manager for the stored uid and source. Kind 2 reads a co-host list response and
 * converts its users into link users. It also stores any AB infos and calls a recharge callback
 * only when users and a nonzero group channel id are both present. Kind 3 drives a listener's
 * progress, tick and finish callbacks. What uid, countDownValue and target mean depends on kind
 * and on which constructor was used.
 */
package Y;

import app.ui.CollectionUtils;
import app.ui.CountDownSource;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.DisposableHolder2;
import app.ui.TimerProgressCallback;
import app.ui.RechargeCallbackApi;
import app.ui.LinkMicSessionApi;
import app.ui.QuickBattleCountDownManager;
import app.ui.QuickCoHostCountDownManager;
import app.ui.TraceFactory;
import app.ui.Logger26;

import com.bytedance.android.live.liveinteract.multihost.abtest.MultiHostAbTestHelper;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostListResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.CohostListUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrelin.linkmic.common.GuestUserInfo;

// Consumer shared by several subscriptions; kind selects which body runs.
public class LinkCountDownConsumer implements Consumer2 {
    /**
     * accept handles 0 to 3; any other value makes it do nothing.
     */
    public final int kind;
    /**
     * A CountDownSource for kinds 0 and 1, a RechargeCallbackApi for kind 2, and a
     * DisposableHolder2 for kind 3. Each body casts it to its own type, so a mismatch throws
     * ClassCastException on the first value.
     */
    public Object target;
    /**
     * An id passed through for kinds 0 to 2; for kind 3 it is the total from which each tick is
     * subtracted.
     */
    public long uid;
    /**
     * For kinds 0 and 1 it is the start value that ticks are subtracted from; kind 2 hands it
     * unchanged to onRecharged; for kind 3 it sets where the finish tick falls.
     */
    public long countDownValue;

    public LinkCountDownConsumer(long uid, long countDownValue, Object target, int kind) {
        this.kind = kind;
        this.uid = uid;
        this.countDownValue = countDownValue;
        this.target = target;
    }

    /**
     * Zeroes countDownValue, so for kind 3 the finish tick equals uid itself.
     */
    public LinkCountDownConsumer(DisposableHolder2 disposableHolder2, long j, int kind) {
        this.kind = kind;
        this.target = disposableHolder2;
        this.uid = j;
        this.countDownValue = 0L;
    }

    public static final void accept$0(LinkCountDownConsumer consumer, Object o) {
        TraceLogger.begin("QuickBattleCountDownManager@138e.startCountDown$1");
        // The remaining value is countDownValue minus the tick; for example, a start of 10 at tick
        // 3 registers 7.
        Long it = (Long) o;
        Logger26.log("QuickBattleCountDownManager",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("startCountDown, uid=").append(consumer.uid)
                .append(", value=").append(consumer.countDownValue - it.longValue())));
        QuickBattleCountDownManager.addCountDown(consumer.uid, consumer.countDownValue - it, (CountDownSource) consumer.target);
        TraceLogger.end("QuickBattleCountDownManager@138e.startCountDown$1");
    }

    public static final void accept$1(LinkCountDownConsumer consumer, Object o) {
        TraceLogger.begin("QuickCoHostCountDownManager@d846.startCountDown$1");
        Long it = (Long) o;
        Logger26.log("QuickCoHostCountDownManager",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("startCountDown, uid=").append(consumer.uid)
                .append(", value=").append(consumer.countDownValue - it.longValue())));
        QuickCoHostCountDownManager.addCountDown(consumer.uid, consumer.countDownValue - it, (CountDownSource) consumer.target);
        TraceLogger.end("QuickCoHostCountDownManager@d846.startCountDown$1");
    }

    public static final void accept$2(LinkCountDownConsumer consumer, Object o) {
        TraceLogger.begin("MultiHostUserInfoRechargeHelper@439f.doRechargeUserInfoForCrossArc$1");
        // The response may be null. groupChannelId falls back to 0 when the response or its data
        // is null, and 0 later selects the failure branch.
        BaseResponse resp = (BaseResponse) o;
        LinkMicSessionApi.Companion.getClass();
        TraceFactory.logResponse(resp, null);
        CohostListResponse.ResponseData resData;
        long groupChannelId;
        if (resp != null && (resData = (CohostListResponse.ResponseData) resp.data) != null) {
            groupChannelId = resData.groupChannelId;
        } else {
            groupChannelId = 0L;
        }
        if (resp != null) {
            CohostListResponse.ResponseData logData = (CohostListResponse.ResponseData) resp.data;
            if (logData != null) {
                List<CohostListUser> users = logData.users;
                if (users != null) {
                    // Logs each user's link mic id with the channel id before any conversion,
                    // including users that are later dropped by the failure branch.
                    for (CohostListUser linkmic_user : users) {
                        Logger26.log("MultiHostUserInfoRechargeHelper",
                                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("doRechargeUserInfoForCrossArc")
                                .append(", user.linkmicIdStr = ").append(linkmic_user.linkmicIdStr).append(", groupChannelId=")
                                .append(groupChannelId)));
                    }
                }
            }
            CohostListResponse.ResponseData userData = (CohostListResponse.ResponseData) resp.data;
            ArrayList<LinkUser> destination;
            Map<Long, GuestUserInfo> guestUserInfos;
            // Builds the link user list, then applies the AB infos and reads the guest user infos.
            collect:
            {
                List<CohostListUser> users;
                if (userData != null && (users = userData.users) != null) {
                    // The list capacity is derived from the users collection, with 10 passed as
                    // the default.
                    destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(users, 10));
                    for (CohostListUser linkmic_user2 : users) {
                        // Each user keeps its room id, user id, boxed inner channel id and link
                        // mic id string, and the source CohostListUser is attached; the remaining
                        // arguments are fixed.
                        destination.add(new LinkUser(linkmic_user2.roomId, linkmic_user2.userId,
                                Long.valueOf(linkmic_user2.innerChannelId), linkmic_user2.linkmicIdStr, null, linkmic_user2,
                                false, true, false, false, null, null, null, null, null, null, null, 0L, null, 2, 0, null,
                                null));
                    }
                } else {
                    // With no user list, destination stays null, but AB infos and guest infos are
                    // still read from the response below.
                    destination = null;
                    if (resp == null) {
                        guestUserInfos = null;
                        break collect;
                    }
                }
                CohostListResponse.ResponseData abData = (CohostListResponse.ResponseData) resp.data;
                if (abData != null) {
                    Map<Long, CohostABInfo> cohostAbInfos = abData.cohostAbInfos;
                    if (cohostAbInfos != null) {
                        // AB infos are stored even when the user list is missing or the recharge
                        // later fails.
                        MultiHostAbTestHelper.storeAbInfos(cohostAbInfos);
                    }
                }
                CohostListResponse.ResponseData guestData = (CohostListResponse.ResponseData) resp.data;
                guestUserInfos = guestData != null ? guestData.guestUserInfos : null;
            }
            // Succeeds only with a non-empty list and a nonzero channel id. For example, three
            // users with groupChannelId 0 log the failure message and skip onRecharged.
            if (destination != null && !destination.isEmpty() && groupChannelId != 0L) {
                Logger26.log("MultiHostUserInfoRechargeHelper",
                        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("doRechargeUserInfoForCrossArc")
                        .append(", recharge success, linkUserList.size == ").append(destination.size())
                        .append(", groupChannelId = ").append(groupChannelId)));
                ((RechargeCallbackApi) consumer.target).onRecharged(consumer.uid, consumer.countDownValue, groupChannelId,
                        destination, guestUserInfos);
            } else {
                Logger26.log("MultiHostUserInfoRechargeHelper",
                        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("doRechargeUserInfoForCrossArc")
                        .append(", recharge fail case 2, linkUserList == null, groupChannelId = ")
                        .append(groupChannelId)));
            }
        } else {
            // A null response logs the same failure text, always with groupChannelId 0.
            Logger26.log("MultiHostUserInfoRechargeHelper",
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("doRechargeUserInfoForCrossArc")
                    .append(", recharge fail case 2, linkUserList == null, groupChannelId = ").append(groupChannelId)));
        }
        TraceLogger.end("MultiHostUserInfoRechargeHelper@439f.doRechargeUserInfoForCrossArc$1");
    }

    public static final void accept$3(LinkCountDownConsumer consumer, Object o) {
        TraceLogger.begin("CountDownTicker@dd82.startCountDown$1");
        Long it = (Long) o;
        // Tick 0 reports progress once, before the first onTick.
        if (it != null && it.longValue() == 0L) {
            TimerProgressCallback listener = ((DisposableHolder2) consumer.target).listener;
            if (listener != null) {
                listener.onProgress(it);
            }
        }
        // Every tick reports the remaining count uid minus tick; for example, uid 5 at tick 2
        // reports 3. The listener is re-read from the holder before each callback.
        TimerProgressCallback listener = ((DisposableHolder2) consumer.target).listener;
        if (listener != null) {
            listener.onTick(consumer.uid - it);
        }
        // The finish tick is uid minus countDownValue. With countDownValue 0 and uid 5, onFinish
        // fires on tick 5, right after onTick has reported 0.
        long j2 = consumer.uid - consumer.countDownValue;
        if (it != null && it.longValue() == j2) {
            TimerProgressCallback finishListener = ((DisposableHolder2) consumer.target).listener;
            if (finishListener != null) {
                finishListener.onFinish(it);
            }
        }
        TraceLogger.end("CountDownTicker@dd82.startCountDown$1");
    }

    @Override
    public final void accept(Object p1) {
        switch (this.kind) {
            case 0:
                accept$0(this, p1);
                return;
            case 1:
                accept$1(this, p1);
                return;
            case 2:
                accept$2(this, p1);
                return;
            case 3:
                accept$3(this, p1);
                return;
        }
    }
}
