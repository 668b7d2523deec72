/*
 * Keeps daily and all-time play and batch counters for the user signed in when the class loads.
 * recordPlay counts a play only when the switch is on, the aweme is present and not a sub-aweme,
 * and the Integer argument is 0. It first resets the daily counters on a new day, then
 * deduplicates by aweme id and by request id through shared lists in SeenIdStore. The getters
 * return -1 while the switch is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.count.FeedPlayNumModel;
import com.ss.android.ugc.aweme.feed.count.UserPlayNum;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Calendar;
import java.util.List;

public final class PlayCountManager {
    public static final PlayCountManager INSTANCE = new PlayCountManager();
    public static final PlayNumStore playNumStore = new PlayNumStore();
    public static final IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
    /**
     * Looked up once for the user id current at class load; nothing in this class reassigns it.
     */
    public static UserPlayNum userPlayNum = playNumStore.getPlayNum(accountService.userService().getCurUserId());

    public static int getBatchNum2() {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return -1;
        }
        return userPlayNum.getModel().getBatchNum();
    }

    public static int getBatchNumAll() {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return -1;
        }
        return userPlayNum.getModel().getBatchNumAll();
    }

    public static int getPlayNum() {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return -1;
        }
        return userPlayNum.getModel().getPlayNum();
    }

    public static int getPlayNumAll() {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return -1;
        }
        return userPlayNum.getModel().getPlayNumAll();
    }

    public static void recordPlay(Aweme aweme, Integer i) {
        if (!PlayNumSwitchFlag.isPlayNumSwitchEnabled()) {
            return;
        }
        if (aweme != null && AwemeBizExtKt.isSubAweme(aweme)) {
            return;
        }
        // A null Integer or any non-zero value records nothing.
        if (i != null && i.intValue() == 0) {
            if (aweme != null) {
                resetDailyCountsIfNeeded();
                String aid = aweme.getAid();
                // Each aweme is counted only once
                if (aid != null) {
                    List<String> list = SeenIdStore.seenAwemeIds;
                    if (list.contains(aid)) {
                        return;
                    }
                    list.add(aid);
                }
                // A null aid skips deduplication, so such an aweme is counted on every call.
                FeedPlayNumModel model = userPlayNum.getModel();
                model.setPlayNum(model.getPlayNum() + 1);
                model.setPlayNumAll(model.getPlayNumAll() + 1);
                // Play counts are already raised before the request check, so a second aweme from
                // the same request adds to playNum but not batchNum; for example, awemes A then B
                // with request R give playNum 2 and batchNum 1.
                String requestId = aweme.getRequestId();
                // Each request batch is counted only once
                if (requestId != null) {
                    List<String> list2 = SeenIdStore.seenRequestIds;
                    if (list2.contains(requestId)) {
                        return;
                    }
                    list2.add(requestId);
                }
                FeedPlayNumModel batchModel = userPlayNum.getModel();
                batchModel.setBatchNum(batchModel.getBatchNum() + 1);
                batchModel.setBatchNumAll(batchModel.getBatchNumAll() + 1);
            }
        }
    }

    public static void resetDailyCountsIfNeeded() {
        Calendar calendar = Calendar.getInstance();
        // 6 = Calendar.DAY_OF_YEAR
        int i = calendar.get(6);
        // Only the daily fields reset; playNumAll and batchNumAll keep growing across days.
        if (userPlayNum.getModel().getDate() != i) {
            FeedPlayNumModel model = userPlayNum.getModel();
            model.setPlayNum(0);
            model.setBatchNum(0);
            model.setRecommendPlayNum(0);
            model.setRecommendBatchNum(0);
            model.setPlayTimeBefore(0L);
            model.setDate(i);
        }
    }
}
