/*
 * Runnable that re-reads the settings value and, when it has popups, tags it LATEST_COMMON and
 * installs it as FcpRuleHolder.rule, replacing the shared rule. A missing value or one without
 * popups leaves the held rule unchanged. Unlike the loader, nothing is written to storage here.
 * run wraps the load in trace markers, swallows throwables that ExceptionFilter deems ignorable
 * and rethrows the rest.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.feed.platform.popupclean.FCPPopupEnableRule;

public final class FcpPopupRuleRefreshTask implements Runnable {
    public static final FcpPopupRuleRefreshTask INSTANCE = new FcpPopupRuleRefreshTask();

    public static void loadLatestCommonConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        FcpRuleHolder fcpRuleHolder = FcpRuleHolder.INSTANCE;
        FCPPopupEnableRule fCPPopupEnableRule = (FCPPopupEnableRule) manager.getValue("fcp_popup_enable_rules", FCPPopupEnableRule.class, null);
        if (fCPPopupEnableRule != null) {
            FcpRuleHolder.INSTANCE.getClass();
            if (fCPPopupEnableRule.getPopups() != null) {
                fCPPopupEnableRule.setConfigType(ConfigType3.LATEST_COMMON);
                FcpRuleHolder.rule = fCPPopupEnableRule;
                int i = LogConfig.blackDenseRegionValue;
                FilterLogger.log("fcp_popup_enable_rules: use latest common config");
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FcpPopupEnableRulesSettings@5dc.<init>$1$1$1");
        try {
            loadLatestCommonConfig();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // Non-ignorable throwables propagate to the thread or executor running this task.
                throw th;
            }
        }
        TraceLogger.end("FcpPopupEnableRulesSettings@5dc.<init>$1$1$1");
    }
}
