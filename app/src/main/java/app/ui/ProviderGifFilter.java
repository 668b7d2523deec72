/*
 * Contract for checking whether a provider effect's GIF is cached, and for giving its cache path.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

public interface ProviderGifFilter {
    boolean isCached(ProviderEffect providerEffect);

    String getCachePath(ProviderEffect providerEffect);
}
