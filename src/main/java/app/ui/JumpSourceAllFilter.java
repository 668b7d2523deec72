/*
 * Matches when the configured jump sources contain the wildcard "jump_source_all" or the source
 * resolved from the current config.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;

public final class JumpSourceAllFilter implements EnterRoomFilter {
    @Override
    public final boolean test(EnterRoomConfig config, EnterRoomConfig currentConfig) {
        String source = BackRoomSourceResolver.resolveSource(currentConfig);
        DeferredValue2 sourceProvider = JumpSourceRegistry.allJumpSources;
        List<String> jumpSources = (List<String>) sourceProvider.getValue();
        // The provider is read twice, and a true wildcard check skips the membership test
        // entirely.
        return jumpSources.contains("jump_source_all") || ListUtils17.contains((Iterable) sourceProvider.getValue(), source);
    }
}
