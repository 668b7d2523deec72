/*
 * Supplies tracking parameters for a POI detail fragment. Module params are collected from
 * whatever ability host the caller passes, while page params are always collected from the held
 * fragment. One SessionLogger is created per provider and returned on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

import java.util.Map;

public final class PoiDetailInfoProvider implements PoiDetailParamsSource {
    public final PoiDetailSlashFragment fragment;
    public final SessionLogger sessionLogger;

    public PoiDetailInfoProvider(PoiDetailSlashFragment poiDetailSlashFragment) {
        this.fragment = poiDetailSlashFragment;
        this.sessionLogger = new SessionLogger();
    }

    @Override
    public SlashEventSink getSessionLogger() {
        return this.sessionLogger;
    }

    @Override
    public Map<String, String> getModuleParams(AbilityHost abilityHost) {
        return PoiMobParamsUtils.collectModuleParams(abilityHost);
    }

    @Override
    public Map<String, String> getPageParams() {
        return PoiMobParamsUtils.collectPageParams(FragmentAbilityHost.of(this.fragment, null));
    }
}
