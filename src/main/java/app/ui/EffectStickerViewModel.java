/*
 * Contract for an effect sticker view model. Callers drive it through select, apply, download,
 * reset, release and panel hide or dismiss methods. Results reach observers through LiveEvent
 * streams for select, apply, download, close, dismiss, refresh, reset and loading. Enter method
 * and duration are exposed as LiveDataSourceAdapter values.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import kotlin.Pair;
import kotlin.Unit;

public interface EffectStickerViewModel extends ApiComponent {
    void bindListener(EffectActionListener listener);

    LiveDataSourceAdapter<String> getEnterMethod();

    /**
     * Select, apply and download events pair an Effect with a String, the same two types that
     * selectEffect and applyEffect take.
     */
    LiveEvent<Pair<Effect, String>> getSelectEvent();

    LiveDataSourceAdapter<Long> getDurationState();

    void applyEffect(Effect effect, String artistName);

    LiveEvent<Pair<Effect, String>> getApplyEvent();

    void onEffectChanged(Effect effect);

    void applyProviderEffect(ProviderEffect pe);

    boolean isEffectDownloaded(Effect effect);

    /**
     * Takes a download flag, a string key and a long progress value for the item being tracked.
     */
    void updateDownloadState(boolean downloading, String key, long progress);

    LiveEvent<Pair<Effect, String>> getDownloadEvent();

    void reset();

    void release();

    void hidePanel();

    void dismissPanel();

    LiveEvent<Unit> getCloseEvent();

    LiveEvent<Unit> getDismissEvent();

    PanelActionListener2 getEffectState();

    LiveEvent<Unit> getRefreshEvent();

    LiveEvent<Unit> getResetEvent();

    /**
     * Loading is reported as a Boolean, unlike the close, dismiss, refresh and reset events, which
     * carry only Unit.
     */
    LiveEvent<Boolean> getLoadingEvent();

    void selectEffect(Effect effect, String artistName);

    void downloadProviderEffect(ProviderEffect pe);
}
