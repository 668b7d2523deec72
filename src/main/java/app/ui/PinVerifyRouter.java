/*
 * Starts verification flows. startVerify$default reads verify_type from a JSON string and rejects
 * at once when it is missing. Otherwise it assembles source info, page config and network config
 * into a PipoVerifyRequest, and the outcome comes back through PinResultHandler. openOfflinePin
 * and openSetPin open the verify_center routes through SmartRouter, passing their arguments as
 * route parameters or as a nav argument.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg;
import com.ss.android.ugc.aweme.component.verify.pin.model.PinSetRouteArg;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PinVerifyRouter {
    public static final PinVerifyRouter INSTANCE = new PinVerifyRouter();

    // Bits in i mark the arguments that were left at their defaults.
    public static void startVerify$default(PinVerifyRouter pinVerifyRouter, HostActivity hostActivity, String str, String str2, String str3, boolean z, Map map, HashMap hashMap, String str4, FiveArgCallback fiveArgCallback, int i) {
        String str5 = str4;
        HashMap hashMap2 = hashMap;
        // When bit 8 is clear, pageStyle stays null. Further down this selects the half-page
        // container, so only a set bit 8 gives a full page.
        VerifyPageStyle pageStyle = (i & 8) != 0 ? VerifyPageStyle.FULL_PAGE : null;
        // The widget theme is "default" only when bit 128 is set; otherwise it is null.
        String widgetTheme = (i & 128) != 0 ? "default" : null;
        if ((i & 256) != 0) {
            hashMap2 = new HashMap();
        }
        // When bit 512 is set, the str4 argument is dropped and null goes into VerifyData.
        if ((i & 512) != 0) {
            str5 = null;
        }
        String str6 = "";
        String optString;
        try {
            // str2 must be JSON text. A parse failure is reported once here and leaves optString
            // as "", so the empty check below rejects the request and reports a second error.
            optString = new JSONObject(str2).optString("verify_type");
        } catch (Exception e) {
            BnplEventReporter.reportVerifyError(BnplEventReporter.INSTANCE, VerifyErrorCode.PARAM, "parse verify type fail");
            optString = "";
        }
        if (optString.length() == 0) {
            // The rejection is delivered with empty ids and a null activity, and no verify service
            // is contacted.
            fiveArgCallback.invoke("REJECT", "", "", null, "");
            BnplEventReporter.reportVerifyError(BnplEventReporter.INSTANCE, VerifyErrorCode.PARAM, "verify type is empty");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scene", str);
        jsonObject.addProperty("previous_page_id", str3);
        DraftEntry session = PipoSessionHelper.getSession(str);
        if (session != null) {
            String sourceId = session.sourceId;
            if (sourceId != null) {
                str6 = sourceId;
            }
        }
        jsonObject.addProperty("source_id", str6);
        // Every key and value in map must be a String, or the cast throws. Entries are added after
        // scene, previous_page_id and source_id, so a map entry with one of those names replaces
        // it.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
        }
        Object obj;
        try {
            // If wrapping the map throws, the failure is caught and extraParamsProvider ends up
            // null instead of the error propagating.
            obj = new MapType(map);
            ResultHelper.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            ResultHelper.constructor_impl(obj);
        }
        ExtraParamsProvider extraParamsProvider = (ExtraParamsProvider) (ResultHelper.exceptionOrNull_impl(obj) == null ? obj : null);
        VerifyData verifyData = new VerifyData(new VerifySourceInfo(jsonObject, extraParamsProvider), str5, str2);
        VerifyNetworkConfig verifyNetworkConfig = new VerifyNetworkConfig(PipoSessionHelper.getLegacyToken(str), 6);
        PipoVerifyRequest pipoVerifyRequest = new PipoVerifyRequest(verifyData, new VerifyPageConfig(pageStyle == VerifyPageStyle.FULL_PAGE ? ContainerPageStyle.FULL_PAGE : ContainerPageStyle.HALF_PAGE, null, null, widgetTheme, null, z, hashMap2, 22), verifyNetworkConfig);
        // The caller's callback is only reached through PinResultHandler, which reduces the
        // service's status to PASS, CANCEL or REJECT.
        ServiceManager.get().getService(IPipoVerifyCenterService.class).startVerify(hostActivity, pipoVerifyRequest, new PinResultHandler(fiveArgCallback));
    }

    public static void openOfflinePin(Context context, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, HintPageMsg hintPageMsg, String str10) {
        String str11;
        // The hint message is sent as JSON. A serialization error is reported and the parameter is
        // then sent as null.
        if (hintPageMsg != null) {
            try {
                str11 = JsonParseUtils.toJson(hintPageMsg);
            } catch (Throwable th) {
                ErrorReporter.report(th);
                str11 = null;
            }
        } else {
            str11 = null;
        }
        // Each argument goes out under a fixed route key; for example, str4 becomes
        // KEY_OFFLINE_PIN_URL and str is sent as previous_page_id.
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//verify_center/offline_pin");
        buildRoute.withParam("KEY_OFFLINE_PIN_URL", str4);
        buildRoute.withParam("KEY_OFFLINE_PIN_MODE", str3);
        buildRoute.withParam("host", str6);
        buildRoute.withParam("session_id", str7);
        buildRoute.withParam("merchant_id", str8);
        buildRoute.withParam("merchant_user_id", str9);
        buildRoute.withParam("pipo_product_code", str2);
        buildRoute.withParam("previous_page_id", str);
        buildRoute.withParam("KEY_EVENT_PARAM", str5);
        buildRoute.withParam("hint_page_msg", str11);
        buildRoute.withParam("theme", str10);
        buildRoute.open();
    }

    public static void openSetPin(Context context, PinBizType pinBizType, List list, String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, String str8, String str9, String str10, String str11, String str12, String str13, String str14, HashMap hashMap, String str15, String str16, String str17, String str18, String str19, String str20, String str21, boolean z2, String str22, ThreeArgCallback threeArgCallback) {
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//verify_center/set_pin");
        // The tenth PinSetRouteArg slot is always given "". Every other value is forwarded in the
        // order it was received.
        buildRoute.withNavArg(new PinSetRouteArg(pinBizType, list, str, str2, str3, str4, str5, str6, str7, "", z, str8, str9, str10, str11, str12, str13, str14, hashMap, str15, str16, str17, str18, str19, str20, str21, z2, str22));
        // The three-argument callback is wrapped so it receives the route's result.
        buildRoute.withCallback(new PinSetCallbackAdapter(threeArgCallback));
        buildRoute.open(100);
    }
}
