/*
 * Resolves the FCP popup enable rule through a fallback chain: the settings value tagged COMMON,
 * then the stored JSON copy tagged LOCAL_STORAGE, then a rule parsed from "{}" tagged LOCAL_CODE.
 * A usable settings value is also persisted through FcpPopupRuleStorer, which writes the key read
 * back here. Any exception is logged and reported and yields a rule built on an empty list.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.feed.platform.popupclean.FCPPopupEnableRule;

import kotlin.jvm.functions.Function0;

public final class FcpPopupRuleLoader extends LambdaBase implements Function0 {
    public FcpPopupRuleLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FCPPopupEnableRule rule;
        FcpRuleHolder.INSTANCE.getClass();
        try {
            // A missing settings value gives null, which skips the tagging and storing below.
            rule = (FCPPopupEnableRule) SettingsManager.getInstance().getValue("fcp_popup_enable_rules", FCPPopupEnableRule.class, null);
            if (rule == null) {
                rule = null;
            } else {
                rule.setConfigType(ConfigType3.COMMON);
            }
            // The settings value is persisted only when it is present and has popups. Storing runs
            // asynchronously on the main dispatcher.
            if (rule != null && rule.getPopups() != null) {
                CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher), null, null, new FcpPopupRuleStorer(rule, null), 3);
            }
            if (rule != null && rule.getPopups() != null) {
                return rule;
            }
            // Fall back to the stored copy, then to an empty rule.
            String string = FcpRuleHolder.storage.getString("new_fcp_popup_rules", "");
            // The empty default makes a never-stored key go straight to the "{}" rule.
            if (!StringUtils10.hasText(string)) {
                GsonHelper2.INSTANCE.getClass();
                FCPPopupEnableRule defaultRule = GsonProtectorUtils.fromJson(GsonHelper2.getGson(), "{}", FCPPopupEnableRule.class);
                defaultRule.setConfigType(ConfigType3.LOCAL_CODE);
                return defaultRule;
            }
            GsonHelper2.INSTANCE.getClass();
            // A stored rule whose popups are null falls through to the "{}" rule, so the
            // LOCAL_STORAGE tag set below is not returned in that case.
            rule = GsonProtectorUtils.fromJson(GsonHelper2.getGson(), string, FCPPopupEnableRule.class);
            if (rule != null) {
                rule.setConfigType(ConfigType3.LOCAL_STORAGE);
                if (rule.getPopups() != null) {
                    return rule;
                }
            }
            GsonHelper2.INSTANCE.getClass();
            FCPPopupEnableRule defaultRule = GsonProtectorUtils.fromJson(GsonHelper2.getGson(), "{}", FCPPopupEnableRule.class);
            defaultRule.setConfigType(ConfigType3.LOCAL_CODE);
            return defaultRule;
        } catch (Exception e) {
            int i = LogConfig.blackDenseRegionValue;
            FilterLogger.log("get fcp popup config failed, e: " + e);
            ExceptionReporter6.report(e, "popup_enable_settings");
            // This rule is built directly rather than parsed, and no config type is set on it
            // here.
            return new FCPPopupEnableRule(EmptyList2.INSTANCE);
        }
    }
}
