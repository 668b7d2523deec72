/*
 * Interface for loading, applying and releasing group shot effects. Most methods take a
 * ContinuationHandle and return Object, the shape suspending calls have when seen from Java. Their
 * results may therefore arrive through the continuation. getCurrentEffect, isEffectDownloaded,
 * clearCache and releaseResources are plain synchronous calls.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.List;

/**
 * Abstraction for fetching and managing group shot effect resources.
 */
public interface GroupShotEffectRepository {
    /**
     * Constant exposing PhotoSwapSettings.INSTANCE through the interface.
     */
    PhotoSwapSettings DEFAULT_REPO = PhotoSwapSettings.INSTANCE;

    void clearCache();

    Object isReady(Context context, ContinuationHandle<? super Boolean> continuation);

    Object fetchEffects(Context context, ChatType mode, ContinuationHandle<? super List<EffectPanelResult>> continuation);

    Object removeEffects(List list, Context context, ContinuationHandle continuation);

    Effect getCurrentEffect();

    Object applyEffects(Context context, List list, ContinuationHandle continuation);

    void releaseResources();

    Object findEffectById(String id, Context context, ContinuationHandle<? super Effect> continuation);

    Object getEffectFile(Effect effect, ContinuationHandle<? super File> continuation);

    Object fetchPanelData(Context context, ContinuationHandle<? super FlowSource<? extends PanelData>> continuation);

    boolean isEffectDownloaded(Context context, Effect effect);

    /**
     * The cursor is a boxed Integer, so it may be null; pageSize is a primitive int.
     */
    Object fetchEffectPage(Context context, Integer cursor, int pageSize, ContinuationHandle<? super List<EffectPanelResult>> continuation);
}
