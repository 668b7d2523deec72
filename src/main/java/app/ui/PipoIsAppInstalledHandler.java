/*
 * Answers the installed-app bridge call. A settings switch, true by default, can refuse with code
 * -4; otherwise app_list is parsed as JSON into AppInfo entries, and for each entry with a valid
 * app name PipoCommonUtils.isAppInstalled checks its package name and schema. The resulting map of
 * names to "1" or "0" is serialized to JSON as checkResult. Any throwable reports code -3 with its
 * message.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.pipo.xbridge.AbsPipoIsAppInstalledMethodIDL;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class PipoIsAppInstalledHandler extends AbsPipoIsAppInstalledMethodIDL {

    @Override
    public void handle(IsAppInstalledParams params, CompletionBlock<IsAppInstalledResult> callback,
                       BridgeContext bridgeContext) {
        try {
            if (!SettingsManager.LIZLLL().LIZ("pipo_check_app_installed_enable", true)) {
                BridgeCallbacks.reportFailure(callback, -4, "check installed is refused by settings", null, 4);
                return;
            }
            Type type = new AppInfoListToken().getType();
            List<AppInfo> paramsList = (List<AppInfo>) GsonHelper.fromJson(params.getAppList(), type);
            // LinkedHashMap keeps input order; a repeated app name keeps its first position but
            // takes the later answer, so two entries named X yield one key X.
            HashMap<String, String> resultList = new LinkedHashMap<>();
            for (AppInfo appInfo : paramsList) {
                // Entries whose app name fails StringUtils.isValid are left out of the reply
                // rather than reported as "0".
                if (StringUtils.isValid(appInfo.getAppName())) {
                    resultList.put(appInfo.getAppName(),
                            PipoCommonUtils.isAppInstalled(appInfo.getPackageName(), appInfo.getSchema()) ? "1" : "0");
                }
            }
            IsAppInstalledResult isAppInstalledResult = (IsAppInstalledResult) XModelFactory.createModel(
                    ReflectionHelper.kotlinClassOf(IsAppInstalledResult.class));
            isAppInstalledResult.setCheckResult(GsonHelper.toJson(resultList));
            callback.onSuccess(isAppInstalledResult, "");
        } catch (Throwable tr) {
            // String.valueOf turns a null message into the text "null", so the failure always
            // carries a message.
            BridgeCallbacks.reportFailure(callback, -3, String.valueOf(tr.getMessage()), null, 4);
        }

    }

}
