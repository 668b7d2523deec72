/*
 * Implementation of the group shot effect repository that does no work. Cleanup methods are empty,
 * lookups return null or false, and list-producing calls return the shared empty result list or
 * empty flow source directly. No method uses its continuation argument.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.List;

/**
 * No-op 缺省实现。
 */
public final class EmptyGroupShotEffectRepository implements GroupShotEffectRepository {
    @Override
    public final void clearCache() {}
    @Override
    public final Object isReady(Context ctx, ContinuationHandle<? super Boolean> c) {
        // Reports false, so callers see the repository as never ready.
        return false;
    }
    @Override
    public final Object fetchEffects(Context ctx, ChatType mode, ContinuationHandle<? super List<EffectPanelResult>> c) {
        return EmptyResultList.INSTANCE;
    }
    @Override
    public final Object removeEffects(List list, Context ctx, ContinuationHandle c) {
        return null;
    }
    @Override
    public final Effect getCurrentEffect() {
        // No effect is ever current.
        return null;
    }
    @Override
    public final Object applyEffects(Context ctx, List list, ContinuationHandle c) {
        return EmptyResultList.INSTANCE;
    }
    @Override
    public final void releaseResources() {}
    @Override
    public final Object findEffectById(String id, Context ctx, ContinuationHandle<? super Effect> c) {
        return null;
    }
    @Override
    public final Object getEffectFile(Effect effect, ContinuationHandle<? super File> c) {
        return null;
    }
    @Override
    public final Object fetchPanelData(Context ctx, ContinuationHandle<? super FlowSource<? extends PanelData>> c) {
        // Panel data is the shared empty flow source rather than null, so callers can collect it
        // without a null check.
        return FlowSourceDefaults.EMPTY;
    }
    @Override
    public final boolean isEffectDownloaded(Context ctx, Effect effect) {
        // No effect counts as downloaded, whatever is passed.
        return false;
    }
    @Override
    public final Object fetchEffectPage(Context ctx, Integer cursor, int pageSize, ContinuationHandle<? super List<EffectPanelResult>> c) {
        // The cursor and page size are ignored; every page is the same empty list.
        return EmptyResultList.INSTANCE;
    }
}
