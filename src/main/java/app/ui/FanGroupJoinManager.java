/*
 * Coordinates joining a fan group. handleJoinResult either sends a logged-out user to a session
 * screen, or posts a UI runnable and launches a coroutine on the IO dispatcher that carries all
 * the join inputs. checkJoinResults reduces server check results to a pass flag plus the failing
 * check codes. reportJoinResult$default turns panel params and the outcome into one analytics
 * report. openChat opens an IM conversation using string hints taken from an extra map.
 * loadingDialog and callback are static fields shared by every caller through the singleton.
 */
package app.ui;

import app.common.IndexedRunnable;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.fangroup.model.GroupJoinCheckResult;
import com.ss.android.ugc.aweme.fangroup.model.GroupJoinResponse;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class FanGroupJoinManager {

    public static LoadingDialog3 loadingDialog;

    public static JoinCallback callback;

    /**
     * Singleton used as the receiver of reportJoinResult$default and dereferenced by the chat-room
     * and dismiss listeners.
     */
    public static final FanGroupJoinManager instance = new FanGroupJoinManager();

    /**
     * Mask j picks the defaults: 0x10 sets i to 0, 0x20 sets map to null, and 0x40 derives
     * enterMethod. With j = 0x30, i becomes 0 and map becomes null, while enterMethod stays null
     * because bit 0x40 is clear.
     */
    public static void reportJoinResult$default(FanGroupJoinManager fangroupjoinmanager, FanGroupJoinPanelParams fangroupjoinpanelparams, boolean flag, Integer integer, List list,
        int i, Map map, int j) {

        // Bits of the mask mark the arguments left at their defaults.
        if ((j & 0x10) != 0) {
            i = 0;
        }
        if ((j & 0x20) != 0) {
            map = null;
        }

        String enterMethod = null;

        // The fallback chain is the params' own enter method, then the extra map's enter_method
        // key, then an empty string. The empty string is used both when the map is absent and when
        // the key is missing.
        if ((j & 0x40) != 0) {
            enterMethod = fangroupjoinpanelparams.getEnterMethod();

            if (enterMethod == null) {

                Map<String, String> map1 = fangroupjoinpanelparams.getExtraMap();

                if (map1 != null) {
                    enterMethod = map1.get("enter_method");

                    if (enterMethod == null) {
                        enterMethod = "";
                    }
                } else {
                    enterMethod = "";
                }
            }
        }

        fangroupjoinmanager.getClass();

        String etGroupType = fangroupjoinpanelparams.getEtGroupType();

        // A null group type is reported as an empty string rather than null.
        if (etGroupType == null) {
            etGroupType = "";
        }

        String joinResult;

        // On success, status 2 maps to success, and any other status, including null or 1, maps to
        // request_pending_approval. When flag is false the result is always fail, whatever the
        // status.
        if (flag) {
            joinResult = integer != null && integer.intValue() == 2 ? "success" : "request_pending_approval";

        } else {
            joinResult = "fail";
        }

        String conversationId = fangroupjoinpanelparams.getConversationId();

        String enterFrom;
        Map<String, String> extraMap = fangroupjoinpanelparams.getExtraMap();
        // The assignment inside the condition uses enter_from when present; otherwise the value is
        // an empty string.
        if (extraMap == null || (enterFrom = extraMap.get("enter_from")) == null) {
            enterFrom = "";
        }

        String groupRole = GroupRole.FAN_GROUP.getValue();

        // Joins the list with a comma separator into one string for the report.
        String checkCodesStr = ListUtils17.joinToString(list, ",", null, null, null, 62);

        String userId = ServiceLocator15.instance.getUserId();

        GroupAnalytics.report(
            conversationId,
            enterFrom,
            enterMethod,
            joinResult,
            groupRole,
            etGroupType,
            checkCodesStr,
            map,
            i,
            userId
        );
    }

    // 检查入群结果
    public static Pair checkJoinResults(List list) {
        // A null input yields (false, empty list), so a missing result list counts as not passed.
        if (list == null) return new Pair(false, EmptyList2.INSTANCE);
        boolean flag = true;
        // An empty list passes, leaving flag true with no codes. The scan stops at the first
        // failing item.
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (!((GroupJoinCheckResult) iterator.next()).pass) {
                    flag = false;
                    break;
                }
            }
        }
        List results = list;
        // This second pass keeps every failing result, not just the first, in the original order.
        // For example, pass, fail code 5, fail code 9 gives (false, [5, 9]).
        ArrayList failed = new ArrayList();
        for (Object obj : results) {
            if (!((GroupJoinCheckResult) obj).pass) {
                failed.add(obj);
            }
        }
        ArrayList checkCodes = new ArrayList(CollectionUtils2.listCapacity(failed, 10));
        for (GroupJoinCheckResult result : (Iterable<GroupJoinCheckResult>) failed) {
            // Only the integer checkCode of each failing result is kept.
            checkCodes.add(Integer.valueOf(result.checkCode));
        }
        return new Pair(flag, checkCodes);
    }

    public static final void postShowToast(View view, boolean flag, String s) {
        // Does not show the toast inline; it wraps view, flag and text in a ShowToastRunnable
        // handed to MainThreadRunner2.post.
        MainThreadRunner2.post(new ShowToastRunnable(view, flag, s));
    }

    public static void openChat(Context context, String conversationId, String method, Map map) {
        // enter_from comes only from the map, so a null map leaves it null.
        String enterFrom = map != null ? (String) map.get("enter_from") : null;
        String enterMethod = null;

        int viewType = 1;
        int preferPushInPanel = 0;
        String trafficType = "";
        int disableMask = 0;
        // A non-empty method argument takes priority over the map's enter_method. An empty or null
        // method falls back to the map.
        if (method != null && method.length() != 0) {
            enterMethod = method;
        } else if (map != null) {
            enterMethod = (String) map.get("enter_method");
        }
        // Numeric hints arrive as strings, are parsed to Double, and are truncated by the int
        // cast, so a parsed 1.7 becomes 1. A null parse result keeps the defaults: viewType 1,
        // preferPushInPanel 0 and disableMask 0.
        if (map != null) {
            String s = (String) map.get("aweim_prefer_push_in_panel_percent_type");
            if (s != null) {
                Double parsed = FloatParser.parseDouble(s);
                if (parsed != null) {
                    viewType = (int) parsed.doubleValue();
                }
            }
            s = (String) map.get("aweim_prefer_push_in_panel");
            if (s != null) {
                Double parsed = FloatParser.parseDouble(s);
                if (parsed != null) {
                    preferPushInPanel = (int) parsed.doubleValue();
                }
            }
            // A missing traffic_type becomes an empty string, which later skips setTrafficType.
            trafficType = (String) map.get("traffic_type");
            if (trafficType == null) {
                trafficType = "";
            }
            s = (String) map.get("disable_background_mask");
            if (s != null) {
                Double parsed = FloatParser.parseDouble(s);
                if (parsed != null) {
                    disableMask = (int) parsed.doubleValue();
                }
            }
        }

        IIMChatService imchatservice = IMServiceProvider.getIMService(false).getImChatService();

        EnterChatParams enterchatparams = new EnterChatParams(context, 3, conversationId);

        enterchatparams.setEnterFromForMob(enterFrom);

        enterchatparams.setEnterMethodForMob(enterMethod);

        enterchatparams.setQuickChatViewType(viewType);

        // Quick chat is enabled only when the parsed value is exactly 1; 0 and 2 both leave it
        // off.
        enterchatparams.setQuickChat(preferPushInPanel == 1);

        enterchatparams.setDisableBackGroundMaskForQuickChat(disableMask);

        // The traffic type is set on the params only when it is non-empty.
        if (trafficType.length() > 0) {
            enterchatparams.setTrafficType(trafficType);
        }

        // Passes the params to checkChatPermission with a null second argument, rather than
        // opening the chat directly here.
        imchatservice.checkChatPermission(enterchatparams, null);
    }

    /**
     * For a logged-out user, a session screen opens on the context's activity, tagged with
     * enter_from or an empty string; with no activity found, nothing happens. For a logged-in
     * user, a runnable is posted and the join work is launched with all inputs.
     */
    public static final void handleJoinResult(Context context, boolean z, FanGroupJoinPanelParams fangroupjoinpanelparams, int i,
        String s, GroupJoinResponse groupjoinresponse) {
        if (!CurrentUserHelperKt.isLoggedIn()) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                ServiceLocator15.instance.getAccountService2();

                Map<String, String> extraMap = fangroupjoinpanelparams.getExtraMap();

                String enterFrom;
                if (extraMap == null || (enterFrom = extraMap.get("enter_from")) == null) {
                    enterFrom = "";
                }
                UserSession3.openSession(activity, enterFrom);
            }
        } else {
            MainThreadRunner2.post(new IndexedRunnable(context, 56));

            // A fresh scope on the IO dispatcher runs the join lambda, so this method returns
            // without waiting. The two nulls and the mask 3 leave launch's first two optional
            // arguments at their defaults.
            CoroutineLauncher6.launch$default(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new JoinGroupSuspendLambda(
                    fangroupjoinpanelparams,
                    z,
                    i,
                    s,
                    context,
                    groupjoinresponse,
                    null
                ),
                3
            );
        }
    }
}
