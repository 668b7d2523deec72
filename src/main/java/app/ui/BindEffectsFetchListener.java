/*
 * Callback for fetching one parent effect by id on behalf of EffectListSubject.dispatchResult. On
 * success it caches the response's collection and bind effects in the source's category
 * repository, then writes the first fetched effect into the shared effects list at index,
 * replacing the child, and emits the categorized result on the subject. On failure it emits the
 * categorized result without the swap, so the child stays in place.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

public final class BindEffectsFetchListener implements IFetchEffectListByIdsListener {
    public final EffectListSubject subject;
    public final List<Effect> effects;
    /**
     * Position of the child effect in effects; it is the slot that gets overwritten.
     */
    public final int index;
    public final CategorizedEffect categorized;

    public BindEffectsFetchListener(EffectListSubject subject, List<Effect> effects, int index, CategorizedEffect categorized) {
        this.subject = subject;
        this.effects = effects;
        this.index = index;
        this.categorized = categorized;
    }

    @Override
    public final void onSuccess(EffectListResponse response) {
        // A null response emits nothing, so that parent lookup never produces a result.
        if (response != null) {
            List<Effect> collection = response.getCollection();
            if (collection != null && !collection.isEmpty()) {
                StickerRepository5 stickerRepository = this.subject.source;
                EffectCache categoryRepository = stickerRepository != null ? stickerRepository.getCategoryRepository() : null;
                if (categoryRepository != null) {
                    categoryRepository.cacheEffects(collection);
                }
            }
            List<Effect> bindEffects = response.getBindEffects();
            if (bindEffects != null && !bindEffects.isEmpty()) {
                StickerRepository5 stickerRepository2 = this.subject.source;
                EffectCache categoryRepository2 = stickerRepository2 != null ? stickerRepository2.getCategoryRepository() : null;
                if (categoryRepository2 != null) {
                    categoryRepository2.cacheBindEffects(bindEffects);
                }
            }
            List<Effect> data = response.getData();
            // Missing or empty data also returns without emitting, unlike onFail.
            if (data == null || data.isEmpty()) {
                return;
            }
            // Replace the child effect at this position with its fetched parent
            ListProtector.set(this.effects, this.index, ListProtector.get(data, 0));
            // Every parent fetch that succeeds with data or fails emits the whole categorized
            // result, so a list with two parented effects can be emitted twice, once per parent.
            this.subject.resultSubject.onNext(this.categorized);
        }
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        this.subject.resultSubject.onNext(this.categorized);
    }
}
