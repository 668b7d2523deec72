/*
 * Resolves the app-setting service once, during class initialization, reads its country locale and
 * builds the shared refund-message date formats from it. The service lookup takes one of two paths
 * depending on ServiceMonitorSwitch, and both paths call helper.ensureInit first.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** 按用户 country locale 构造的日期格式。 */
public final class LocaleDateFormats {
    /** 含年的日期样式：`Apr 15, 2026`。 */
    public static final SimpleDateFormat REFUND_MESSAGE_INVOICE_DATE_FORMAT;
    /** 不含年的日期样式：`Apr 15`。 */
    public static final SimpleDateFormat REFUND_MESSAGE_DATE_WITHOUT_YEAR_FORMAT;

    static {
        ServiceLoaderHelper helper = ServiceLoaderHelper.INSTANCE;
        IECommerceHostService service;
        // With monitoring on, the lookup goes through ServiceManager and is reported with its
        // start time, the interface name, the implementation class name or null, and whether a
        // service was found.
        if (ServiceMonitorSwitch.isEnabled()) {
            helper.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = ServiceManager.get().getService(IAppSettingDependencyService.class);
            boolean found = service != null;
            ServiceLookupReporter.report(elapsedRealtime, 1, IAppSettingDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, found);
        } else {
            helper.ensureInit();
            service = ServiceLoaderHelper.registry.getService(IAppSettingDependencyService.class);
        }
        // A missing service makes this call throw, which fails class initialization and leaves
        // both formats unavailable.
        Locale countryLocale = ((IAppSettingDependencyService) service).getCountryLocale();
        // 以下格式只构造，不保留
        new SimpleDateFormat("yyyy-MM-dd", countryLocale);
        new SimpleDateFormat("MM-dd", countryLocale);
        new SimpleDateFormat("M/d/yyyy", countryLocale);
        new SimpleDateFormat("M/d", countryLocale);
        new SimpleDateFormat("dd/MM", countryLocale);
        new SimpleDateFormat("dd/MM/yyyy", countryLocale);
        REFUND_MESSAGE_INVOICE_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", countryLocale);
        REFUND_MESSAGE_DATE_WITHOUT_YEAR_FORMAT = new SimpleDateFormat("MMM dd", countryLocale);
        new SimpleDateFormat("MM-dd", Locale.getDefault());
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
