/*
 * Returns the stored fetch state for one playbook type, falling back to INIT whenever the state,
 * its map, the entry or the entry's state is null.
 */
package app.ui;

import java.util.Map;

public final class PlaybookFetchStateResolver {
    public static final FetchState3 resolveFetchState(ActivePlaybookState activePlaybookState, int i) {
        if (activePlaybookState != null) {
            Map map = activePlaybookState.infoMap;
            if (map != null) {
                // The key is boxed to Integer, so infoMap must be keyed by Integer; e.g. with {2 →
                // info holding SUCCESS}, type 2 gives SUCCESS and type 3 gives INIT.
                PlaybookFetchListLocalStateInfo playbookFetchListLocalStateInfo = (PlaybookFetchListLocalStateInfo) map.get(Integer.valueOf(i));
                if (playbookFetchListLocalStateInfo != null) {
                    FetchState3 fetchState = playbookFetchListLocalStateInfo.fetchListState;
                    if (fetchState != null) {
                        return fetchState;
                    }
                }
            }
        }
        return FetchState3.INIT;
    }
}
