package app.ui;

/**
 * 预存专辑事件
 */
public final class PresaveAlbumEvent {

}
