/*
 * Callback that removes the captured translation entries for one request key from the repository,
 * between trace markers.
 */
package app.ui;

import java.util.List;

public final class MultiTranslateConsumer<T> implements ValueConsumer {
    public final List<TranslationEntry> items;
    public final BizCompTranslationRepo repo;
    public final String requestKey;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BizCompTranslationRepo@fdb5.multiTranslate$observable$5");
        // The received value is ignored; only the captured list, repository and key decide what is
        // removed.
        BizCompTranslationRepo.removeTranslations(this.items, this.repo, this.requestKey);
        TraceLogger.end("BizCompTranslationRepo@fdb5.multiTranslate$observable$5");
    }

    public MultiTranslateConsumer(List<TranslationEntry> list, BizCompTranslationRepo bizCompTranslationRepo, String str) {
        this.items = list;
        this.repo = bizCompTranslationRepo;
        this.requestKey = str;
    }
}
