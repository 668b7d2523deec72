/*
 * Checks whether an app package is installed and writes the result into an ad event builder. It
 * also logs raw ad fields (type, hide flag, package name) and then runs that install check on the
 * ad's package.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class AdProbeUtil {
    public static final int DEFAULT_STATUS = 0;

    /**
     * Status is 1 when package info is found. It is 0 for an empty name, a missing package or a
     * null result, and -1 for any other exception, which is logged. Status and installed flag are
     * written only when a builder is given; only status 1 returns true.
     */
    public static boolean isAppInstalled(AdEventBuilder2 adEventBuilder2, String str) {
        boolean isEmpty;
        int i;
        boolean installed = false;
        Context appContext = AppContextHolder20.getAppContext();
        isEmpty = StringChecks.isEmpty(str);
        if (!isEmpty) {
            PackageManager packageManager = appContext.getPackageManager();
            try {
                if (ViewUtils5.getPackageInfo(packageManager, str, 16777216) != null) {
                    i = 1;
                } else {
                    i = 0;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                i = 0;
            } catch (Exception e) {
                StringBuilder format3 = StringBuilderUtils.obtainBuilder().append("isInstalledApp(context, ");
                format3.append(str);
                format3.append(") exception");
                Logger3.logError("AdProbeUtil", StringBuilderUtils.buildString(format3), e);
                i = -1;
            }
        } else {
            i = 0;
        }
        if (adEventBuilder2 != null) {
            adEventBuilder2.put(i, "sys_check_status");
        }
        if (i == 1) {
            installed = true;
        }
        if (adEventBuilder2 != null) {
            adEventBuilder2.put(installed, "is_installed");
        }
        return installed;
    }

    /**
     * adEventBuilder2 must be non-null because it is written before any check. A null raw ad
     * records only has_raw_ad_data as false, and a non-empty package name adds the two install
     * check fields.
     */
    public static final void logRawAdData(AdEventBuilder2 adEventBuilder2, AwemeRawAd awemeRawAd) {
        boolean z;
        if (awemeRawAd != null) {
            z = true;
        } else {
            z = false;
        }
        adEventBuilder2.put(z, "has_raw_ad_data");
        if (awemeRawAd != null) {
            adEventBuilder2.put(awemeRawAd.getType(), "pack_content_type");
            // The boolean hide flag is stored as 1 or 0.
            adEventBuilder2.put(awemeRawAd.isHideIfExists() ? 1 : 0, "hide_if_exist");
            String packageName = awemeRawAd.getPackageName();
            adEventBuilder2.put(packageName, "package_name");
            if (packageName != null && packageName.length() != 0) {
                isAppInstalled(adEventBuilder2, packageName);
            }
        }
    }
}
