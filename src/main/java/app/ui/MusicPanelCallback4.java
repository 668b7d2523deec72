package app.ui;

/**
 * Interface that adds no members to MusicActionListener4; LongPressMusicHolder takes it as its
 * callback type.
 */
public interface MusicPanelCallback4 extends MusicActionListener4 {
}
