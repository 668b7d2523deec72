/*
 * Runnable posted with a delay for a search entity card. When it runs and the card's detail page
 * has not loaded yet, it caches the card's schema route and preloads its header image, inside
 * tracing markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;

public final class DelayedGameSchemaLoader implements Runnable {
    public final SearchEntityCard host;

    public DelayedGameSchemaLoader(SearchEntityCard host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ActivityBehavior.begin("SearchEntityCardMixPageHost@5618.setGameDetailSchema$$inlined$postDelayed$1");
        try {
            if (!host.detailLoaded) {
                String schemeUrl = host.schemeUrl;
                // Both a schema URL and a non-null partnership status are required; otherwise
                // nothing is cached.
                if (schemeUrl != null && ServiceLocator.get(IGamePartnershipService.class).getPartnershipStatus() != null) {
                    GameSchemaCacheUtils.cacheSchemaRoute(schemeUrl, null);
                    GameSchemaCacheUtils.applyHeaderImage(schemeUrl);
                }
            }
        } catch (Throwable th) {
            // Throwables the filter marks ignorable are swallowed, so the end marker still runs;
            // any other is rethrown and skips it.
            if (!ExceptionFilter.isIgnorable(th))
                throw th;
        }
        ActivityBehavior.end("SearchEntityCardMixPageHost@5618.setGameDetailSchema$$inlined$postDelayed$1");
    }
}
