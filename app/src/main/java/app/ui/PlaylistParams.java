/*
 * Defines four playlist event parameter keys (enter_from, playlist_id, adv_id, ad_id) through the
 * non-optional key factory, plus a shared instance, all built once at class load.
 */
package app.ui;

public final class PlaylistParams extends BaseEventParams {
    public static final PlaylistParams instance;
    public static final NamedTransform enterFrom;
    public static final NamedTransform playlistId;
    public static final NamedTransform advId;
    public static final NamedTransform adId;

    static {
        instance = new PlaylistParams();
        enterFrom = ParamFactory.createKey("enter_from", null);
        playlistId = ParamFactory.createKey("playlist_id", null);
        advId = ParamFactory.createKey("adv_id", null);
        adId = ParamFactory.createKey("ad_id", null);
    }
}
