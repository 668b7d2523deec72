/*
 * Receives privacy settings results and hands each one to a MusicBannerSettingContinuation,
 * launched with MainDispatcherHolder.dispatcher in EmptyCoroutineScope.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class MusicCollectionSettingsObserver implements InboxEventListener {
    public final MusicCollectionPublicBanner listener;

    public MusicCollectionSettingsObserver(MusicCollectionPublicBanner listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        // A result of another type throws ClassCastException here; a null result passes through
        // and leads the banner to its private state.
        PrivacyUserSettingsV2 settings = (PrivacyUserSettingsV2) result;
        EmptyCoroutineScope scope = EmptyCoroutineScope.INSTANCE;
        // read before launching; the value itself is not used
        UiDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, new MusicBannerSettingContinuation(settings, listener, null), 2);
    }
}
