/*
 * Loads the image-priority settings bean once at class load under the key ecom_image_priority.
 * When the lookup returns null it uses a new default bean instead, so config is never null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomImagePriorityConfigBean;

public final class ImagePriorityConfig {
    public static final EcomImagePriorityConfigBean config;

    static {
        Object ignored = ImagePriorityConfig.config;
        EcomImagePriorityConfigBean defaultConfig = new EcomImagePriorityConfigBean();
        EcomImagePriorityConfigBean configured = (EcomImagePriorityConfigBean) SettingsManager.LIZLLL().LJIIIIZZ("ecom_image_priority", EcomImagePriorityConfigBean.class, defaultConfig);
        config = configured != null ? configured : defaultConfig;
    }
}
