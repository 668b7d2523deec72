package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIConfigService;

import java.util.List;

/**
 * Singleton AIConfigService that stores nothing: saves and value writes are dropped, lookups
 * return null, and getAllConfigs returns the shared empty list whatever forceUpdate is. Callers
 * must handle null from findConfig and findBusinessKey.
 */
public final class NoOpAiConfigService implements AIConfigService {
    public static final NoOpAiConfigService INSTANCE = new NoOpAiConfigService();
    @Override
    public final void saveConfig(AigcConfig config) {
    }

    @Override
    public final AigcConfig findConfig(BusinessKey businessKey) {
        return null;
    }

    @Override
    public final List<AigcConfig> getAllConfigs(boolean forceUpdate) {
        return EmptyListSingleton.INSTANCE;
    }

    @Override
    public final void storeValue(String storageKey, String value) {
    }

    @Override
    public final BusinessKey findBusinessKey(String value) {
        return null;
    }
}
