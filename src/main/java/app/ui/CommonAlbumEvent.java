/*
 * Defines "common_album_event" with five specs listed inline instead of a shared group: AiBizKey,
 * AicreationSceneNameParam, FirstEnterCreateVideoKey, RecallWayKey and HasCameoKey.
 */
package app.ui;

public final class CommonAlbumEvent extends AicreationEvent {
    public static final CommonAlbumEvent INSTANCE = new CommonAlbumEvent();

    public CommonAlbumEvent() {
        super("common_album_event", new EventParamSpec[]{AiBizKey.INSTANCE, AicreationSceneNameParam.INSTANCE, FirstEnterCreateVideoKey.INSTANCE, RecallWayKey.INSTANCE, HasCameoKey.INSTANCE});
    }
}
