/*
 * Returns the data as the frontend translatable type. A TranslationWrapper is unwrapped through
 * its lazy value, and anything else, including null, gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData;

public final class AdTranslatableUtils {
    public static final FrontendTranslatableData toAdTranslatable(IAdTranslatableData data) {
        return data instanceof FrontendTranslatableData ? ((FrontendTranslatableData)data) : (data instanceof TranslationWrapper ? ((FrontendTranslatableData)((TranslationWrapper)data).lazyData.getValue()) : null);
    }
}
