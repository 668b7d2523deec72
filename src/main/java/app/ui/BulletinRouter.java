/*
 * Holds a fixed table of four bulletin actions keyed 0 to 3, plus the navigation that the jump
 * actions share. openBulletin opens the bulletin board route with the tracker's id, previous page
 * and entry source. It then reports a cell-click event whose parameter map merges the tracker's
 * extras with fixed click fields.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.bulletin.KeyValueHolder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class BulletinRouter {
    /**
     * Must stay declared above the static block, because the callbacks built there take instance,
     * and a later declaration would hand them null.
     */
    public static final BulletinRouter instance = new BulletinRouter();
    public static final Map<Integer, ActionConfig> actions;

    static {
        Pair[] pairs = new Pair[4];
        // Keys 0 and 3 share a label resource and both jump to the board; they differ only in the
        // second ActionConfig argument.
        pairs[0] = new Pair<>(Integer.valueOf(0), new ActionConfig(R.string.efn, 1, new BulletinJumpAction(instance), false));
        pairs[1] = new Pair<>(Integer.valueOf(1), new ActionConfig(R.string.ek3, 1, new BulletinUnsubscribeAction(instance), true));
        pairs[2] = new Pair<>(Integer.valueOf(2), new ActionConfig(R.string.ef4, 0, new BulletinSubscribeReference(instance), true));
        pairs[3] = new Pair<>(Integer.valueOf(3), new ActionConfig(R.string.efn, 0, new BulletinJumpActionB(instance), false));
        actions = MapUtils.mapOf(pairs);
    }

    public static void openBulletin(Context context, ActionState2 tracker) {
        // Route params become null when tracker is null, while the event fields below fall back to
        // empty strings.
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "aweme://inbox/bulletin_board");
        buildRoute.withParam("bulletin_board_id", tracker != null ? Long.valueOf(tracker.bulletinId).toString() : null);
        buildRoute.withParam("previous_page", tracker != null ? tracker.previousPage : null);
        buildRoute.withParam("enter_from", tracker != null ? tracker.enterFrom : null);
        buildRoute.open();
        // Insertion order is kept, and extras go in first, so the fixed keys written afterwards
        // overwrite any extra with the same name; for example, an extra action_type of share ends
        // up as click.
        HashMap hashMap = new LinkedHashMap();
        if (tracker != null) {
            List<KeyValueHolder> extras = tracker.extras;
            if (extras != null) {
                for (KeyValueHolder keyValueHolder : extras) {
                    hashMap.put(keyValueHolder.getKey(), keyValueHolder.getValue());
                }
            }
        }
        hashMap.put("action_type", "click");
        hashMap.put("click_type", "enter_cell");
        String str = "";
        String previousPage;
        if (tracker == null || (previousPage = tracker.previousPage) == null) {
            previousPage = "";
        }
        hashMap.put("previous_page", previousPage);
        String enterFrom;
        if (tracker == null || (enterFrom = tracker.enterFrom) == null) {
            enterFrom = "";
        }
        hashMap.put("enter_from", enterFrom);
        BulletinEventReporter3 bulletinEventReporter3 = BulletinEventReporter3.INSTANCE;
        if (tracker != null) {
            String bulletinId = Long.valueOf(tracker.bulletinId).toString();
            if (bulletinId != null) {
                str = bulletinId;
            }
        }
        Boolean bool = Boolean.FALSE;
        bulletinEventReporter3.getClass();
        // With a null tracker, the event still fires with an empty id and the four fixed fields.
        BulletinEventReporter3.reportCellClick(bool, str, hashMap);
    }
}
