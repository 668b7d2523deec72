/*
 * Sends effect fetch requests to the bound source and publishes results on one observable stream.
 * fetchByIds starts one lookup per non-empty id, while dispatchResult drops effects that share a
 * parent and then swaps each child for its parent before publishing. All output goes through
 * resultSubject, which the fetch listeners also push to directly. bindSource must run first:
 * without a source, fetchByIds does nothing and dispatchResult emits its input unchanged.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import X._0snw;

public final class EffectListSubject implements EffectListSource {
    public StickerPanelApi source;
    /**
     * PagedEffectsFetchListener and BindEffectsFetchListener call onNext on this from their
     * callbacks.
     */
    public final _0snw<CategorizedEffect> resultSubject = new _0snw<>();

    @Override
    public final void bindSource(StickerPanelApi panelApi) {
        this.source = panelApi;
    }

    @Override
    public final void fetchByIds(IDownloadSubmit request) {
        StickerPanelApi stickerPanel = this.source;
        if (stickerPanel != null) {
            // The ids are copied into a new list, which goes into the request that each listener
            // reports back with.
            ArrayList ids = new ArrayList(ListUtils17.copyList(request.ids));
            IDownloadSubmit newRequest = new IDownloadSubmit(ids, request.offset, request.count, request.extraParams, request.forceUpdate, request.fetchFromCache);
            int count = 0;
            // Each non-empty id is fetched on its own
            for (Object obj : ids) {
                int index = count + 1;
                // If count ever wraps negative, throwOverflow is called and throw null ends the
                // method in any case.
                if (count < 0) {
                    ListUtils16.throwOverflow();
                    throw null;
                }
                String id = (String) obj;
                // Empty ids are skipped, so ids ["a", "", "b"] lead to two fetch calls, each with
                // its own listener.
                if (id.length() > 0) {
                    stickerPanel.getEffectFetcher().fetchEffectListByIds(Collections.singletonList(id), request.extraParams, new PagedEffectsFetchListener(this, newRequest));
                }
                count = index;
            }
        }
    }

    @Override
    public final ObservableWrapper4 asObservable() {
        return new ObservableWrapper4<>(this.resultSubject);
    }

    @Override
    public final void dispatchResult(CategorizedEffect categorized) {
        StickerPanelApi stickerPanel = this.source;
        if (stickerPanel != null) {
            // Keep one effect per parent id (or own id when there is no parent)
            HashSet seen = new HashSet();
            List<Effect> effects = categorized.effects;
            ArrayList destination = new ArrayList();
            for (Object element : effects) {
                Effect effect = (Effect) element;
                String parentId = effect.getParentId();
                // Example: A (parent P), B (parent P) and C (no parent) keep A and C; B is dropped
                // because P was already seen.
                if (seen.add(parentId == null || parentId.length() == 0 ? effect.getId() : effect.getParentId())) {
                    destination.add(element);
                }
            }
            List<Effect> newEffects = new ArrayList<>(destination);
            CategorizedEffect newCategorized = new CategorizedEffect(newEffects, categorized.offset, categorized.count, categorized.extraParams, categorized.forceUpdate, categorized.fetchFromCache);
            int count = 0;
            boolean directEmit = true;
            // Effects with a parent are swapped for the parent once it is fetched
            for (Object obj : newEffects) {
                int index = count + 1;
                if (count < 0) {
                    ListUtils16.throwOverflow();
                    throw null;
                }
                Effect effect = (Effect) obj;
                String parentId2 = effect.getParentId();
                if (parentId2 != null && parentId2.length() != 0) {
                    // count is the effect's position in newEffects, so the listener overwrites
                    // exactly that slot.
                    stickerPanel.getEffectFetcher().fetchEffectListByIds(Collections.singletonList(effect.getParentId()), categorized.extraParams, new BindEffectsFetchListener(this, newEffects, count, newCategorized));
                    directEmit = false;
                }
                count = index;
            }
            // With no parented effects the deduplicated list is emitted at once; otherwise only
            // the parent listeners emit.
            if (directEmit) {
                this.resultSubject.onNext(newCategorized);
                return;
            }
            return;
        }
        // Without a bound source the input is emitted as is, with no deduplication.
        this.resultSubject.onNext(categorized);
    }
}
