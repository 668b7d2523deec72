package app.ui;

/**
 * Three mirroring constants, none, horizontal and vertical; the explicit constructor takes no
 * arguments and does nothing.
 */
public enum MirrorMode2 {
    VeLivePlayerMirrorNone,
    VeLivePlayerMirrorHorizontal,
    VeLivePlayerMirrorVertical;

    MirrorMode2() {
    }
}
