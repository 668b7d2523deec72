/*
 * Defines the playlist entrance click event for draw ads and for background ads, each built once
 * at class load with one trigger carrying enter_from, playlist_id, adv_id and ad_id.
 */
package app.ui;

public final class PlaylistAdLogics extends EventBase2 {
    public static final AdLogType backgroundAdLogic;
    public static final AdLogType drawAdLogic;

    static {
        // A local instance supplies createTrigger. Both events get the same four keys in the same
        // order, one through an explicit array and one through varargs.
        EventBase2 logics = new PlaylistAdLogics();
        EventParam5[] triggers = new EventParam5[1];
        EventParam5[] params = new EventParam5[4];
        NamedTransform enterFrom = PlaylistParams.enterFrom;
        params[0] = enterFrom;
        NamedTransform playlistId = PlaylistParams.playlistId;
        params[1] = playlistId;
        NamedTransform advId = PlaylistParams.advId;
        params[2] = advId;
        NamedTransform adId = PlaylistParams.adId;
        params[3] = adId;
        triggers[0] = logics.createTrigger(params);
        drawAdLogic = EventBase2.define("draw_ad", "ad_click_playlist_entrance", "playlist", triggers);
        backgroundAdLogic = EventBase2.define("background_ad", "ad_click_playlist_entrance", "playlist", new EventParam5[]{logics.createTrigger(enterFrom, playlistId, advId, adId)});
    }
}
