/*
 * Returns the page template config stored in settings under ecom_page_template_config, or a shared
 * default built from EmptyListHolder.INSTANCE.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.engine.PreBizParserResponseData;

public final class PageTemplateConfigProvider {
    public static final PreBizParserResponseData DEFAULT_CONFIG =
            new PreBizParserResponseData(EmptyListHolder.INSTANCE);

    public static final PreBizParserResponseData getPageTemplateConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        PreBizParserResponseData config = (PreBizParserResponseData) manager.getValue("ecom_page_template_config",
                PreBizParserResponseData.class,
                DEFAULT_CONFIG);
        // The null check keeps the result non-null even if the settings call returns null despite
        // being given the default.
        return config != null ? config : DEFAULT_CONFIG;
    }
}
