/*
 * Contract for an effect panel presenter that pairs commands (apply, download, retry, remove,
 * clear cache or selection, refresh, back press) with observable streams through which views can
 * watch clicks, cancel, dismiss, refresh, loading, progress and selection. The streams use the
 * LiveEvent, MutableEvent and LiveDataSourceAdapter types, and setListener attaches an
 * EffectActionListener for direct callbacks.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Pair;
import kotlin.Unit;

public interface EffectPanelPresenter extends ComponentMarker {
    void applyEffect(Effect effect, String source);

    void applyProviderEffect(ProviderEffect providerEffect);

    void clearCache();

    void clearEffectSelection();

    void downloadProviderEffect(ProviderEffect providerEffect);

    LiveEvent<Unit> getCancelEvent();

    LiveEvent<Unit> getClickEvent();

    LiveEvent<Unit> getDismissEvent();

    PanelActionListener2 getDownloadState();

    /**
     * The two selection streams and the retry stream each pair an Effect with a source string, the
     * same two values that applyEffect and retryEffect take.
     */
    LiveEvent<Pair<Effect, String>> getEffectSelectEvent();

    LiveDataSourceAdapter<String> getEnterMethod();

    LiveEvent<Boolean> getLoadingEvent();

    MutableEvent<CollectItem> getLoadingState();

    MutableEvent<Boolean> getPanelVisibleState();

    LiveDataSourceAdapter<Long> getProgressState();

    LiveEvent<Unit> getRefreshEvent();

    LiveEvent<Pair<Effect, String>> getRetryEvent();

    LiveEvent<Pair<Effect, String>> getSelectEventStream();

    boolean isEffectDownloaded(Effect effect);

    void onBackPressed();

    void refreshPanel();

    void removeEffect(Effect effect);

    void reportEffectUsage(boolean flag, String label, long value);

    void retryEffect(Effect effect, String source);

    void setListener(EffectActionListener effectActionListener);
}
