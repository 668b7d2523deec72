/*
 * Contract for a source of adapt-template results keyed by string, together with a default index.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplateResult;

import java.util.Map;

public interface AdaptTemplateSource {
    int getDefaultIndex();

    Map<String, EcomImageXConfigAdaptTemplateResult> getTemplates();
}
