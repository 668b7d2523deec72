/*
 * Contract with dispatch(message, delay), which returns a boolean, and a clear() call.
 */
package app.ui;

import android.os.Message;

public interface MessageDispatcher2 {
    void clear();

    boolean dispatch(Message message, long delay);
}
