/*
 * Supplies the perf tracker attached to translation requests for Aweme items, obtained from the
 * perf service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.ICLAPerfETService;

public abstract class RealtimePerfTracker<T extends TranslatableItem> extends TranslationManager {

    /**
     * Starts a prefetch perf trace for the Aweme, unless tracking is off or the captions are offline.
     */
    @Override
    public final TranslationPrefetchListener createRequestInfo(boolean shouldTrackPrefetchPerf, Object item, String text, String str, TranslationItemType itemType) {
        // The cast happens before the check, so a non-Aweme item throws ClassCastException even
        // when tracking is off.
        Aweme aweme_cast = (Aweme) item;
        if (shouldTrackPrefetchPerf && itemType != TranslationItemType.OFFLINE_CAPTIONS) {
            ICLAPerfETService perfService = ServiceLocator28.getPerfService();
            // A translation entry is built with no context and the given text, then passed with
            // the item id, str and the item type's ET name to create the tracker.
            TranslationEntry entry = AwemeDescUtils.instance.createTranslationDialog(null, aweme_cast, text);
            return perfService.createPrefetchTracker(entry, getItemId(aweme_cast), str, itemType.getEtName());
        }
        return null;
    }
}
