/*
 * Two callbacks that pass boolean check flags; both wallpaper edit callbacks and the forwarder
 * implement it.
 */
package app.ui;

public interface InputStateListener {

    void onCheckResult(boolean hasEmoji, boolean isEmpty);

    void onCheckError(boolean hasEmoji);
}
