/*
 * Fills a log event's JSON parameters for the go-live camera entrance on a skylight cell. It adds
 * a fixed entrance name, the tab show type and the cell item's user id. Any failure while filling
 * is caught and logged under the stored tag instead of propagating.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.business.live.cell.GoLiveSkylightCell;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class LiveEntranceLogAction extends LambdaBase implements Function1 {
    public final String tabShowType;
    public final GoLiveSkylightCell cell;
    public final String tag;

    @Override
    public final Object invoke(Object o) {
        JSONObject jSONObject = (JSONObject) o;
        String showType = this.tabShowType;
        PowerCell powerCell = this.cell;
        Object result;
        try {
            jSONObject.put("live_entrance_name", "fyp_live_cover_camera");
            jSONObject.put("live_tab_show_type", showType);
            GoLiveSkylightItem goLiveSkylightItem = (GoLiveSkylightItem) powerCell.getItem();
            User user;
            String uid;
            // With no item or no user the id is null, and org.json's put with a null value removes
            // the user_id key rather than storing null.
            if (goLiveSkylightItem != null && (user = goLiveSkylightItem.user) != null) {
                uid = user.getUid();
            } else {
                uid = null;
            }
            result = jSONObject.put("user_id", uid);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // Catches JSON errors and a cell item that is not a GoLiveSkylightItem alike.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        String logTag = this.tag;
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            int level = LoggerConfig.level;
            ErrorLogger.logError(logTag, error);
        }
        // Returns Unit whether filling succeeded or not.
        return Unit.INSTANCE;
    }

    public LiveEntranceLogAction(String str, GoLiveSkylightCell goLiveSkylightCell, String str2) {
        super(1);
        this.tabShowType = str;
        this.cell = goLiveSkylightCell;
        this.tag = str2;
    }
}
