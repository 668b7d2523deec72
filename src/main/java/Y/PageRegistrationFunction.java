/*
 * Mostly adds click actions for particular screens. For selectors 0, 1, 3 to 7, 10 and 11 it casts
 * the argument to ClickActionHandler, reads a screen class's page id, and adds BarOptionsAction
 * and/or PageEventAction entries. Selector 2 works differently: it takes a Context, sets up the
 * crash SDK, lets the i18n service wrap the context, and may rebuild it with a scaled display
 * configuration. It then passes the context to AppContextHolder8 and returns it. Selector 8
 * returns Unit, selector 9 logs its argument, and the other cases return null.
 */
package Y;

import X.BarOptionsFactory;
import X.ClickActionHandler;
import X.CrashSdkHolder;
import X.DefaultConfigProvider;
import X.DensityUtils11;
import X.DeviceFormUtil;
import X.ReleaseChecker;
import X.StringBuilderUtils;
import X.TicketGuardLog;

import android.content.Context;
import android.content.res.Configuration;

import com.ss.android.ugc.aweme.account.reactive.ReactiveAccountActivity;
import com.ss.android.ugc.aweme.app.PushLoginActivity;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity;
import com.ss.android.ugc.aweme.deeplink.DeepLinkHandlerActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.launcher.service.crashsdk.ICrashSdkApi;
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifEditActivity;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;
import com.tiktok.ef.i18n.service.manager.I18nServiceApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ks6.AppContextHolder8;

public class PageRegistrationFunction implements Function1 {
    /**
     * Chosen at construction; decides which screen registration or startup step invoke performs.
     */
    public final int switching_field;

    public PageRegistrationFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                ClickActionHandler handler = (ClickActionHandler) obj;
                // Reading the page id makes sure the page class is initialized
                String pageId = TimeUnlockActivity._pnsPageId;
                // The shared BarOptionsFactory is null-checked through getClass before it goes
                // into the action, so a missing factory fails here.
                BarOptionsFactory barOptionsFactory = DefaultConfigProvider.factory;
                barOptionsFactory.getClass();
                // Within each case, a bar options action is added before that case's page event
                // actions.
                handler.addAction(new BarOptionsAction(barOptionsFactory, 0));
                handler.addAction(new PageEventAction(0));
                return null;
            case 1:
                ClickActionHandler handler2 = (ClickActionHandler) obj;
                // Cases 1, 4 and 6 add only PageEventAction entries and no bar options action.
                String pageId2 = PushLoginActivity._pnsPageId;
                handler2.addAction(new PageEventAction(1));
                return null;
            case 2:
                // Case 2 receives a Context and returns a possibly different one, because each
                // step below may replace the local variable.
                Context context = (Context) obj;
                CrashSdkHolder.instance.getClass();
                ICrashSdkApi iCrashSdkApi = CrashSdkHolder.api;
                // The crash SDK is optional: when CrashSdkHolder.api is null, its setup is skipped
                // and the rest still runs.
                if (iCrashSdkApi != null) {
                    iCrashSdkApi.initWithContext(context);
                }
                // The context is wrapped only when the service and its manager are both present;
                // otherwise the current context is used unchanged.
                I18nServiceApi i18nServiceApi = PluggableExtentionKt.pluggableSpi(I18nServiceApi.class);
                if (!(i18nServiceApi == null || i18nServiceApi.getManager() == null)) {
                    context = i18nServiceApi.getManager().wrapContext(context);
                }
                DeviceFormUtil.instance.getClass();
                ReleaseChecker.instance.getClass();
                // Override the screen size and density of the context's configuration
                if (!ReleaseChecker.isDebugBuild() && context != null && DensityUtils11.scaleFactor > 0.0f) {
                    // This block is skipped for debug builds, a null context or a scaleFactor of
                    // zero or less. Example: a screenWidth of 1080 and a density of 3.0 give a
                    // widthDp of 360, and densityDpi becomes baseDpi × 1080/360, so a baseDpi of
                    // 160 gives 480.
                    float density = DensityUtils11.getDensity();
                    float width = DensityUtils11.screenWidth;
                    // The int casts truncate. With a density of 2.75, 1080 gives 392.7, which
                    // becomes 392, so width / widthDp is about 2.755 rather than exactly the
                    // density.
                    int widthDp = (int) (width / density);
                    int heightDp = (int) (DensityUtils11.screenHeight / density);
                    int densityDpi = (int) (DensityUtils11.baseDpi * (width / widthDp));
                    // A copy of the current configuration is edited, so the source context's
                    // configuration is not changed.
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.screenWidthDp = widthDp;
                    configuration.screenHeightDp = heightDp;
                    configuration.smallestScreenWidthDp = widthDp;
                    configuration.densityDpi = densityDpi;
                    // createConfigurationContext returns a new Context, and that new context is
                    // what the caller receives.
                    context = context.createConfigurationContext(configuration);
                }
                // Exceptions from AppContextHolder8.init are ignored so that the context is still
                // returned.
                try {
                    AppContextHolder8.init(context);
                } catch (Exception ignored) {
                }
                return context;
            case 3:
                ClickActionHandler handler3 = (ClickActionHandler) obj;
                String pageId3 = VideoRecordPermissionActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory2 = DefaultConfigProvider.factory;
                barOptionsFactory2.getClass();
                handler3.addAction(new BarOptionsAction(barOptionsFactory2, 12));
                handler3.addAction(new PageEventAction(4));
                return null;
            case 4:
                ClickActionHandler handler4 = (ClickActionHandler) obj;
                String pageId4 = DeepLinkHandlerActivity._pnsPageId;
                handler4.addAction(new PageEventAction(5));
                return null;
            case 5:
                ClickActionHandler handler5 = (ClickActionHandler) obj;
                String pageId5 = ScanQRCodeActivityV2._pnsPageId;
                BarOptionsFactory barOptionsFactory3 = DefaultConfigProvider.factory;
                barOptionsFactory3.getClass();
                handler5.addAction(new BarOptionsAction(barOptionsFactory3, 22));
                handler5.addAction(new PageEventAction(6));
                handler5.addAction(new PageEventAction(7));
                return null;
            case 6:
                ClickActionHandler handler6 = (ClickActionHandler) obj;
                String pageId6 = I18nSettingManageMyAccountActivity._pnsPageId;
                handler6.addAction(new PageEventAction(8));
                handler6.addAction(new PageEventAction(9));
                return null;
            case 7:
                ClickActionHandler handler7 = (ClickActionHandler) obj;
                // Cases 7 and 10 add only a bar options action.
                String pageId7 = ReactiveAccountActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory4 = DefaultConfigProvider.factory;
                barOptionsFactory4.getClass();
                handler7.addAction(new BarOptionsAction(barOptionsFactory4, 23));
                return null;
            case 8:
                // Case 8 ignores its argument and returns Unit.
                Unit unit = Unit.INSTANCE;
                return (Unit) unit;
            case 9:
                // Logs "initTicketGuard =" followed by the argument. A null argument is appended
                // as the text "null".
                TicketGuardLog.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("initTicketGuard =").append(obj)));
                return null;
            case 10:
                ClickActionHandler handler8 = (ClickActionHandler) obj;
                String pageId8 = VideoShare2GifEditActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory5 = DefaultConfigProvider.factory;
                barOptionsFactory5.getClass();
                handler8.addAction(new BarOptionsAction(barOptionsFactory5, 32));
                return null;
            case 11:
                ClickActionHandler handler9 = (ClickActionHandler) obj;
                String pageId9 = DetailActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory6 = DefaultConfigProvider.factory;
                barOptionsFactory6.getClass();
                handler9.addAction(new BarOptionsAction(barOptionsFactory6, 33));
                // Case 11 adds the most actions: one bar options action followed by two page event
                // actions.
                handler9.addAction(new PageEventAction(22));
                handler9.addAction(new PageEventAction(23));
                return null;
            default:
                return null;
        }
    }
}
