/*
 * Callback that receives a seek position as float progress, plus whether the user caused it.
 */
package app.ui;

public interface SeekListener {
    void onSeek(float progress, boolean fromUser);
}
