/*
 * Three share contexts, whose ordinals follow declaration order: DEFAULT is 0, ROOM_INFO is 1 and
 * SINGLE_EVENT is 2.
 */
package app.ui;

public enum ShareScene {
    DEFAULT,
    ROOM_INFO,
    SINGLE_EVENT,
    ;

    ShareScene() {
    }

}
