/*
 * Shared singleton that forwards applyEventParams to an IPlaylistETService chosen once, at
 * construction. It prefers the implementation registered in ServiceRegistry2. Otherwise it falls
 * back to one PlaylistETServiceImpl kept in ServiceRegistry2.playlistETService.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.services.IPlaylistETService;
import com.ss.android.ugc.aweme.mix.services.PlaylistETServiceImpl;

public final class PlaylistETServiceProxy implements IPlaylistETService {
    public static final PlaylistETServiceProxy INSTANCE = new PlaylistETServiceProxy();
    public final IPlaylistETService service;

    public PlaylistETServiceProxy() {
        Object registered = ServiceRegistry2.getService(
            IPlaylistETService.class,
            false);
        IPlaylistETService resolved;
        if (registered != null) {
            resolved = (IPlaylistETService) registered;
        } else {
            // Fall back to a lazily created default implementation
            if (ServiceRegistry2.playlistETService == null) {
                // The null check is repeated inside the lock, so a thread that was waiting there
                // does not create a second instance.
                synchronized (IPlaylistETService.class) {
                    if (ServiceRegistry2.playlistETService == null) {
                        ServiceRegistry2.playlistETService = new PlaylistETServiceImpl();
                    }
                }
            }
            resolved = ServiceRegistry2.playlistETService;
        }
        this.service = resolved;
    }

    @Override
    public final <T> T applyEventParams(T target, String eventType) { return this.service.applyEventParams(target, eventType); }
}
