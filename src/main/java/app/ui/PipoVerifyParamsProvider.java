/*
 * Supplies verification request params: the app id, the platform, a numeric version code folded
 * from the version name, the version name itself, and the Android release and SDK level. The
 * numeric code is computed here rather than taken from VersionInfo.versionCode.
 */
package app.ui;

import android.os.Build;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.verify.PipoVerifyCenterService;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class PipoVerifyParamsProvider implements ParamsProvider {
    public final String appId;
    public final PipoVerifyCenterService service;

    @Override
    public final Map<String, String> getParams() {
        Pair[] pairs = new Pair[6];
        String aid = this.appId;
        Pair aidPair = new Pair<>("aid", aid);
        // Starts at 0, so when the loop sees no parts the version code is 0.
        int versionCode = 0;
        pairs[0] = aidPair;
        pairs[1] = new Pair<>("device_platform", "android");
        this.service.getClass();
        String versionCodeStr;
        try {
            PipoServices.getAppEnvironment().getVersionInfo();
            try {
                // Folds the dotted version name into one number, two decimal digits per part.
                for (String part : (List<String>) a0.LJJLI(PipoServices.getAppEnvironment().getVersionInfo().versionName, new String[]{"."}, 0, 6)) {
                    // Parts 1, 2 and 3 give 1, then 102, then 10203.
                    versionCode = CastIntegerProtector.valueOf(part).intValue() + versionCode * 100;
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "cv get_version1");
            }
            versionCodeStr = String.valueOf(versionCode);
        } catch (Throwable e) {
            ErrorReporter.report(e, "cv get_version2");
            versionCodeStr = "";
        }
        pairs[2] = new Pair<>("version_code", versionCodeStr);
        String versionName = PipoServices.getAppEnvironment().getVersionInfo().versionName;
        pairs[3] = new Pair<>("version_name", versionName);
        String osVersion = Build.VERSION.RELEASE;
        pairs[4] = new Pair<>("os_version", osVersion);
        String osApi = String.valueOf(Build.VERSION.SDK_INT);
        pairs[5] = new Pair<>("os_api", osApi);
        return PairMaps.mapOf(pairs);
    }

    public PipoVerifyParamsProvider(String str, PipoVerifyCenterService service) {
        this.appId = str;
        this.service = service;
    }
}
