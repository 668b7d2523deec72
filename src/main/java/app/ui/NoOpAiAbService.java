package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AIABService;

/**
 * Singleton AIABService stub; isEnabled always returns false and holds no state.
 */
public final class NoOpAiAbService implements AIABService {
    public static final NoOpAiAbService INSTANCE = new NoOpAiAbService();
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
