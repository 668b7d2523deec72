/*
 * Contract for exposing and clearing a recorder's Handler and for setting a recorder state's
 * active flag.
 */
package app.ui;

import android.os.Handler;

public interface RecorderHandlerHost {
    Handler getHandler();
    void clearHandler();
    void setHandlerState(RecorderState state, boolean active);
}
