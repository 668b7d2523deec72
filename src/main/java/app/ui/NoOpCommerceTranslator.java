/*
 * Disabled caption translator. It supports and fetches for no Aweme, gives an empty key, and
 * answers any request at once with one EmptyExtTranslationData holding false, the same as its
 * default data.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class NoOpCommerceTranslator implements CaptionTask2 {
    @Override
    public final void init() {
    }

    @Override
    public final Observable4<EmptyExtTranslationData> requestTranslation(CaptionRequest pc) {
        return Observable4.just(new EmptyExtTranslationData(false));
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final TranslationData getDefaultData() {
        return new EmptyExtTranslationData(false);
    }

    @Override
    public final String getKey(Aweme aweme) {
        return "";
    }

    @Override
    public final boolean isSupported(Aweme aweme) {
        return false;
    }

    @Override
    public final boolean shouldFetch(Aweme aweme) {
        return false;
    }
}
