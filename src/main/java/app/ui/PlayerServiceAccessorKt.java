/*
 * Returns the PlayerService registered in the service registry.
 */
package app.ui;

public final class PlayerServiceAccessorKt {
    public static final PlayerService getService() {
        return ServiceLookupKt.getService(PlayerService.class);
    }
}
