/*
 * Answers an app-info bridge call by filling an AppInfoModel2 and passing it to the completion
 * block. The data comes from the host app context, the package manager, the current activity's
 * orientation, the user and device services, the screen size in dp, and the power manager. Each
 * step that depends on the bridge SDK context falls back to a default when that context, its
 * activity or its context is null. shouldUseOriginalData returns true only for bridge contexts
 * whose config type is WEB.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.PowerManager;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAppInfoOrientationSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.common.applog.AppLog;

public final class AppInfoBridgeMethod extends AbstractBridgeMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        String appVersionName;
        // The model is built through ModelFactory, and the setters below fill every field before
        // it is returned.
        AppInfoModel2 appInfoModel2 = (AppInfoModel2) ModelFactory.createModel(AppInfoModel2.class, null);
        IHostAppContext hostService = ServiceLocator26.getService(IHostAppContext.class);
        appInfoModel2.setAppName(hostService.appName());
        appInfoModel2.setAid(String.valueOf(hostService.appId()));
        String str;
        // A null SDK context, context, package manager or package info each give a null version
        // name, and that null is kept. Only a thrown exception switches to the host's version
        // code.
        try {
            BridgeSdkContext IBridgeSdkContext = this.IBridgeSdkContext;
            if (IBridgeSdkContext != null) {
                Context context = IBridgeSdkContext.getContext();
                if (context == null) {
                    appVersionName = null;
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        appVersionName = null;
                    } else {
                        PackageInfo packageInfo = ViewUtils5.getPackageInfo(packageManager, context.getPackageName(), 0);
                        appVersionName = packageInfo != null ? packageInfo.versionName : null;
                    }
                }
            } else {
                appVersionName = null;
            }
            str = appVersionName;
        } catch (Exception e) {
            str = hostService.getVersionCode();
        }
        appInfoModel2.setAppVersion(str);
        appInfoModel2.setVersionCode(hostService.getVersionCode());
        // The network type is read from the host's context, not the bridge context, so it is set
        // even when the bridge has no context.
        appInfoModel2.setNetType(ViewUtils5.getNetworkType(hostService.context()));
        BridgeSdkContext IBridgeSdkContext2 = IBridgeSdkContext;
        // With no SDK context or no activity, the orientation stays at the "vertical" default.
        Activity activity2 = IBridgeSdkContext2 != null ? IBridgeSdkContext2.getActivity() : null;
        String str2 = "vertical";
        if (activity2 != null) {
            // With the setting on, "horizontal" is reported only when the configuration
            // orientation is landscape (2). With it off, any requested orientation other than portrait (1),
            // including unspecified, counts as horizontal.
            if (LiveAppInfoOrientationSetting.INSTANCE.getValue()) {
                Resources resources = activity2.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    str2 = (configuration == null || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) ? "vertical" : "horizontal";
                }
            } else if (activity2.getRequestedOrientation() != 1) {
                str2 = "horizontal";
            }
        }
        appInfoModel2.setOrientation(str2);
        appInfoModel2.setDeviceId(AppLog.getServerDeviceId());
        // The current user id is turned into a string, so a signed-out id is reported in the same
        // form.
        appInfoModel2.setUserId(String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        // Pixel sizes are converted to dp, so the reported width and height vary with screen
        // density.
        appInfoModel2.setScreenWidth(DisplayUtils3.px2dp(DisplayUtils3.getScreenWidth()));
        appInfoModel2.setScreenHeight(DisplayUtils3.px2dp(DisplayUtils3.getScreenHeight()));
        IHostAppContext hostService2 = ServiceLocator26.getService(IHostAppContext.class);
        // If the service lookup returns null, the app is reported as not in the background.
        appInfoModel2.setAppBackground(hostService2 != null ? Boolean.valueOf(hostService2.isAppBackground()) : Boolean.FALSE);
        BridgeSdkContext IBridgeSdkContext3 = IBridgeSdkContext;
        Context context2 = IBridgeSdkContext3 != null ? IBridgeSdkContext3.getContext() : null;
        // Low power mode stays false when there is no context or the "power" service is not a
        // PowerManager.
        Boolean bool = Boolean.FALSE;
        if (context2 != null) {
            Object powerService = ViewUtils5.getSystemService(context2, "power");
            PowerManager powerManager = powerService instanceof PowerManager ? (PowerManager) powerService : null;
            if (powerManager != null) {
                bool = Boolean.valueOf(powerManager.isPowerSaveMode());
            }
        }
        appInfoModel2.setLowPowerMode(bool);
        // The code is set to 1 on this success path, and the message passed to onSuccess is empty.
        appInfoModel2.setCode(1);
        completionBlock.onSuccess(appInfoModel2, "");
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeConfig2 bridgeConfig;
        BridgeContextWrapper wrapper2 = bridgeSdkContext == null ? null : bridgeSdkContext.getWrapper();
        // Any null along the wrapper, holder config and contextType chain gives null, which does
        // not equal WEB, so the result is false.
        return ((wrapper2 != null && (bridgeConfig = wrapper2.holder.config) != null) ? bridgeConfig.contextType : null) == BridgeContext2.WEB;
    }
}
