/*
 * Builds shared request parameters and answers whether an external app can be opened, reading
 * device, user, region and locale data through PipoServices lookups. getCommonParams fills one
 * insertion-ordered map and uses the device id -1 when none is set. canOpenApp checks for an
 * installed package first and only then tries a deep-link intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class PipoCommonUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Treats both null and empty device ids as missing and returns -1, so callers get a non-empty
     * string.
     */
    public static String getDeviceIdOrDefault() {
        String did = PipoServices.getAppEnvironment().getDeviceId();
        if (did == null || did.length() == 0) {
            did = "-1";
        }
        return did;
    }

    /**
     * Returns a LinkedHashMap, so keys keep their insertion order. Several values appear under two
     * names: app_version/version_name, app_id/aid, did/device_id and uid/tt_uid.
     */
    public static Map getCommonParams() {
        HashMap commonParams = new LinkedHashMap<>();
        try {
            VersionInfo versionInfo = PipoServices.getAppEnvironment().getVersionInfo();
            commonParams.put("device_platform", "android");
            commonParams.put("app_version", versionInfo.versionName);
            commonParams.put("version_name", versionInfo.versionName);
            commonParams.put("version_code", String.valueOf(versionInfo.versionCode));
            commonParams.put("app_id", String.valueOf(PipoServices.getAppEnvironment().getAppId()));
            commonParams.put("aid", String.valueOf(PipoServices.getAppEnvironment().getAppId()));
            commonParams.put("did", PipoCommonUtils.getDeviceIdOrDefault());
            commonParams.put("device_id", PipoCommonUtils.getDeviceIdOrDefault());
            commonParams.put("priority_region", PipoServices.getRegionService().getCurrentRegionCode());
            commonParams.put("uid", String.valueOf(PipoServices.getUserService().getUid()));
            commonParams.put("tt_uid", String.valueOf(PipoServices.getUserService().getUid()));
            commonParams.put("language", PipoServices.getLocaleService().getAppLanguage());
            // locale and app_locale are added only when a top host and its activity exist;
            // otherwise those keys are absent rather than empty.
            ScenePage host = PipoServices.getPageStack().getTopHost();
            if (host != null) {
                Activity activity = host.getActivity();
                if (activity != null) {
                    commonParams.put("locale", PipoServices.getLocaleService().getCurrentLocaleStr(activity));
                }
            }
            ScenePage themeHost = PipoServices.getPageStack().getTopHost();
            // Theme defaults to light when there is no top host or activity.
            boolean dark = false;
            if (themeHost != null) {
                Activity activity = themeHost.getActivity();
                if (activity != null) {
                    dark = ThemeUtils.isDarkTheme(activity);
                }
            }
            commonParams.put("app_theme", dark ? "dark" : "light");
            commonParams.put("app_language", PipoServices.getLocaleService().getAppLanguage());
            ScenePage localeHost = PipoServices.getPageStack().getTopHost();
            if (localeHost != null) {
                Activity activity = localeHost.getActivity();
                if (activity != null) {
                    commonParams.put("app_locale", PipoServices.getLocaleService().getCurrentLocaleStr(activity));
                }
            }
            ScenePage barHost = PipoServices.getPageStack().getTopHost();
            // When there is no top host, a null activity is passed to StatusBarUtils.
            commonParams.put("status_bar_height", String.valueOf(StatusBarUtils.getStatusBarHeight(barHost != null ? barHost.getActivity() : null)));
            commonParams.put("is_root", String.valueOf(PipoServices.getAppEnvironment().isRooted()));
            ResultBox.constructor_impl(Unit.INSTANCE);
            return commonParams;
        } catch (Throwable e) {
            ResultBox.constructor_impl(new ResultFailure(e));
            return commonParams;
        }
    }

    /**
     * Example: an empty pkgName with a deepLink set skips the package check and returns whether
     * some activity handles the VIEW intent. Both empty returns false at once. An installed
     * package returns true without looking at the deep link.
     */
    public static boolean canOpenApp(String pkgName, String deepLink) {
        boolean can = false;
        if (pkgName != null && pkgName.length() != 0 || deepLink != null && deepLink.length() != 0) {
            if (!TextUtils.isEmpty(pkgName)) {
                can = AppInstallChecker.isAppInstalled(PipoServices.getAppEnvironment().getApplicationContext(), pkgName);
                if (can) {
                    return can;
                }
            }
            if (!TextUtils.isEmpty(deepLink)) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(UriProtector.parse(deepLink));
                can = AppInstallChecker.canHandleIntent(PipoServices.getAppEnvironment().getApplicationContext(), intent);
            }
            return can;
        } else {
            return false;
        }
    }

}
