/*
 * Matches only when the source resolved from the current config is in the registered jump-source
 * list, with no wildcard case.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class JumpSourceMatchFilter implements EnterRoomFilter {
    @Override
    public final boolean test(EnterRoomConfig config, EnterRoomConfig current) {
        String source = BackRoomSourceResolver.resolveSource(current);
        return ListUtils17.contains((Iterable) JumpSourceRegistry.jumpSources.getValue(), source);
    }
}
