/*
 * Receives privacy settings results and launches MusicBannerChangeContinuation with them for the
 * captured banner assembly.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.music.raven.banner.MusicCollectionBannerAssem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class PrivacySettingsConsumer implements PrivacyCallback2 {
    public final MusicCollectionBannerAssem assembly;

    public PrivacySettingsConsumer(MusicCollectionBannerAssem assem) {
        this.assembly = assem;
    }

    @Override
    public final void onResult(Object msg) {
        // A result that is not a PrivacyUserSettingsV2 throws ClassCastException; null passes the
        // cast and is handled by the continuation.
        PrivacyUserSettingsV2 settings = (PrivacyUserSettingsV2) msg;

        EmptyCoroutineScope emptyScope = EmptyCoroutineScope.INSTANCE;
        CoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;

        CoroutineLauncher6.launch(emptyScope, IoDispatcher.dispatcher,
                null, new MusicBannerChangeContinuation(settings, this.assembly, null), 2);
    }
}
