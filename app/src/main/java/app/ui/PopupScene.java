/*
 * Gives each popup scene a fixed integer code, read through value or getValue. The codes are not
 * contiguous, so ordinal cannot replace them.
 */
package app.ui;

/**
 * Popup scene codes.
 */
public enum PopupScene {
    SCENE_COLD_LAUNCH(0),
    SCENE_LOGIN(1),
    SCENE_POST_APP_LAUNCH(2),
    SCENE_DYNAMIC(3),
    SCENE_PULL_WITH_ID(4),
    SCENE_DEFERRED_POPUP(5),
    SCENE_GEO_BLOCK_TNC(555),
    SCENE_GEO_BLOCK_TLB(503),
    SCENE_ACCESS_BLOCK(56009);

    public final int value;

    PopupScene(int value) {
        this.value = value;
    }

    public final int getValue() { return this.value; }
}
