/*
 * Holds the login or signup settings for one third-party platform and reports clicks to the
 * "3p_no_support_popup_click" event. The constructor picks the signup or login section of the
 * global login configuration, then takes the first method entry whose platform parses to the same
 * value as the requested one. The fallback URL and confirm flag are copied from that entry, or
 * stay null when none matches.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.loginplatform.LoginMethodConfig;
import com.ss.android.ugc.aweme.loginplatform.LoginPlatformConfig;
import com.ss.android.ugc.aweme.loginplatform.LoginSignupConfig;

import java.util.List;

public final class LoginPlatformInfo {
    public final String enterFrom;
    public final String fallbackUrl;
    public final Boolean needConfirm;
    public final LoginMethodConfig platformConfig;
    public final String platform;
    public final String sourceTag;

    public final boolean hasFallbackUrl() {
        return !TextUtils.isEmpty(this.fallbackUrl);
    }

    /**
     * str is the click status and str2 the enter method; enter_from and platform come from the
     * constructor arguments.
     */
    public final void reportClick(String str, String str2) {
        EventParams20 eventParams = new EventParams20();
        eventParams.appendParam("enter_from", this.enterFrom);
        eventParams.appendParam("enter_method", str2);
        eventParams.appendParam("platform", this.platform);
        eventParams.appendParam("click_status", str);
        EventTracker43.trackEventAll("3p_no_support_popup_click", eventParams.params);
    }

    public LoginPlatformInfo(String str, String str2, String str3, boolean z) {
        LoginMethodConfig loginMethodConfig = null;
        this.platform = str;
        this.enterFrom = str2;
        this.sourceTag = str3;
        // getConfig must not return null here, since its fields are read without a check.
        LoginPlatformConfig loginPlatformConfig = LoginConfigHolder.getConfig();
        LoginSignupConfig loginConfig;
        if (z) {
            loginConfig = loginPlatformConfig.signupConfig;
        } else {
            loginConfig = loginPlatformConfig.loginConfig;
        }
        if (loginConfig != null) {
            ItemRef parse = LoginPlatformParser.fromPlatform(str);
            if (parse != null) {
                List<LoginMethodConfig> list = loginConfig.platformConfigs;
                if (list != null) {
                    for (LoginMethodConfig loginMethodConfig2 : list) {
                        String str4 = loginMethodConfig2.platform;
                        if (str4 == null || str4.length() == 0) {
                            continue;
                        }
                        // Parsed values are compared by identity. For example, with entries whose
                        // platforms are "", "b" and "a" and a request for "a", the empty entry is
                        // skipped, and the "a" entry is taken if "b" parses differently.
                        if (parse == LoginPlatformParser.fromPlatform(loginMethodConfig2.platform)) {
                            loginMethodConfig = loginMethodConfig2;
                            break;
                        }
                    }
                }
            }
        }
        this.platformConfig = loginMethodConfig;
        this.fallbackUrl = this.platformConfig != null ? this.platformConfig.fallbackUrl : null;
        this.needConfirm = this.platformConfig != null ? this.platformConfig.needConfirm : null;
    }
}
