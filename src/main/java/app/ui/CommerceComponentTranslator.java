/*
 * Translator for ad captions. requestTranslation chains the ad-data subscriber, a TranslatableData
 * step, the batch translation call for the request's target language and a result mapper. It then
 * runs TranslationRequestStartConsumer on each emitted state and TranslationRequestEndConsumer on
 * an error. It is always enabled, and its key is the Aweme's description language.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommerceComponentTranslator implements CaptionTask2 {
    @Override
    public final void init() {
    }

    @Override
    public final Observable4<AdTranslationState> requestTranslation(CaptionRequest pc) {
        return Observable4.create(new AdTranslatableDataSubscriber(pc.aweme)).flatMap(new TranslatableData(), false).flatMap(new BatchTranslateCall(pc.targetLanguage), false).map(new TranslationResultMapper()).doOnNext(TranslationRequestStartConsumer.INSTANCE).doOnError(TranslationRequestEndConsumer.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void release() {
    }

    @Override
    public final TranslationData getDefaultData() {
        // Default state has no data and both flags false.
        return new AdTranslationState(null, false, false);
    }

    @Override
    public final String getKey(Aweme aweme) {
        return aweme.getDescLanguage();
    }

    @Override
    public final boolean isSupported(Aweme aweme) {
        return AdUtils2.isAdTranslatable(aweme);
    }

    @Override
    public final boolean shouldFetch(Aweme aweme) {
        // Fetching needs all three checks to pass. For example, an ad-translatable Aweme with an
        // empty description language returns false without asking AdUtils2 whether translation is
        // needed.
        if (!isSupported(aweme)) {
            return false;
        }
        if (StringParser.isNotEmpty(getKey(aweme))) {
            return AdUtils2.needsTranslation(aweme);
        }
        return false;
    }
}
