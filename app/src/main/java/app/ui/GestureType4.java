/*
 * Six gesture kinds; UNKNOWN is declared first, so its ordinal is zero.
 */
package app.ui;

public enum GestureType4 {
    BEF_GESTURE_TYPE_UNKNOWN,
    BEF_GESTURE_TYPE_TAP,
    BEF_GESTURE_TYPE_PAN,
    BEF_GESTURE_TYPE_ROTATE,
    BEF_GESTURE_TYPE_SCALE,
    BEF_GESTURE_TYPE_LONG_PRESS
}
