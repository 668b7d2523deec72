/*
 * Runnable that removes the captured translation entries for one request key from the repository,
 * with no trace markers.
 */
package app.ui;

import java.util.List;

public final class MultiTranslateRunnable implements RunnableTask {
    public final List<TranslationEntry> items;
    public final BizCompTranslationRepo repo;
    public final String requestKey;

    @Override
    public final void run() {
        // Each run uses only the values fixed at construction.
        BizCompTranslationRepo.removeTranslations(this.items, this.repo, this.requestKey);
    }

    public MultiTranslateRunnable(List<TranslationEntry> list, BizCompTranslationRepo bizCompTranslationRepo, String str) {
        this.items = list;
        this.repo = bizCompTranslationRepo;
        this.requestKey = str;
    }
}
